/*
 * AdCallback load hooks plus an impression hook, all no-ops by default.
 */
package com.garlevan.adsmanager.listener

abstract class AdLoadFullscreenCallback : AdCallback() {
    open fun onAdImpression() {}
}
