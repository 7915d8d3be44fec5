/*
 * Animation lifecycle callbacks; empty defaults let implementers override only some.
 */
package com.synotro.safeguardvpn.utils.animation

interface AppAnimListener {
    fun onAnimationStart() {}
    fun onAnimationEnd() {}
    fun onAnimationCancel() {}
}
