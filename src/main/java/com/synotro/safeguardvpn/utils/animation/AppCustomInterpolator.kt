package com.synotro.safeguardvpn.utils.animation

import android.view.animation.Interpolator
import kotlin.math.sin

class AppCustomInterpolator : Interpolator {
    /**
     * The number of cycles of oscillation we preform
     */
    private val mCycles = 0.5f

    /**
     * Method invoked to interpolate input value of animating properties
     */
    override fun getInterpolation(input: Float): Float {
        // Half a cycle gives sin(pi * input): 0 at 0, 1 at 0.5 and back to 0 at 1. The property
        // reaches its target midway and returns to its start.
        return sin(2f * mCycles * Math.PI * input).toFloat()
    }
}
