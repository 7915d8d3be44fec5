/*
 * Wraps lookups of strings, colours, drawables, fonts and dimensions in one object that takes the
 * Context on every call. It delegates to Resources, ContextCompat and ResourcesCompat.
 */
package com.norriro.utils

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object AppResourcesCompat {

    fun getString(context: Context, @StringRes resId: Int): String {
        return context.resources.getString(resId)
    }

    /**
     * ContextCompat resolves the colour against the context's theme where the platform supports
     * it.
     */
    fun getColor(context: Context, @ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? {
        return ContextCompat.getDrawable(context, drawableRes)
    }

    fun getFont(context: Context, @FontRes fontRes: Int): Typeface? {
        return ResourcesCompat.getFont(context, fontRes)
    }

    /**
     * getDimension already returns pixels, so COMPLEX_UNIT_PX leaves the value unchanged before
     * the division by the scaled density. For example, 16sp gives 16f.
     */
    fun getDimensionToPixel(context: Context, @DimenRes dimenRes: Int) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(dimenRes),
            context.resources.displayMetrics
        ) / context.resources.displayMetrics.scaledDensity


    /**
     * Unlike getDimensionToPixel, this keeps pixels, rounded so that a nonzero size gives at least
     * one pixel. For example, 16dp at density 2 gives 32 here. With a font scale of 1.5,
     * getDimensionToPixel gives 32 / 3 ≈ 10.67 instead.
     */
    fun getDimensionPixelSize(context: Context, @DimenRes dimenId: Int): Int {
        return context.resources.getDimensionPixelSize(dimenId)
    }
}
