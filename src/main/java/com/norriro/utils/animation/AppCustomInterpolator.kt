/*
 * Maps progress through half a sine wave, sin(π·input): 0 at the start, 1 at the midpoint, and
 * back to 0 at the end.
 */
package com.norriro.utils.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.sin

/**
 * Custom implementation of the interpolator
 */
class AppCustomInterpolator : Interpolator {
    private val mCycles = 0.5f

    override fun getInterpolation(input: Float) = sin(2 * PI * mCycles * input).toFloat()

}
