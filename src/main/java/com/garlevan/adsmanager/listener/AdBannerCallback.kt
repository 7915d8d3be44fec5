/*
 * Adds banner interaction hooks to AdCallback; all default to no-ops.
 */
package com.garlevan.adsmanager.listener

abstract class AdBannerCallback : AdCallback() {
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
}
