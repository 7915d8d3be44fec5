/*
 * Checks that the FAQ screen's back button finishes the activity in two network states: first with
 * the connectivity Robolectric reports by default, then with no active network at all.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.synotro.safeguardvpn.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqActivityTest {
    /**
     * Builds a fresh activity on each call, taps back, and drains the main looper. Draining lets
     * any posted callback, and the finish it leads to, run before isFinishing is read.
     */
    private fun backCloses() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.back_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesOnlineAndOffline() {
        // online: the ad config is unknown, so ads are off and the show fails
        backCloses()
        // offline: the ad manager reports no connection
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network leaves nothing for a connectivity check to find, so the second run
        // takes the offline path.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        backCloses()
    }
}
