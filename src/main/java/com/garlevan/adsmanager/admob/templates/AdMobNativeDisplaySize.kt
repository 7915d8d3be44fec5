/*
 * Lists three display sizes for an AdMob native ad.
 */
package com.garlevan.adsmanager.admob.templates

enum class AdMobNativeDisplaySize {
    SMALL,
    MEDIUM,
    LARGE
}
