/*
 * AdCallback load hooks plus native preparation and interaction hooks, all no-ops.
 */
package com.garlevan.adsmanager.listener

abstract class AdNativeCallback : AdCallback() {
    open fun onAdPrepare() {}
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}
