/*
 * Tests for the recommended-app card and the two adapters that list apps. The card is filled
 * through setters and styles and rendered by apply(). The adapters are given item lists, attached
 * to a RecyclerView in the activity, and laid out by idling the main looper before their rows are
 * read. Install counts are formatted in short form, and the horizontal adapter drops unavailable
 * apps and the app's own package.
 */
package com.obriria.inapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norriro.utils.AppBase
import com.obriria.inapp.adapter.InAppHorizontalAdapter
import com.obriria.inapp.adapter.InAppVerticalAdapter
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.theme.InAppRecommendedStyles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InAppRecommendedTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { AppBase.initialize(it.application) }

    @Test
    fun cardShowsAppWithStyles() {
        // Setters only store values; apply() comes last so the card is drawn from everything that
        // has been set.
        val card = InAppRecommended(activity)
        card.setName("Name")
        card.setInstalls(1500)
        card.setStyles(InAppRecommendedStyles.Builder(activity).withAllTextTypeface(R.font.ar_font).build())
        card.apply()

        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.inapp_ll_content).visibility)
        assertEquals("Name", card.findViewById<TextView>(R.id.inapp_tv_name).text)
        // 1500 installs are shown in short form as "1.5k".
        assertEquals("1.5k", card.findViewById<TextView>(R.id.inapp_tv_installs).text)
        assertNotNull(card.findViewById<TextView>(R.id.inapp_call_to_action).typeface)
        val container = card.findViewById<CardView>(R.id.inapp_cv_container)
        // Radius and elevation come from the styles, and only their being non-negative is checked.
        assertTrue(container.radius >= 0f && container.cardElevation >= 0f)
    }

    @Test
    fun verticalAdapterBindsAppWithoutRatingOrInstalls() {
        val adapter = InAppVerticalAdapter(activity, null)
        // The model sets only name, package and availability, so rating and installs keep their
        // defaults.
        adapter.setItems(listOf(AppModel(name = "Bare", packageName = "a.bare", available = true)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Idling lays out the RecyclerView so its first child row exists.
        shadowOf(Looper.getMainLooper()).idle()
        // A model with no install count shows "0" rather than an empty label.
        assertEquals("0", list.getChildAt(0).findViewById<TextView>(R.id.inapp_tv_installs).text)
    }

    @Test
    fun horizontalAdapterListsOthersAndReportsIconClick() {
        val adapter = InAppHorizontalAdapter(activity)
        adapter.setItems(arrayListOf(
            AppModel(name = "Shown", packageName = "a.shown", available = true),
            AppModel(name = "Off", packageName = "a.off", available = false),
            AppModel(name = "Self", packageName = activity.packageName, available = true)))
        var clicked: Pair<String, Int>? = null
        adapter.setOnCallToActionClickListener(object : InAppOnCallToActionClickListener {
            override fun onClick(pkg: String, index: Int) { clicked = pkg to index }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        // Of three items, only the available app from another package is kept, so itemCount is 1.
        assertEquals(1, adapter.itemCount)
        assertEquals("Shown", list.getChildAt(0).findViewById<TextView>(R.id.inapp_tv_name).text)
        // The name is 9 sp, so its pixel size is 9 × scaledDensity; with scaledDensity 1.0 that is
        // 9 px.
        assertEquals(9f * activity.resources.displayMetrics.scaledDensity,
            list.getChildAt(0).findViewById<TextView>(R.id.inapp_tv_name).textSize)
        list.getChildAt(0).findViewById<View>(R.id.av_inapp_icon).performClick()
        // The icon click is reported only after a second of looper time, so the callback is
        // checked after this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("a.shown" to 0, clicked)
    }
}
