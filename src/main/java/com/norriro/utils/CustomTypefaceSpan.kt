/*
 * A text span that both draws and measures with a given Typeface, so measured widths match drawn
 * text. It applies an optional colour and size, and simulates the bold or italic style the
 * previous typeface had but the new one lacks.
 */
package com.norriro.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    val color: Int,
    val size: Float,
    private val newType: Typeface?
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface?) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = old?.style ?: Typeface.NORMAL
        // These are the styles the old face has and tf lacks. For example, an old BOLD_ITALIC (3)
        // with a NORMAL tf (0) gives 3, so fake bold and a -0.25 skew are both applied. newType
        // must not be null.
        val fake = oldStyle and tf!!.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        // Size applies only when positive, colour when not 0 (opaque ARGB colours are negative Ints).
        if (size > 0) {
            paint.textSize = AppBase.dimension(size)
        }
        if (color != 0) {
            paint.color = color
        }
        paint.typeface = tf
    }

}
