/*
 * Draws a number of circle views centred in this layout and animates them outward with staggered
 * starts, like a ripple. The init block reads the styled attributes into one shared Paint and the
 * size fields, then adds rippleAmount hidden RippleView children. startRippleAnimation makes those
 * children visible and plays one endless scale-and-fade animator per child inside a single
 * AnimatorSet. stopRippleAnimation ends that set and hides the children again. The running flag
 * makes a repeated start or stop do nothing.
 */
package com.synotro.safeguardvpn.ui.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.synotro.safeguardvpn.R

/**
 * Circles that grow and fade from the centre of this layout while the ripple runs. The rb_*
 * attributes set colour, duration, radius, number of circles, final scale, stroke width and type
 * (0 filled, 1 stroked). Children from the layout draw above the circles.
 */
class RippleBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Every RippleView draws with this one Paint, so the colour, style and stroke set in init
     * apply to all circles.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Filled once in init and never changed after that; start and stop both walk this list.
     */
    private val rippleViews = ArrayList<View>()
    /**
     * Holds a set only while the ripple runs, so stop has something to end; it is null at all
     * other times.
     */
    private var animatorSet: AnimatorSet? = null
    private var rippleDuration = 3000
    private var rippleScale = 6f
    private var rippleStrokeWidth = 0f

    /**
     * Turns true only after start has built and started the set, and false only after stop has
     * hidden the views.
     */
    var isRippleAnimationRunning = false
        private set

    init {
        // Recycled in the finally block, so the typed array is released even if reading an
        // attribute throws.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground)
        val rippleAmount: Int
        val rippleRadius: Float
        try {
            paint.color = a.getColor(
                R.styleable.RippleBackground_rb_color,
                ContextCompat.getColor(context, R.color.ripple_color)
            )
            rippleDuration = a.getInt(R.styleable.RippleBackground_rb_duration, rippleDuration)
            rippleRadius = a.getDimension(
                R.styleable.RippleBackground_rb_radius,
                resources.getDimension(R.dimen.rippleRadius)
            )
            // The default is six circles. A zero or negative value adds no views, and start then
            // plays an empty set.
            rippleAmount = a.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6)
            rippleScale = a.getFloat(R.styleable.RippleBackground_rb_scale, rippleScale)
            rippleStrokeWidth = a.getDimension(
                R.styleable.RippleBackground_rb_strokeWidth,
                resources.getDimension(R.dimen.rippleStrokeWidth)
            )
            // Only the value 1 gives stroked circles; any other value, or no attribute, gives
            // filled ones.
            paint.style = if (a.getInt(R.styleable.RippleBackground_rb_type, 0) == 1) Paint.Style.STROKE else Paint.Style.FILL
            paint.strokeWidth = rippleStrokeWidth
        } finally {
            a.recycle()
        }
        // Each view is a square of the circle's diameter plus one stroke width on each side; for
        // example, radius 64 and stroke 2 give 132 px.
        val size = (2 * (rippleRadius + rippleStrokeWidth)).toInt()
        for (i in 0 until rippleAmount) {
            val rippleView = RippleView(context)
            rippleView.visibility = View.INVISIBLE
            // Every circle is centred in the parent, so all of them scale around the same point.
            addView(rippleView, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT, TRUE) })
            rippleViews.add(rippleView)
        }
    }

    fun startRippleAnimation() {
        if (isRippleAnimationRunning) return
        val animators = ArrayList<Animator>()
        rippleViews.forEachIndexed { index, view ->
            view.visibility = View.VISIBLE
            animators.add(
                ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, rippleScale),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, rippleScale),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                ).apply {
                    duration = rippleDuration.toLong()
                    // Spreads the starts evenly over one cycle; with 3000 ms and 6 views, view 2
                    // starts after 2*3000/6 = 1000 ms. The multiplication runs before the
                    // division, so the delay is not cut down to zero.
                    startDelay = index * rippleDuration.toLong() / rippleViews.size
                    // The animators repeat forever; only stopRippleAnimation ends them.
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.RESTART
                }
            )
        }
        animatorSet = AnimatorSet().apply {
            // This interpolator is set on the whole set, so it applies to every child animator.
            interpolator = AccelerateDecelerateInterpolator()
            playTogether(animators)
            start()
        }
        isRippleAnimationRunning = true
    }

    fun stopRippleAnimation() {
        if (!isRippleAnimationRunning) return
        // end() moves each animator to its final values before the views are hidden.
        animatorSet?.end()
        animatorSet = null
        rippleViews.forEach { it.visibility = View.INVISIBLE }
        isRippleAnimationRunning = false
    }

    private inner class RippleView(context: Context) : View(context) {
        override fun onDraw(canvas: Canvas) {
            // The stroke width is taken off the radius so a stroked edge stays inside the view; a
            // 132 px view with stroke 2 gives radius 64.
            val radius = minOf(width, height) / 2f - rippleStrokeWidth
            canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        }
    }
}
