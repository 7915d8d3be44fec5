/*
 * Checks that opening the premium screen writes false to the stored primium_state flag and leaves
 * the screen open rather than finishing it.
 */
package com.synotro.safeguardvpn.ui.activities

import com.norriro.utils.AppPrefsHelper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetPremiumActivityTest {
    @Test
    fun opensAndLeavesPremiumUnpaid() {
        // Seeding true first means the false read afterwards can only come from the screen itself.
        AppPrefsHelper.with().writeBoolean("primium_state", true)
        val activity = Robolectric.buildActivity(GetPremiumActivity::class.java).setup().get()

        assertFalse(AppPrefsHelper.with().readBoolean("primium_state"))
        assertFalse(activity.isFinishing)
    }
}
