/*
 * Drives the about screen's list under Robolectric and checks the intent each tap starts. The test
 * registers a mail handler, builds the activity, lays the RecyclerView out by hand so row holders
 * exist, then taps every row. It taps the three header links first and then the four action rows.
 * The click helper ties the steps together: it finds the row, clicks either the whole row or a
 * view inside it, runs the main looper for a second, and takes the next started activity from the
 * shadow application.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synotro.safeguardvpn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Passing R.id.card_view taps the whole row. Any other id is looked up inside the row, which
     * is how the header's three links are reached.
     */
    private fun click(list: RecyclerView, position: Int, id: Int): Intent {
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == R.id.card_view) row else row.findViewById<View>(id)).performClick()
        // Advancing the clock by one second lets work posted or delayed by the click run before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun headerAndRowsSendTheirIntents() {
        // an email app, so that sendEmail finds a handler for mailto:
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("mail.app", "mail.app.Compose"))
        // The filter needs CATEGORY_DEFAULT as well as the mailto scheme, because implicit
        // activity resolution only matches filters that carry the default category.
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("mail.app", "mail.app.Compose"),
            IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. Measuring
        // and laying out into a 480 by 2000 area gives all five rows a bound holder.
        list.measure(0, 0); list.layout(0, 0, 480, 2000)

        // The five items are the header at position 0 and the email, privacy policy, FAQ and share
        // rows at positions 1 to 4.
        assertEquals(5, list.adapter!!.itemCount)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getString(R.string.app_name), header.findViewById<TextView>(R.id.appname_textview).text)

        // Each header link is expected to start an intent whose data string is that page's
        // address.
        assertEquals("https://www.facebook.com/example.page", click(list, 0, R.id.container_facebook).dataString)
        assertEquals("https://instagram.com/example.user", click(list, 0, R.id.container_instagram).dataString)
        assertEquals("https://twitter.com/example_user", click(list, 0, R.id.container_twitter).dataString)

        // The email row must send ACTION_SENDTO with a one-element EXTRA_EMAIL array holding the
        // dev_email string.
        val email = click(list, 1, R.id.card_view)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf(activity.getString(R.string.dev_email)), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(activity.getString(R.string.privacy_policy_link), click(list, 2, R.id.card_view).dataString)
        // The FAQ row opens FaqActivity by explicit component rather than by action.
        assertEquals(FaqActivity::class.java.name, click(list, 3, R.id.card_view).component!!.className)
        // Sharing goes through a chooser. The text to share sits in the wrapped EXTRA_INTENT, and
        // it must contain the details?id= query for this package.
        val share = click(list, 4, R.id.card_view)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals(true, text.contains("details?id=" + app.packageName))
    }
}
