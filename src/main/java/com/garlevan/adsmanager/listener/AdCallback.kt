/*
 * Base load callback; subclasses override only the hooks they need.
 */
package com.garlevan.adsmanager.listener

abstract class AdCallback {
    open fun onAdLoaded() {}
    open fun onAdFailed(error: String?) {}
    open fun onAdNoConnection(error: String?) {}
}
