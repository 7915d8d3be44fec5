package com.norriro.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue

// Simple Create BackgroundDrawable And Other
// Shape Drawable for Kotlin
//
// Use AppDrawableVector for shape in Kotlin
//
// Example implementation for Multiple Color
// workaround.background = AppDrawableVector.setupShape(context)
//      .cornerRadiusTop(24)
//      .cornerRadiusBottom(24)
//      .backgroundColors(intArrayOf(-0xff0001, -0xff0001))
//      .apply()
//
// Example implementation for Default/Solid Color
// rlCash.background = AppDrawableVector.setupShape(context)
//      .backgroundColor(c(R.color.colorWhite))
//      .cornerRadiusTop(24)
//      .cornerRadiusBottom(24)
//      .apply()
//
// Custom BorderDrawable class
// getDrawable class example ->
// taskRoot.background = AppDrawableVector.setupBorderDrawable()
//               .setBackgroundColor(Color.WHITE) // White Background
//               .setCornerRadius(16f) // Radius of 16 on corner
//               .setStrokeWidth(5) // 5 Border Stroke width
//               .setStrokeColor(Color.RED) // Red Border Color
//               .apply() // assign create drawable object...

class AppDrawableVector(val context: Context?) {
    companion object {
        fun setupShape(context: Context?): AppDrawableVector {
            return AppDrawableVector(context)
        }

        fun setupBorderDrawable(): BorderDrawable {
            return BorderDrawable()
        }
    }

    /**
     * Context must not be null; setupShape(null) throws NullPointerException here.
     */
    private val displayMetrics: DisplayMetrics = context!!.resources.displayMetrics
    private var radius: Float = 0.0f
    private var radiusTop: Float = 0.0f
    private var radiusBottom: Float = 0.0f
    private val padding = FloatArray(4)
    private var bgColor: Int = Color.WHITE
    private var bgColors: IntArray = intArrayOf(Color.WHITE)

    /**
     * These flags record which setter was called last, and apply() uses only that one.
     */
    private var isMultipleColors = false
    private var isMultipleCornerRadius = false

    /**
     * Apply padding.
     *
     * @param all the padding on every side
     * @return the app drawable vector
     */
    fun padding(all: Float): AppDrawableVector {
        // The padding order is left, top, right, bottom; apply() converts these values from dp.
        for (i in 0..3)
            padding[i] = all
        return this
    }

    /**
     * Apply padding.
     *
     * @param left the left padding
     * @param top the top padding
     * @param right the right padding
     * @param bottom the bottom padding
     * @return the app drawable vector
     */
    fun padding(left: Float, top: Float, right: Float, bottom: Float): AppDrawableVector {
        val newPadding = arrayOf(left, top, right, bottom)
        newPadding.forEachIndexed { index, value ->
            padding[index] = value
        }
        return this
    }

    /**
     * Apply background color.
     *
     * @param bgColor the bg color
     * @return the app drawable vector
     */
    fun backgroundColor(bgColor: Int): AppDrawableVector {
        this.bgColor = bgColor
        this.isMultipleColors = false
        return this
    }

    /**
     * Apply background colors.
     *
     * @param colors color int
     * @return the app drawable vector
     */
    fun backgroundColors(colors: IntArray?): AppDrawableVector {
        // A null array throws NullPointerException.
        this.bgColors = colors!!
        this.isMultipleColors = true
        return this
    }

    /**
     * Apply radius.
     *
     * @param radius corner radius
     * @return the app drawable vector
     */
    fun cornerRadius(radius: Float): AppDrawableVector {
        this.radius = radius
        this.isMultipleCornerRadius = false
        return this
    }

    /**
     * Apply top radius.
     *
     * @param radius corner radius
     * @return the app drawable vector
     */
    fun cornerRadiusTop(radius: Int): AppDrawableVector {
        // Any top or bottom setter switches to per-edge radii, so an earlier cornerRadius value is
        // ignored. An edge that is never set stays 0.
        this.isMultipleCornerRadius = true
        // The Int overload halves its value: 24 becomes 12 dp. The Float overload uses its value
        // as given.
        this.radiusTop = radius / 2F
        return this
    }

    /**
     * Apply top radius.
     *
     * @param radius corner radius
     * @return the app drawable vector
     */
    fun cornerRadiusTop(radius: Float): AppDrawableVector {
        this.isMultipleCornerRadius = true
        this.radiusTop = radius
        return this
    }

    /**
     * Apply bottom radius.
     *
     * @param radius corner radius
     * @return the app drawable vector
     */
    fun cornerRadiusBottom(radius: Int): AppDrawableVector {
        this.isMultipleCornerRadius = true
        // The Int overload halves its value here too: 24 becomes 12 dp.
        this.radiusBottom = radius / 2F
        return this
    }

    /**
     * Apply bottom radius.
     *
     * @param radius corner radius
     * @return the app drawable vector
     */
    fun cornerRadiusBottom(radius: Float): AppDrawableVector {
        this.isMultipleCornerRadius = true
        this.radiusBottom = radius
        return this
    }

    /**
     * Apply the drawable.
     *
     * @return the drawable before set it
     */
    fun apply(): Drawable {
        val shape = GradientDrawable()
        // When several colors are set, they are drawn as a linear gradient from right to left.
        shape.gradientType = GradientDrawable.LINEAR_GRADIENT
        shape.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        if (isMultipleColors)
            shape.colors = bgColors
        else
            shape.setColor(bgColor)

        // The stroke is 0.3 dp truncated to whole pixels; at density 3.0 that is 0.9 px, which
        // becomes 0.
        shape.setStroke(
            dimension(0.3F).toInt(),
            Color.parseColor("#3B4045")
        )

        if (!isMultipleCornerRadius)
            // cornerRadii takes eight values: x/y pairs for top-left, top-right, bottom-right and
            // bottom-left.
            shape.cornerRadii = floatArrayOf(
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius),
                dimension(radius), dimension(radius)
            )
        else
            shape.cornerRadii = floatArrayOf(
                // Top Radius
                dimension(radiusTop), dimension(radiusTop),
                dimension(radiusTop), dimension(radiusTop),
                // Bottom Radius
                dimension(radiusBottom), dimension(radiusBottom),
                dimension(radiusBottom), dimension(radiusBottom)
            )

        // Wrapping the shape in a LayerDrawable lets padding be set on it.
        val drawable = LayerDrawable(arrayOf<Drawable>(shape))
        // Below API 23 no padding is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LayerDrawable.setPadding is only available on Android 6.0+
            drawable.setPadding(
                dimension(padding[0]).toInt(),
                dimension(padding[1]).toInt(),
                dimension(padding[2]).toInt(),
                dimension(padding[3]).toInt()
            )
        }
        drawable.setLayerInset(0, 0, 0, 0, 0)
        return drawable
    }

    /**
     * Convert to dimension float.
     *
     * @param dp the value in dp
     * @return the float
     */
    fun dimension(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics
        )
    }

    /**
     * These values are used as raw pixels, with no dp conversion. Color 0 is transparent, so by
     * default only a 1 px transparent stroke is drawn.
     */
    class BorderDrawable {
        private var backgroundColor: Int = 0
        private var radius: Float = 0.0F
        private var strokeWidth: Int = 1
        private var strokeColor: Int = 0

        fun setCornerRadius(radius: Float): BorderDrawable {
            this.radius = radius
            return this
        }

        fun setBackgroundColor(backgroundColor: Int): BorderDrawable {
            this.backgroundColor = backgroundColor
            return this
        }

        /**
         * Sets the stroke width and color in one call.
         */
        fun setStroke(strokeWidth: Int, strokeColor: Int): BorderDrawable {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor
            return this
        }

        fun setStrokeWidth(strokeWidth: Int): BorderDrawable {
            this.strokeWidth = strokeWidth
            return this
        }

        fun setStrokeColor(strokeColor: Int): BorderDrawable {
            this.strokeColor = strokeColor
            return this
        }

        fun apply(): Drawable {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(backgroundColor)
            gradientDrawable.cornerRadius = radius
            gradientDrawable.setStroke(strokeWidth, strokeColor)
            return gradientDrawable
        }
    }
}
