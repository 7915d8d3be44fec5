/*
 * Builds rounded, bordered background drawables through chained setters that each return the same
 * builder. Setters only record state in fields, and apply() reads those fields to produce a fresh
 * drawable, so setters must be called before apply(). Lengths passed to the main builder are in dp
 * and converted to pixels by dimension() using the context's display metrics. The nested
 * BorderDrawable is a separate, simpler builder whose values are used as raw pixels. The companion
 * functions are entry points that return a new builder of either kind.
 */
package com.garlevan.adsmanager.ironsource.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.ColorInt

class IronSourceDrawableVector(val context: Context?) {
    /**
     * The context is dereferenced with !!, so constructing with a null context throws immediately.
     */
    private val displayMetrics: DisplayMetrics = context!!.resources.displayMetrics

    /**
     * @param radius corner radius of requesting corner
     */
    private var radius = 0f
    /**
     * @param top corner radius of requesting corner of top
     */
    private var radiusTop = 0f
    /**
     * @param bottom corner radius of requesting corner of bottom
     */
    private var radiusBottom = 0f
    /**
     * Set to true by cornerRadiusTop or cornerRadiusBottom and reset by cornerRadius, so the last
     * kind of radius setter called decides which radii apply() uses.
     */
    private var isMultipleCornerRadius = false
    /**
     * Holds left, top, right, bottom in dp, in that order; every side starts at 0.
     */
    private val padding = FloatArray(4)
    private var bgColor = Color.WHITE

    /**
     * @param bgColors background colors that will be apply on gradient background
     */
    private var bgColors = intArrayOf(Color.WHITE)
    /**
     * Chooses between bgColors (true) and the single bgColor (false); the last color setter called
     * wins.
     */
    private var isMultipleColors = false

    fun padding(all: Float): IronSourceDrawableVector {
        for (i in 0..3) {
            padding[i] = all
        }
        return this
    }

    fun padding(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): IronSourceDrawableVector {
        val pad = floatArrayOf(left, top, right, bottom)
        for (i in 0..3) {
            padding[i] = pad[i]
        }
        return this
    }

    fun backgroundColors(colors: IntArray?): IronSourceDrawableVector {
        // A null array throws here because of the !!.
        bgColors = colors!!
        isMultipleColors = true
        return this
    }

    /**
     * Builds a right-to-left linear gradient (or a solid fill), adds a thin fixed-color stroke and
     * corner radii, then wraps it in a one-layer LayerDrawable that carries the padding.
     */
    fun apply(): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        if (isMultipleColors) {
            gradientDrawable.colors = bgColors
        } else {
            gradientDrawable.setColor(bgColor)
        }
        // 0.3 dp is converted and truncated to whole pixels, e.g. density 3.0 gives 0.9, which
        // becomes 0.
        gradientDrawable.setStroke(dimension(0.3f).toInt(), Color.parseColor("#3B4045"))
        if (!isMultipleCornerRadius) {
            gradientDrawable.cornerRadii = floatArrayOf(
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius)
            )
        } else {
            // cornerRadii holds x/y pairs for top-left, top-right, bottom-right, bottom-left, so
            // the first four values shape the top corners. Whichever of radiusTop or radiusBottom
            // was never set stays 0, which gives square corners on that side.
            gradientDrawable.cornerRadii = floatArrayOf(
                dimension(radiusTop), dimension(radiusTop),
                dimension(radiusTop), dimension(radiusTop),
                dimension(radiusBottom), dimension(radiusBottom),
                dimension(radiusBottom), dimension(radiusBottom)
            )
        }
        val layerDrawable = arrayOf<Drawable>(gradientDrawable)

        val layer = LayerDrawable(layerDrawable)

        // LayerDrawable.setPadding exists only from API 23, so on older devices the padding values
        // are not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layer.setPadding(
                dimension(padding[0]).toInt(),
                dimension(padding[1]).toInt(),
                dimension(padding[2]).toInt(),
                dimension(padding[3]).toInt()
            )
        }


        layer.setLayerInset(0, 0, 0, 0, 0)
        return layer
    }


    /**
     * Converts dp to pixels with the current density; e.g. 8 dp at density 2.0 returns 16.
     */
    fun dimension(value: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics
        )
    }

    /**
     * @param color background color
     */
    fun backgroundColor(@ColorInt color: Int): IronSourceDrawableVector {
        bgColor = color
        isMultipleColors = false
        return this
    }

    fun cornerRadius(radius: Float): IronSourceDrawableVector {
        this.radius = radius
        isMultipleCornerRadius = false
        return this
    }

    /**
     * @param radius set bottom corner radius
     */
    fun cornerRadiusBottom(radius: Float): IronSourceDrawableVector {
        isMultipleCornerRadius = true
        radiusBottom = radius
        return this
    }

    /**
     * @param radius set top corner radius
     */
    fun cornerRadiusTop(radius: Float): IronSourceDrawableVector {
        isMultipleCornerRadius = true
        radiusTop = radius
        return this
    }

    /**
     * Unlike the outer builder, radius and stroke width are passed straight to GradientDrawable as
     * pixels. The default background color 0 is fully transparent, and the default stroke is 1 px
     * in color 0.
     */
    class BorderDrawable {
        private var backgroundColor = 0
        private var radius = 0f
        private var strokeColor = 0
        private var strokeWidth = 1

        fun apply(): Drawable {
            val drawable = GradientDrawable()
            drawable.setColor(backgroundColor)
            drawable.cornerRadius = radius
            drawable.setStroke(strokeWidth, strokeColor)
            return drawable
        }

        fun setBackgroundColor(color: Int): BorderDrawable {
            backgroundColor = color
            return this
        }

        fun setStroke(strokeWidth: Int, strokeColor: Int): BorderDrawable {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
            return this
        }

        fun setStrokeColor(strokeColor: Int): BorderDrawable {
            this.strokeColor = strokeColor
            return this
        }

        fun setStrokeWidth(strokeWidth: Int): BorderDrawable {
            this.strokeWidth = strokeWidth
            return this
        }

        fun setCornerRadius(radius: Float): BorderDrawable {
            this.radius = radius
            return this
        }
    }

    companion object {
        fun setupShape(context: Context?): IronSourceDrawableVector {
            return IronSourceDrawableVector(context)
        }

        fun setupBorderDrawable(): BorderDrawable {
            return BorderDrawable()
        }
    }
}
