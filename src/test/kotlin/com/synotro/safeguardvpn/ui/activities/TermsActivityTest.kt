/*
 * Checks the terms screen's two buttons and its button text. Accept stores the agreement flag,
 * opens MainActivity and finishes. Exit stores false and finishes. The label takes its declared
 * 14dp size. Each stored value is read back through AppPreferences.instance.
 */
package com.synotro.safeguardvpn.ui.activities

import android.view.View
import android.widget.TextView
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsActivityTest {
    @Test
    fun acceptStoresAgreementAndOpensMain() {
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // No looper idle follows, so storing the flag, starting MainActivity and finishing must
        // all happen inside the click itself.
        activity.findViewById<View>(R.id.accept_btn).performClick()
        assertTrue(AppPreferences.instance.isUserConfirmAgreement)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buttonTextTakesItsDeclaredSize() {
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        // accept_btn is a container; its label is the text_view child inside it.
        val text = activity.findViewById<View>(R.id.accept_btn).findViewById<TextView>(R.id.text_view)
        // textSize is in pixels as a float, so it is compared with the _14dp dimension within a
        // 0.01 tolerance.
        assertEquals(activity.resources.getDimension(R.dimen._14dp), text.textSize, 0.01f)
    }

    @Test
    fun exitStoresFalseAndCloses() {
        // Seeding true first means the false read afterwards can only come from the exit button.
        AppPreferences.instance.isUserConfirmAgreement = true
        val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.exit_btn).performClick()
        assertFalse(AppPreferences.instance.isUserConfirmAgreement)
        assertTrue(activity.isFinishing)
    }
}
