/*
 * Builds scale animations for a view, plus stand-alone fade, slide, circular reveal and random
 * effects. An instance comes from with(view) and is set up through setters that each return the
 * same helper for chaining. A commit then builds a ViewPropertyAnimatorCompat and stores it, so
 * cancel() can stop it. By default the view scales toward 0.9 over 100 ms using
 * AppCustomInterpolator, whose output falls back to zero, so the view shrinks and returns to its
 * starting scale. The companion functions need no instance and report through an optional
 * AppAnimListener.
 */
package com.norriro.utils.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import java.util.Random

class AppAnimHelper(private val view: View?) {

    /**
     * Last animator built by a commit; cancel() acts on it, and it stays null until a commit
     * builds one.
     */
    private var animationViewCompat: ViewPropertyAnimatorCompat? = null
    /**
     * Target scale; with the sine interpolator the view reaches it only half-way through, e.g. 50
     * ms into the default 100 ms.
     */
    private var scaleX: Float = 0f
    private var scaleY: Float = 0f
    private var duration: Int = 0
    private var interpolator: Interpolator? = null
    private var filteredView: View? = null
    /**
     * True when setFilteredView was given this helper's own view; the listener commit then skips
     * animating.
     */
    private var isFilteredView = false
    // Animation listener
    private var animListener: AppAnimListener? = null

    init {
        defaultValues()
    }

    private fun defaultValues() {
        interpolator = AppCustomInterpolator()
        duration = 100
        scaleX = 0.9f
        scaleY = 0.9f
    }

    fun setFilteredView(filteredView: View): AppAnimHelper {
        this.filteredView = filteredView
        this.isFilteredView = view == this.filteredView
        return this
    }

    /**
     * The view must be non-null or the !! throws. No start() call is needed, because the property
     * animator begins on its own once configured. At the end, cancel() runs before the callback,
     * so the stored animator is stopped before caller code runs.
     */
    fun commit(listener: (() -> Unit)? = null): AppAnimHelper {
        animationViewCompat = ViewCompat.animate(view!!).setDuration(duration.toLong())
                .scaleX(scaleX).scaleY(scaleY).setInterpolator(interpolator)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {}

                    override fun onAnimationEnd(view: View) {
                        cancel()
                        listener?.invoke()
                    }

                    override fun onAnimationCancel(view: View) {}
                })
        return this
    }

    fun commit(listener: AppAnimListener): AppAnimHelper {
        this.animListener = listener
        // A filtered view is not animated. It reports an end at once, without a start callback, so
        // the listener still receives its end event.
        if (!isFilteredView) {
            animationViewCompat = ViewCompat.animate(view!!).setDuration(duration.toLong())
                    .scaleX(scaleX).scaleY(scaleY).setInterpolator(interpolator)
                    .setListener(object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View) {
                            animListener?.onAnimationStart()
                        }

                        override fun onAnimationEnd(view: View) {
                            cancel()
                            animListener?.onAnimationEnd()
                        }

                        override fun onAnimationCancel(view: View) {
                            animListener?.onAnimationCancel()
                        }
                    })
        } else {
            cancel()
            animListener?.onAnimationEnd()
        }
        return this
    }

    fun cancel() {
        animationViewCompat?.cancel()
    }

    fun scaleX(value: Float): AppAnimHelper {
        this.scaleX = value
        return this
    }

    fun scaleY(value: Float): AppAnimHelper {
        this.scaleY = value
        return this
    }

    fun setDuration(value: Int): AppAnimHelper {
        this.duration = value
        return this
    }

    fun setInterpolator(value: Interpolator): AppAnimHelper {
        this.interpolator = value
        return this
    }

    companion object {

        fun with(view: View?): AppAnimHelper {
            return AppAnimHelper(view)
        }

        /**
         * Picks one of eight effects at random, each 700 ms, repeated once or twice depending on
         * the pick. Any Throwable from building or playing the effect is caught and printed, so
         * this never throws to the caller.
         */
        fun loadRandomAnimation(adView: ViewGroup?) {
            try {
                val animationDuration = 700
                val animNumber = randInt(1, 8)
                when (animNumber) {
                    1 -> YoYo.with(Techniques.Flash).duration(animationDuration.toLong()).repeat(1).playOn(adView)
                    2 -> YoYo.with(Techniques.FadeIn).duration(animationDuration.toLong()).repeat(2).playOn(adView)
                    3 -> YoYo.with(Techniques.Landing).duration(animationDuration.toLong()).repeat(1).playOn(adView)
                    4 -> YoYo.with(Techniques.FlipInX).duration(animationDuration.toLong()).repeat(1).playOn(adView)
                    5 -> YoYo.with(Techniques.Shake).duration(animationDuration.toLong()).repeat(2).playOn(adView)
                    6 -> YoYo.with(Techniques.BounceIn).duration(animationDuration.toLong()).repeat(2).playOn(adView)
                    7 -> YoYo.with(Techniques.RubberBand).duration(animationDuration.toLong()).repeat(2).playOn(adView)
                    8 -> YoYo.with(Techniques.StandUp).duration(animationDuration.toLong()).repeat(2).playOn(adView)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        /**
         * Inclusive range: for (1, 8), nextInt(8) gives 0 to 7, and adding 1 gives 1 to 8,
         * matching every branch of the when.
         */
        private fun randInt(min: Int, max: Int): Int {
            val rand = Random()
            return rand.nextInt(max - min + 1) + min
        }

        /**
         * Makes the view visible, then draws it shifted down by its own height and moves it up
         * into place over 500 ms; fillAfter keeps the end transform. A height of 0, as before
         * layout, gives no motion.
         */
        fun slideUp(view: View) {
            view.visibility = View.VISIBLE
            val animate = TranslateAnimation(
                    0f,  // fromXDelta
                    0f,  // toXDelta
                    view.height.toFloat(),  // fromYDelta
                    0f) // toYDelta
            animate.duration = 500
            animate.fillAfter = true
            view.startAnimation(animate)
        }

        /**
         * Moves the view's drawing down by its own height over 500 ms, and fillAfter leaves it
         * there. Visibility is not changed, and as a view animation it moves only the drawing, not
         * the layout bounds.
         */
        fun slideDown(view: View) {
            val animate = TranslateAnimation(
                    0f,  // fromXDelta
                    0f,  // toXDelta
                    0f,  // fromYDelta
                    view.height.toFloat()) // toYDelta
            animate.duration = 500
            animate.fillAfter = true
            view.startAnimation(animate)
        }

        /**
         * These are mutable defaults read at each call, so changing them affects every later fade
         * that relies on them.
         */
        var ANIMATION_DURATION_SHORT = 150
        var ANIMATION_DURATION_MEDIUM = 400
        var ANIMATION_DURATION_LONG = 800

        fun fadeInView(view: View) {
            fadeInView(view, ANIMATION_DURATION_SHORT)
        }

        fun fadeInView(view: View, duration: Int) {
            fadeInView(view, duration, null)
        }

        /**
         * Alpha is reset to 0 first, so the fade always starts fully transparent even if the view
         * was already showing. The explicit one- and two-argument overloads take those call
         * shapes, so these defaults matter only for named-argument calls.
         */
        fun fadeInView(view: View, duration: Int = ANIMATION_DURATION_SHORT, listener: AppAnimListener? = null) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            ViewCompat.animate(view)
                    .alpha(1f)
                    .setDuration(duration.toLong())
                    .setListener(object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View) = listener?.onAnimationStart() ?: Unit
                        override fun onAnimationEnd(view: View) = listener?.onAnimationEnd() ?: Unit
                        override fun onAnimationCancel(view: View) = listener?.onAnimationCancel() ?: Unit
                    })
        }

        /**
         * Circular reveal centred 24 dp in from the right edge and half-way down, growing from
         * radius 0 to the larger of width and height. For example, a 1080 × 200 px view at density
         * 3 centres at (1008, 100) with an end radius of 1080. The view is made visible after the
         * animator is created and just before it starts.
         */
        fun reveal(view: View, listener: AppAnimListener? = null) {
            // 24dp inset from the right edge, converted to pixels
            val offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, view.resources.displayMetrics).toInt()
            val animator = ViewAnimationUtils.createCircularReveal(
                    view,
                    view.width - offset,
                    view.height / 2,
                    0f,
                    view.width.coerceAtLeast(view.height).toFloat()
            )
            view.visibility = View.VISIBLE
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) = listener?.onAnimationStart() ?: Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = listener?.onAnimationEnd() ?: Unit
                override fun onAnimationCancel(animation: Animator) = listener?.onAnimationCancel() ?: Unit
            })
            animator.start()
        }

        fun fadeOutView(view: View?) {
            fadeOutView(view, ANIMATION_DURATION_SHORT)
        }

        fun fadeOutView(view: View?, duration: Int) {
            fadeOutView(view, duration, null)
        }

        /**
         * The view must be non-null or the !! throws. After the end callback the view is set to
         * GONE but keeps alpha 0, which fadeInView resets. A cancel reports nothing and leaves the
         * view visible at whatever alpha it had reached.
         */
        fun fadeOutView(view: View?, duration: Int = ANIMATION_DURATION_SHORT, listener: AppAnimListener? = null) {
            ViewCompat.animate(view!!)
                    .alpha(0f)
                    .setDuration(duration.toLong())
                    .setListener(object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View) = listener?.onAnimationStart() ?: Unit
                        override fun onAnimationCancel(view: View) = Unit
                        override fun onAnimationEnd(view: View) {
                            listener?.onAnimationEnd()
                            view.visibility = View.GONE
                        }
                    })
        }
    }
}
