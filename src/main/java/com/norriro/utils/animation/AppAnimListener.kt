/*
 * Start, end and cancel callbacks, each defaulting to doing nothing.
 */
package com.norriro.utils.animation

interface AppAnimListener {
    fun onAnimationStart() = Unit
    fun onAnimationEnd() = Unit
    fun onAnimationCancel() = Unit
}
