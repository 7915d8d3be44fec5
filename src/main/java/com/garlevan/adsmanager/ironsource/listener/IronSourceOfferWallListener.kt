/*
 * Callbacks for the offer wall; unlike the other ironSource listeners here, every method is
 * abstract, so implementers must override all six.
 */
package com.garlevan.adsmanager.ironsource.listener

interface IronSourceOfferWallListener {
    fun onOfferWallOpened()
    fun onOfferWallShowFailed(error: String?)
    fun onOfferWallClosed()
    fun onOfferWallAvailable(available: Boolean)
    fun onOfferWallAdCredited(credits: Int, totalCredits: Int, showToast: Boolean): Boolean
    fun onGetOfferWallCreditsFailed(error: String?)
}
