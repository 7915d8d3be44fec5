/*
 * Tests for the press and fade animations and for starting activities from a view. The view is
 * attached to the activity's content, so intents started through it appear on the activity's
 * shadow. Animations are driven by advancing the main looper a fixed number of milliseconds, and
 * the end callbacks and visibility changes are checked after that.
 */
package com.norriro.utils.animation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.norriro.utils.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The press animation hands on to its callback; activities start through AppAnimFile. */
@RunWith(RobolectricTestRunner::class)
class AnimationTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A 100×100 view inside the activity's content gives the animations a laid-out target and a
     * context that is the activity.
     */
    private val view = View(activity).also { activity.setContentView(FrameLayout(activity).apply { addView(it, 100, 100) }) }

    /**
     * Advances the main looper's clock by ms, running the animation frames and delayed posts due
     * in that time.
     */
    private fun run(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun pressAnimationEndsInTheCallbackAndActivitiesStart() {
        var done = false
        AppAnimHelper.with(view).commit { done = true }
        // 300 ms of looper time is enough for the press animation to finish and call the callback.
        run(300)
        assertTrue(done)
        assertTrue(AppAnimFile.startActivitySafely(view, Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"))))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https://example.com", started.dataString)
        // The started intent carries FLAG_ACTIVITY_NEW_TASK in addition to its data.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        AppAnimFile.startActivitySafely(view, Intent(Intent.ACTION_VIEW))
        // An intent with no data is recorded as a start that carries a non-null options bundle.
        assertTrue(shadowOf(activity).nextStartedActivityForResult.options != null)
    }

    @Test
    fun startWithoutAHandlerToastsAndAnswersFalse() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With activity checking on, the unknown action cannot resolve, so the call answers false
        // and shows the not-found toast.
        assertFalse(AppAnimFile.startActivitySafely(view, Intent("no.such.ACTION")))
        assertEquals(activity.getString(R.string.application_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun filteredViewEndsAtOnceAndFadesToggleVisibility() {
        var ended = false
        AppAnimHelper.with(view).setFilteredView(view).commit(object : AppAnimListener {
            override fun onAnimationEnd() { ended = true }
        })
        // With the filtered view set to the animated view itself, the end callback has already run
        // before the looper is advanced.
        assertTrue(ended)
        AppAnimHelper.fadeOutView(view)
        run(300)
        // Fading out ends with the view GONE rather than only transparent.
        assertEquals(View.GONE, view.visibility)
        AppAnimHelper.fadeInView(view)
        // Fading in makes the view VISIBLE at once, and alpha reaches 1 only after the animation
        // time has passed.
        assertEquals(View.VISIBLE, view.visibility)
        run(300)
        assertEquals(1f, view.alpha)
    }
}
