package com.garlevan.adsmanager.admob.listener

import com.google.android.gms.ads.initialization.InitializationStatus

/**
 * Interface definition for a callback to be invoked when the Google Mobile Ads SDK initialize.
 *
 */
interface AdInitializationListener {
    /**
     * Called when the Google Mobile Ads SDK initialization is complete.
     *
     * @param status The [initialization status][InitializationStatus] for all of the registered ad
     *     network adapters.
     */
    fun onComplete(status: InitializationStatus)
}
