package com.garlevan.adsmanager.ironsource.listener

/**
 * Invoked when the IronSource SDK has finished initializing.
 */
interface IronSourceInitializationListener {
    fun onInitializationCompleted()
}
