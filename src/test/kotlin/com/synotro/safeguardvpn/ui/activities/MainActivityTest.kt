/*
 * Exercises the main VPN screen under Robolectric. It covers connecting after the VPN permission
 * is granted, the speed and duration readouts, disconnect confirmation, config errors, switching
 * servers, the exit dialog and the side menu. setUp stops any running tunnel, drains the looper
 * and builds a fresh activity for each test. tapConnectAndGrant is the shared step that taps
 * connect, checks the permission request and feeds back RESULT_OK. Results are read from the
 * screen's text views, shadow dialogs and toasts, while the shared looper is advanced by fixed
 * durations so delayed work runs.
 */
package com.synotro.safeguardvpn.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.ui.models.Server
import com.synotro.safeguardvpn.ui.views.RippleBackground
import com.synotro.safeguardvpn.utils.Constants
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shared main-looper handle that every test advances by hand with idle or idleFor.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Set in setUp for each test; configErrorsAreReported replaces it on each pass of its loop.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        VPNLaunchHelper.stopOpenVpn() // the stand-in's state outlives a test
        // Runs what stopping the tunnel posted, so those updates land before the new activity
        // exists rather than on it.
        looper.idle()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Taps connect and grants the VPN permission the app asks for. */
    private fun tapConnectAndGrant() {
        activity.findViewById<View>(R.id.img_connect).performClick()
        // The tap is expected to go through startActivityForResult for the VPN permission. If
        // nothing was started, this is null and the test fails on it.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Constants.REQUEST_VPN_PERMISSION, request.requestCode)
        // Feeding RESULT_OK back with the same request code delivers onActivityResult, which is
        // what lets the connection go on.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun connectsAfterPermissionShowsSpeedsAndDisconnectsOnConfirm() {
        val states = mutableListOf<String>()
        val ripple = activity.findViewById<RippleBackground>(R.id.ripple_bg)
        // At every VPN state change, records the status text and whether the ripple runs. The
        // expected list is exactly two changes: connecting with the ripple on, then connected with
        // it off.
        val listener = VpnStatus.StateListener { _, _ -> states.add("${text(R.id.connection_state)} ${ripple.isRippleAnimationRunning}") }
        VpnStatus.addStateListener(listener)
        tapConnectAndGrant()
        looper.idleFor(Duration.ofSeconds(1))
        // The listener is registered on VpnStatus statically, so it is removed here to keep later
        // steps and tests from firing it.
        VpnStatus.removeStateListener(listener)
        assertEquals(listOf("${app.getString(R.string.connecting)} true", "${app.getString(R.string.connected)} false"), states)
        assertEquals("us.vpn.example.com", text(R.id.server_ip))
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(text(R.id.duration_time).matches(Regex("00:00:0[12]"))) // counted from the connect (animation frames move the clock)

        VpnStatus.updateByteCount(4096, 1024) // as the service reports the tunnel's totals
        looper.idle()
        // Worked example: 4096 bytes over the one-second interval is 4.096 kB, which shows rounded
        // as "4.1 kB/s"; 1024 bytes shows as "1.0 kB/s". Units are decimal kilobytes.
        assertEquals("4.1 kB/s", text(R.id.downloading_speed))
        assertEquals("1.0 kB/s", text(R.id.uploading_speed))

        // A tap while connected must ask for confirmation through an AlertDialog instead of
        // disconnecting at once.
        activity.findViewById<View>(R.id.img_connect).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.connection_close_confirm), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Confirming disconnects the tunnel, and the duration readout must fall back to its zero
        // string.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertEquals(app.getString(R.string.disconnected), text(R.id.connection_state))
        assertEquals(app.getString(R.string.duration_time_zero), text(R.id.duration_time))
    }

    @Test
    fun configErrorsAreReported() {
        // a config that isn't there, then a file with no remote line
        for ((ovpn, error) in listOf("missing.ovpn" to "missing.ovpn", "ar_font.ttf" to "No remote server in the config")) {
            // Saving the server before the activity is built makes this ovpn name the config that
            // the next connect reads.
            AppPreferences.instance.saveServer(Server("US", "", ovpn, "user", "pass"))
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            tapConnectAndGrant()
            looper.idleFor(Duration.ofSeconds(1))
            val toast = ShadowToast.getTextOfLatestToast()
            // Both cases must toast a message that starts with app_error and contains the expected
            // detail: the file name for the missing file, the no-remote text for the other. The
            // screen must stay disconnected.
            assertTrue(toast, toast.startsWith(app.getString(R.string.app_error)) && toast.contains(error))
            assertEquals(app.getString(R.string.disconnected), text(R.id.connection_state))
        }
    }

    @Test
    fun serverChosenInTheListShowsOnReturnAndReconnects() {
        // Connecting first makes the later server change a reconnect rather than a first connect.
        tapConnectAndGrant()
        looper.idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.optimal_server_btn).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // The server button is expected to open ServerActivity for a result with
        // REQUEST_SERVER_CHANGE.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ServerActivity::class.java.name, request.intent.component!!.className)
        assertEquals(Constants.REQUEST_SERVER_CHANGE, request.requestCode)

        // The choice is written to preferences before the result arrives, as the server list does.
        // The result itself carries no intent data.
        AppPreferences.instance.saveServer(Server("DE", "", "DE.ovpn", "user", "pass"))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("DE", activity.findViewById<View>(R.id.optimal_server_btn).findViewById<TextView>(R.id.text_view).text)
        assertEquals("de.vpn.example.com", text(R.id.server_ip))
        // After the switch the button shows DE, the address follows the new server, and the state
        // is connected again.
        assertEquals(app.getString(R.string.connected), text(R.id.connection_state))
    }

    @Test
    fun exitDialogButtons() {
        // Back press is expected to show a custom exit dialog. The helper returns it after
        // checking that it is showing.
        fun exitDialog(): AlertDialog {
            @Suppress("DEPRECATION") activity.onBackPressed()
            looper.idle() // the promo's fetch fails quietly: the address is hidden
            return (ShadowDialog.getLatestDialog() as AlertDialog).also { assertTrue(it.isShowing) }
        }
        exitDialog().let {
            // The rate button must open the store page for this package through a market: VIEW
            // intent, without closing the dialog or the screen.
            it.findViewById<View>(R.id.rate_button)!!.performClick()
            val rate = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, rate.action)
            assertEquals(Uri.parse("market://details?id=${app.packageName}"), rate.data)
            // The negative button only dismisses the dialog; the activity keeps running.
            it.findViewById<View>(R.id.negative_button)!!.performClick()
            assertFalse(it.isShowing)
            assertFalse(activity.isFinishing)
        }
        // The positive button on a second dialog finishes the activity.
        exitDialog().findViewById<View>(R.id.positive_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuAboutRowOpensAbout() {
        activity.findViewById<View>(R.id.menu).performClick()
        // Depth-first search of a view tree that returns the first ListView found, or null when
        // there is none.
        fun listIn(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        looper.idle()
        // The menu opens as a dialog. Its first list row is tapped and is expected to lead to
        // AboutActivity once the looper runs.
        listIn(ShadowDialog.getLatestDialog().window!!.decorView)!!.getChildAt(0).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(AboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
