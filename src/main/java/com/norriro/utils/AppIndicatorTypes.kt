package com.norriro.utils

/**
 * The AVLoadingIndicatorView indicators that loading views pick from at random.
 */
object AppIndicatorTypes {
    val loadingAnimationType = arrayOf(
        "BallPulseIndicator",
        "BallClipRotateIndicator",
        "BallScaleIndicator",
        "BallSpinFadeLoaderIndicator",
        "LineScaleIndicator",
        "LineSpinFadeLoaderIndicator"
    )
}
