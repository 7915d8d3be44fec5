/*
 * Animates views in two ways: a chainable scale builder and static helpers in the companion
 * object. A builder comes from with(view), is adjusted by its setters and is started by one of the
 * commit overloads. Commit keeps the returned ViewPropertyAnimatorCompat so that cancel can stop
 * it, and that animator's end callback calls cancel before it notifies the caller. The companion
 * helpers fade, slide, reveal or play a random YoYo technique on a view, and they pass lifecycle
 * events to an optional AppAnimListener where one is given.
 */
package com.synotro.safeguardvpn.utils.animation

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

/**
 * Builder for a scale animation on view. It defaults to 100 ms, scale 0.9 and
 * AppCustomInterpolator, and each setter returns this for chaining.
 */
class AppAnimHelper constructor(private val view: View?) {

    /**
     * Only setFilteredView writes this field; the commit overloads read isFilteredView, not the
     * view kept here.
     */
    private var filteredView: View? = null
    private var scaleX = 0.0f
    private var scaleY = 0.0f
    private var duration = 0
    private lateinit var interpolator: Interpolator
    private var animListener: AppAnimListener? = null
    /**
     * Holds the animator from the latest commit that actually animated, so cancel can reach it. It
     * stays null until such a commit runs.
     */
    private var animationViewCompat: ViewPropertyAnimatorCompat? = null
    private var isFilteredView: Boolean = false

    /**
     * Runs after the property initializers, so the zero values above are replaced before any
     * setter or commit can run.
     */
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
        // when the filtered view is the animated view itself, commit skips the animation
        isFilteredView = (view == filteredView)
        return this
    }

    fun scaleX(value: Float): AppAnimHelper {
        this.scaleX = value
        return this
    }

    fun scaleY(value: Float): AppAnimHelper {
        this.scaleY = value
        return this
    }

    /**
     * The value is in milliseconds and is converted to Long when commit builds the animator.
     */
    fun setDuration(value: Int): AppAnimHelper {
        this.duration = value
        return this
    }

    fun setInterpolator(value: Interpolator): AppAnimHelper {
        this.interpolator = value
        return this
    }

    fun commit(listener: (() -> Unit)? = null): AppAnimHelper {
        // view must be non-null here or the !! throws. Unlike the listener overload, this one
        // animates even when the filtered view is the animated view itself.
        animationViewCompat = ViewCompat.animate(view!!)
                .setDuration(duration.toLong())
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setInterpolator(interpolator)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {

                    }

                    // Calls cancel on the stored animator at the end, then runs the optional
                    // lambda. Cancel and start events are ignored in this overload.
                    override fun onAnimationEnd(view: View) {
                        cancel()
                        listener?.invoke()

                    }

                    override fun onAnimationCancel(view: View) {

                    }
                })
        return this
    }

    /**
     * When the filtered view is the animated view itself, nothing animates, and onAnimationEnd is
     * called at once, before this method returns.
     */
    fun commit(listener: AppAnimListener): AppAnimHelper {
        // The callbacks below read this field, not the parameter, so a later commit on the same
        // builder redirects events from an earlier, still-running animation to the newer listener.
        this.animListener = listener
        if (!isFilteredView) {
            animationViewCompat = ViewCompat.animate(view!!)
                    .setDuration(duration.toLong())
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .setInterpolator(interpolator)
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
            // In this branch no new animator is built, so cancel stops any animator left by an
            // earlier commit. onAnimationStart is never called here.
            cancel()
            animListener?.onAnimationEnd()

        }

        return this
    }

    /**
     * Does nothing until a commit has created an animator.
     */
    fun cancel() {
        animationViewCompat?.cancel()
    }

    companion object {
        /**
         * These are mutable and are read as default arguments at each call, so changing them
         * affects later fadeInView and fadeOutView calls that omit a duration.
         */
        var ANIMATION_DURATION_SHORT = 150
        var ANIMATION_DURATION_MEDIUM = 400
        var ANIMATION_DURATION_LONG = 800

        private fun randInt(min: Int, max: Int): Int {

            // A new Random is created on every call. nextInt(8) + 1 with min 1 and max 8 gives 1
            // to 8.
            val rand = Random()

            // nextInt is normally exclusive of the top value,
            // so add 1 to make it inclusive
            return rand.nextInt(max - min + 1) + min
        }

        /**
         * Accepts a null view, but either commit that animates then throws on view!!.
         */
        fun with(view: View?): AppAnimHelper {
            return AppAnimHelper(view)
        }

        /**
         * randInt(1, 8) selects one of eight techniques with equal chance. Each plays for 700 ms
         * with 1 or 2 repeats, and any Throwable is printed rather than rethrown.
         */
        fun loadRandomAnimation(adView: ViewGroup?) {
            try {
                when (randInt(1, 8)) {
                    1 -> YoYo.with(Techniques.Flash)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView)

                    2 -> YoYo.with(Techniques.FadeIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView)
                    3 -> YoYo.with(Techniques.Landing)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView)

                    4 -> YoYo.with(Techniques.FlipInX)
                            .duration(700)
                            .repeat(1)
                            .playOn(adView)
                    5 -> YoYo.with(Techniques.Shake)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView)
                    6 -> YoYo.with(Techniques.BounceIn)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView)
                    7 -> YoYo.with(Techniques.RubberBand)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView)

                    8 -> YoYo.with(Techniques.StandUp)
                            .duration(700)
                            .repeat(2)
                            .playOn(adView)

                }
            } catch (e: Throwable
            ) {
                e.printStackTrace()
            }
        }


        fun slideUp(view: View) {
            // The view is made visible first so that the slide can be seen. It starts one view
            // height below its place and ends in place.
            view.visibility = View.VISIBLE
            val animate = TranslateAnimation(
                    0f,  //fromXDelta
                    0f,  //toXDelta
                    view.height.toFloat(),  //fromYDelta
                    0f
            ) //toYDelta
            animate.duration = 500
            // fillAfter keeps the final frame after the 500 ms run. If the view has not been laid
            // out, its height is 0 and nothing moves.
            animate.fillAfter = true
            view.startAnimation(animate)
        }

        /**
         * slides the view down by its own height
         *
         * @param view
         */
        fun slideDown(view: View) {
            // Visibility is not changed, so the view stays visible; only its drawing is shifted
            // down by its height, and fillAfter holds it there.
            val animate = TranslateAnimation(
                    0f,  //fromXDelta
                    0f,  //toXDelta
                    0f,  //fromYDelta
                    view.height.toFloat()
            ) //toYDelta
            animate.duration = 500
            animate.fillAfter = true
            view.startAnimation(animate)

        }

        /**
         * fade in view animation
         *
         * @param view     view to fade in
         * @param duration duration in milliseconds
         */
        @JvmOverloads
        fun fadeInView(view: View, duration: Int = ANIMATION_DURATION_SHORT, listener: AppAnimListener? = null) {
            view.visibility = View.VISIBLE
            // Alpha is reset to 0 so the fade always starts from fully transparent, even when the
            // view was already showing.
            view.alpha = 0.0f
            ViewCompat.animate(view).alpha(1.0f).setDuration(duration.toLong())
                    .setListener(object : ViewPropertyAnimatorListener {
                        override fun onAnimationStart(view: View) {
                            listener?.onAnimationStart()
                        }

                        override fun onAnimationEnd(view: View) {
                            listener?.onAnimationEnd()
                        }

                        override fun onAnimationCancel(view: View) {
                            listener?.onAnimationCancel()
                        }

                    })
        }

        /**
         * reveal circular which effect like android lollipop
         *
         * @param view target View to reveal
         */
        fun reveal(view: View, listener: AppAnimListener? = null) {

            // The reveal centre sits 24dp in from the right edge, halfway down the view. For a
            // 400x100 px view at density 2, the margin is 48, so cx = 352, cy = 50 and finalRadius
            // = 400.
            val finalRadius =
                    (view.width.coerceAtLeast(view.height)).toFloat()

            val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f, view.resources.displayMetrics
            ).toInt()
            val cx = view.width - margin
            val cy = view.height / 2
// create the animator for this view (the start radius is zero)
            val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius)

// make the view visible and start the animation
            view.visibility = View.VISIBLE
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                    listener?.onAnimationEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    listener?.onAnimationCancel()
                }

                override fun onAnimationStart(animation: Animator) {
                    listener?.onAnimationStart()
                }
            })
            // The view is already visible when the reveal starts, and the listener gets start, end
            // and cancel events but nothing on repeat.
            anim.start()
        }

        /**
         * fade out view animation
         *
         * @param view     view to fade out
         * @param duration duration in milliseconds
         */
        @JvmOverloads
        fun fadeOutView(view: View?, duration: Int = ANIMATION_DURATION_SHORT, listener: AppAnimListener? = null) {
            // Throws if view is null. On end, the listener is notified first and then the view is
            // set to GONE; a cancelled fade does neither and leaves the view at its partial alpha.
            ViewCompat.animate(view!!).alpha(0.0f).setDuration(duration.toLong()).setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View) {
                    listener?.onAnimationStart()
                }

                override fun onAnimationEnd(view: View) {
                    listener?.onAnimationEnd()
                    view.visibility = View.GONE
                }

                override fun onAnimationCancel(view: View) {

                }

            })
        }
    }

}
