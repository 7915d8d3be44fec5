package com.garlevan.adsmanager.admob.templates

import android.graphics.drawable.ColorDrawable

/**
 * Styling for the AdMob native templates; only the main background is set through the builder.
 */
class AdMobNativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {

    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(color: ColorDrawable): Builder {
            mainBackgroundColor = color
            return this
        }

        fun build(): AdMobNativeTemplateStyle = AdMobNativeTemplateStyle(mainBackgroundColor)
    }
}
