/*
 * Callback interface whose methods all default to empty bodies, so implementers override
 * selectively.
 */
package com.garlevan.adsmanager.fan.listener

interface FanAdListener {
    fun onError(adError: String) {
    }

    fun onAdLoaded() {
    }

    fun onAdClicked() {
    }

    fun onLoggingImpression() {
    }

}
