/*
 * Tests where the splash screen sends the user. The network helper sets the connectivity service's
 * active network and also sends a sticky CONNECTIVITY_ACTION broadcast, so both ways of reading
 * the state agree. setUp clears any AdManager instance left over. Online, a first run goes
 * straight to TermsActivity and sets isOpenAppLoaded, while a run after agreement waits briefly
 * before opening MainActivity. Offline, a network error dialog appears and its negative button
 * closes the splash without starting anything.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.garlevan.adsmanager.AdManager
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.SafeGuardVPNApp
import com.synotro.safeguardvpn.utils.Constants
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    /** The sticky network broadcast the splash's receiver gets on registering, with the service to match. */
    @Suppress("DEPRECATION")
    private fun network(online: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        // Both the available flag and the state follow online, so an offline network is neither
        // available nor connected.
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name),
            ConnectivityManager.TYPE_WIFI, 0, online, state)
        shadowOf(cm).setActiveNetworkInfo(info)
        // EXTRA_NO_CONNECTIVITY is true only in the offline case.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !online))
    }

    @Before
    fun setUp() = AdManager.clearInstance() // a manager left by another test, as by an earlier start in the process

    @Test
    fun onlineGoesToTermsOnFirstRunThenToMainOnceAgreed() {
        // the hidden config gives no URL: the fetch reports it through its callback, ads stay off,
        // the app-open load fails and the splash still moves on
        assertFalse(Constants.GITHUB_OUR_API_URL.startsWith("http"))
        network(online = true)
        // Resetting the static flag first means the check after the run proves this splash set it.
        SafeGuardVPNApp.isOpenAppLoaded = false
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idle()
        assertEquals(TermsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)
        assertTrue(SafeGuardVPNApp.isOpenAppLoaded)

        // With the agreement stored, the next splash must go to MainActivity instead of
        // TermsActivity.
        AppPreferences.instance.isUserConfirmAgreement = true
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idle()
        // Nothing has started right after idle because the route to MainActivity is delayed.
        // Advancing the clock by 150 ms is enough for it to fire.
        assertNull(shadowOf(app).nextStartedActivity)
        looper.idleFor(Duration.ofMillis(150))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun offlineShowsNetworkErrorAndOkCloses() {
        network(online = false)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        looper.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.network_error_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text)
        // The dialog's negative button is expected to finish the splash without opening any
        // screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        looper.idle()
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
