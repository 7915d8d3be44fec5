package com.garlevan.adsmanager.admob.enums

/**
 * [BANNER] Ad units must be 320 x 50 density-independent pixels.
 * [LARGE_BANNER] Ad units must be with max height of 100 pixels.
 * [FULL_BANNER] Ad units must be 468 x 60 dp.
 * [MEDIUM_RECTANGLE] Ad units must be 300 x 250 dp.
 * [LEADERBOARD] Ad units must be 728 x 90 dp.
 * [WIDE_SKYSCRAPER] Ad units must be width is between 120 and 160 dp, which is 160 dp in most cases. Height is a minimum of 600 dp, but invisible pixels below 1500 dp do not contribute to a better user experience.
 * [FLUID] Ad units must be with width of 100% and height of 50-100 pixels.
 * [INVALID] AdSize API will return this size when a new size is inserted and it's value in an enum that has not yet been defined.
 * [SEARCH] Ad units must be show in form of item list with keywords on which user searched.
 * */
enum class AdMobSize{
    /**
     * No dimensions are attached to these entries; the sizes listed above are not checked anywhere
     * in this enum.
     */
    BANNER,
    LARGE_BANNER,
    FULL_BANNER,
    MEDIUM_RECTANGLE,
    LEADERBOARD,
    WIDE_SKYSCRAPER,
    FLUID,
    INVALID,
    SEARCH
}
