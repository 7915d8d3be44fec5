/*
 * Native ad callback interface with empty defaults, adding a media-downloaded event to the common
 * four.
 */
package com.garlevan.adsmanager.fan.listener

interface FanNativeAdListener {
    fun onError(adError: String) {
    }

    fun onAdLoaded() {
    }

    fun onAdClicked() {
    }

    fun onLoggingImpression() {
    }

    fun onMediaDownloaded() {
    }
}
