package com.garlevan.adsmanager.fan.util

import com.norriro.utils.AppIndicatorTypes

/**
 * The loading indicators the FAN views pick from: the same list as AppIndicatorTypes.
 */
object IndicatorHelper {
    fun getLoadingAnimationType(): Array<String> = AppIndicatorTypes.loadingAnimationType
}
