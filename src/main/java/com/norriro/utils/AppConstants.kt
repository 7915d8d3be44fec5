/*
 * Holds Play Store link templates, whose %1s slot is filled with an id through String.format. It
 * also groups four social apps' package names in the nested PACKAGES object.
 */
package com.norriro.utils

object AppConstants {

    /**
     * Store page url & schema
     */
    const val PLAY_STORE_DETAIL_SCHEMA = "market://details?id=%1s"
    const val PLAY_STORE_DETAIL_URL = "https://play.google.com/store/apps/details?id=%1s"
    const val PLAY_STORE_DEVELOPER_URL = "https://play.google.com/store/apps/dev?id=%1s"
    const val PLAY_STORE_ID = "YOUR_PLAY_STORE_DEVELOPER_ID"

    object PACKAGES {
        const val TWITTER = "com.twitter.android"
        const val FACEBOOK = "com.facebook.katana"
        const val INSTAGRAM = "com.instagram.android"
        const val WHATSAPP = "com.whatsapp"
    }
}
