/*
 * Holds process-wide ad settings as mutable singleton fields, filled in by setup from a
 * server-supplied Audiences object. setup first copies the global switch and intervals. It then
 * uses the AD_NETWORK string to pick one network's block and copies that network's unit or
 * placement IDs and per-format enabled flags. The format flags are shared by every network, so
 * after setup they describe only the selected network. Callers should run setup before reading any
 * field; until then flags are false, intervals zero and IDs empty.
 */
package com.garlevan.adsmanager.util

import com.garlevan.adsmanager.server.model.Audiences

object AdPlacementIds {
    /**
     * Keys compared against AD_NETWORK in setup; any other value matches no branch, so every ID
     * and format flag keeps its earlier value.
     */
    object AUDIENCE {
        const val ADMOB = "admob"
        const val APPLOVIN_MAX = "max"
        const val FAN = "fan"
        const val UNITY = "unity"
        const val IRONSOURCE = "ironsource"
    }

    /**
     * Result handed to setup's optional callback; FAILED is reported only when audiences is null.
     */
    enum class AudienceCallback {
        DONE,
        FAILED
    }

    /**
     * Master switch from the server; setup assigns it whichever network block is present or
     * absent.
     */
    var AD_ENABLED = false
    var INTERSTITIAL_ENABLED = false
    var REWARDED_ENABLED = false
    var BANNER_ENABLED = false
    var MEDIUM_RECTANGLE_ENABLED = false
    var APP_OPEN_ENABLED = false
    var NATIVE_ENABLED = false
    var NATIVE_BANNER_ENABLED = false
    /**
     * The three intervals are copied verbatim from Audiences, so their unit and meaning are
     * decided by whoever reads them.
     */
    var AD_INTERVAL = 0
    var AD_SCROLL_INTERVAL = 0
    var AD_BACKBUTTON_INTERVAL = 0
    /**
     * setup writes the network key before the branch, so readers can tell which group of ID fields
     * is live.
     */
    var AD_NETWORK = ""
    /**
     * Only the IronSource branch writes these; each network's IDs are likewise written only by its
     * own branch, so switching networks leaves values from earlier calls in the others.
     */
    var IRONSOURCE_APP_KEY: String = ""
    var IRONSOURCE_BANNER_PLACEMENT: String = ""
    var IRONSOURCE_INTERSTITIAL_PLACEMENT: String = ""
    var IRONSOURCE_REWARDED_PLACEMENT: String = ""

    var UNITY_GAME_ID: String = ""
    var UNITY_BANNER_UNIT_ID: String = ""
    var UNITY_INTERSTITIAL_UNIT_ID: String = ""
    var UNITY_REWARDED_VIDEO_UNIT_ID: String = ""

    var ADMOB_PUBLISHER_ID: String = ""
    var ADMOB_APP_OPEN_UNIT_ID: String = ""
    var ADMOB_BANNER_UNIT_ID: String = ""
    var ADMOB_NATIVE_UNIT_ID: String = ""
    var ADMOB_INTERSTITIAL_UNIT_ID: String = ""
    var ADMOB_REWARDED_VIDEO_UNIT_ID: String = ""
    var MAX_APP_OPEN_UNIT_ID: String = ""
    var MAX_BANNER_UNIT_ID: String = ""
    var MAX_NATIVE_UNIT_ID: String = ""
    var MAX_INTERSTITIAL_UNIT_ID: String = ""
    var MAX_REWARDED_VIDEO_UNIT_ID: String = ""

    var FAN_BANNER_UNIT_ID: String = ""
    var FAN_NATIVE_UNIT_ID: String = ""
    var FAN_NATIVE_BANNER_UNIT_ID: String = ""
    var FAN_MEDIUM_RECTANGLE_UNIT_ID: String = ""
    var FAN_INTERSTITIAL_UNIT_ID: String = ""
    var FAN_REWARDED_VIDEO_UNIT_ID: String = ""

    /**
     * Copies the config in one pass. DONE means only that audiences was non-null, not that a
     * branch matched or any ID was set. For example, audience "unity" with networks null sets the
     * master values, skips every branch and still reports DONE. A null audiences changes nothing
     * and reports FAILED.
     */
    fun setup(audiences: Audiences?, callback: ((AudienceCallback) -> Unit)? = null) {
        if (audiences != null) {
            AD_NETWORK = audiences.audience.toString()
            AD_ENABLED = audiences.enabled
            AD_INTERVAL = audiences.interval
            AD_BACKBUTTON_INTERVAL = audiences.backButtonInterval
            AD_SCROLL_INTERVAL = audiences.scrollInterval
            // A null networks block skips all per-format work, so the shared format flags keep
            // their previous values.
            audiences.networks?.let {
                // At most one branch runs, chosen by the string just stored in AD_NETWORK.
                when(AD_NETWORK) {
                    AUDIENCE.IRONSOURCE -> {
                        it.ironsource?.apply {
                            IRONSOURCE_APP_KEY = appKey.toString()
                            // Each format sub-block is optional; when it is absent, its flag and
                            // ID keep their prior values instead of resetting to false.
                            banner?.apply {
                                IRONSOURCE_BANNER_PLACEMENT = placementName.toString()
                                BANNER_ENABLED = enabled
                            }
                            interstitial?.apply {
                                IRONSOURCE_INTERSTITIAL_PLACEMENT = placementName.toString()
                                INTERSTITIAL_ENABLED = enabled
                            }
                            rewardedVideo?.apply {
                                IRONSOURCE_REWARDED_PLACEMENT = placementName.toString()
                                REWARDED_ENABLED = enabled
                            }
                        }
                    }
                    AUDIENCE.UNITY -> {
                        it.unity?.apply {
                            UNITY_GAME_ID = gameId.toString()
                            banner?.apply {
                                UNITY_BANNER_UNIT_ID = unitId.toString()
                                BANNER_ENABLED = enabled
                            }
                            interstitial?.apply {
                                UNITY_INTERSTITIAL_UNIT_ID = unitId.toString()
                                INTERSTITIAL_ENABLED = enabled
                            }
                            rewarded?.apply {
                                UNITY_REWARDED_VIDEO_UNIT_ID = unitId.toString()
                                REWARDED_ENABLED = enabled
                            }
                        }
                    }
                    // AdMob and MAX read unitId and, unlike IronSource and Unity, also set the
                    // NATIVE and APP_OPEN flags.
                    AUDIENCE.ADMOB -> {
                        it.admob?.apply {
                            banner?.apply {
                                ADMOB_BANNER_UNIT_ID = unitId.toString()
                                BANNER_ENABLED = enabled
                            }
                            native?.apply {
                                ADMOB_NATIVE_UNIT_ID = unitId.toString()
                                NATIVE_ENABLED = enabled
                            }
                            interstitial?.apply {
                                ADMOB_INTERSTITIAL_UNIT_ID = unitId.toString()
                                INTERSTITIAL_ENABLED = enabled
                            }
                            rewarded?.apply {
                                ADMOB_REWARDED_VIDEO_UNIT_ID = unitId.toString()
                                REWARDED_ENABLED = enabled
                            }
                            appOpen?.apply {
                                ADMOB_APP_OPEN_UNIT_ID = unitId.toString()
                                APP_OPEN_ENABLED = enabled
                            }
                        }
                    }
                    AUDIENCE.APPLOVIN_MAX -> {
                        it.max?.apply {
                            banner?.apply {
                                MAX_BANNER_UNIT_ID = unitId.toString()
                                BANNER_ENABLED = enabled
                            }
                            native?.apply {
                                MAX_NATIVE_UNIT_ID = unitId.toString()
                                NATIVE_ENABLED = enabled
                            }
                            interstitial?.apply {
                                MAX_INTERSTITIAL_UNIT_ID = unitId.toString()
                                INTERSTITIAL_ENABLED = enabled
                            }
                            rewarded?.apply {
                                MAX_REWARDED_VIDEO_UNIT_ID = unitId.toString()
                                REWARDED_ENABLED = enabled
                            }
                            appOpen?.apply {
                                MAX_APP_OPEN_UNIT_ID = unitId.toString()
                                APP_OPEN_ENABLED = enabled
                            }
                        }
                    }
                    // FAN supplies placementName but stores it in the *_UNIT_ID fields, and it is
                    // the only branch that sets the NATIVE_BANNER and MEDIUM_RECTANGLE flags.
                    AUDIENCE.FAN -> {
                        it.fan?.apply {
                            banner?.apply {
                                FAN_BANNER_UNIT_ID = placementName.toString()
                                BANNER_ENABLED = enabled
                            }
                            native?.apply {
                                FAN_NATIVE_UNIT_ID = placementName.toString()
                                NATIVE_ENABLED = enabled
                            }
                            nativeBanner?.apply {
                                FAN_NATIVE_BANNER_UNIT_ID = placementName.toString()
                                NATIVE_BANNER_ENABLED = enabled
                            }
                            mediumRectangle?.apply {
                                FAN_MEDIUM_RECTANGLE_UNIT_ID = placementName.toString()
                                MEDIUM_RECTANGLE_ENABLED = enabled
                            }
                            interstitial?.apply {
                                FAN_INTERSTITIAL_UNIT_ID = placementName.toString()
                                INTERSTITIAL_ENABLED = enabled
                            }
                            rewarded?.apply {
                                FAN_REWARDED_VIDEO_UNIT_ID = placementName.toString()
                                REWARDED_ENABLED = enabled
                            }
                        }
                    }
                }
            }
            // Invoked synchronously before setup returns, after all field writes, so the callback
            // sees the updated values.
            callback?.invoke(AudienceCallback.DONE)
        } else {
            callback?.invoke(AudienceCallback.FAILED)
        }
    }
}
