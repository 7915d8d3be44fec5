/*
 * Immutable placement record with id, name, default flag and reward name and amount; every field
 * has a default.
 */
package com.garlevan.adsmanager.ironsource.format

data class IronSourcePlacement(val mPlacementId : Int = 0,
                               val mPlacementName : String? = null,
                               val mIsDefault : Boolean = false,
                               val mRewardName : String? = null,
                               val mRewardAmount : Int = 0)
