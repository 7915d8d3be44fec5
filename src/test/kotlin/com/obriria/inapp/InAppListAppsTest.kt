/*
 * Tests for the in-app list dialog, fed by a MockWebServer that stands in for the repository
 * contents endpoint. Each test queues a response, builds the dialog through InAppListApps with an
 * auth object pointing at the server, and polls the main looper until the listener hears back. It
 * checks the request's path and headers, the filtering of the app list, the bottom-sheet mode, the
 * empty-list redirect, failure reporting and the offline message. A new server per test is shut
 * down after each one.
 */
package com.obriria.inapp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norriro.utils.AppBase
import com.norriro.utils.AppGithubAuth
import com.obriria.inapp.enums.InAppDialogMode
import com.obriria.inapp.listener.InAppListAppsListener
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InAppListAppsTest {
    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { AppBase.initialize(it.application) }
    /**
     * Three entries: one available app from another package, one marked unavailable, and one with
     * the test app's own package. Only the first should be listed.
     */
    private val apps = """[
        {"name":"Shown","package_name":"a.shown","available":true,"rated_stars":4.5,"installs":1500},
        {"name":"Off","package_name":"a.off","available":false,"rated_stars":4.0,"installs":10},
        {"name":"Self","package_name":"${activity.packageName}","available":true,"rated_stars":4.0,"installs":10}]"""
    private var received: List<AppModel>? = null
    private var failure: String? = null
    private val listener = object : InAppListAppsListener {
        override fun onResponse(response: List<AppModel>) { received = response }
        override fun onFailure(error: String) { failure = error }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The second auth argument ends up as "token t" in the Authorization header, and the third and
     * fourth fill the owner and repository segments of the request path.
     */
    private fun build(mode: InAppDialogMode, url: String = server.url("/").toString()): InAppListApps =
        InAppListApps.with(activity, AppGithubAuth(url, "t", "o", "r", "android/inapp")).addListener(listener)

    /**
     * The response arrives on a background thread, so this idles the main looper every 20 ms until
     * the condition holds or 5 s pass. A timeout does not fail by itself; the later assertions do.
     * The last idle flushes work posted just as the condition turned true.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first search that returns the first view of the given type that passes the test, or
     * null if none does.
     */
    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean = { true }): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    private fun list(dialog: Dialog) = find(dialog.window!!.decorView, RecyclerView::class.java)!!

    @Test
    fun dialogShowsAvailableAppsOfOthers() {
        server.enqueue(MockResponse().setBody(apps))
        build(InAppDialogMode.NORMAL).build(InAppDialogMode.NORMAL)
        waitFor { received != null }

        val request = server.takeRequest()
        assertEquals("/repos/o/r/contents/android/inapp", request.path)
        assertEquals("application/vnd.github.raw+json", request.getHeader("Accept"))
        assertEquals("token t", request.getHeader("Authorization"))
        // Only "a.shown" reaches the listener, so the unavailable app and the app's own package
        // are filtered out before onResponse.
        assertEquals(listOf("a.shown"), received!!.map { it.packageName })
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(1, list(dialog).adapter!!.itemCount)
        assertEquals(View.VISIBLE, list(dialog).visibility)
    }

    @Test
    fun bottomSheetExpandsAndCallToActionReachesListener() {
        server.enqueue(MockResponse().setBody(apps))
        var clicked: Pair<String, Int>? = null
        build(InAppDialogMode.SHEET_BOTTOM)
            .setOnCallToActionClickListener(object : InAppOnCallToActionClickListener {
                override fun onClick(pkg: String, index: Int) { clicked = pkg to index }
            })
            .build(InAppDialogMode.SHEET_BOTTOM)
        val dialog = ShadowDialog.getLatestDialog()
        // The sheet binds its rows after the response, so the wait also needs list children before
        // a row can be clicked.
        waitFor { received != null && list(dialog).childCount > 0 }

        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // In sheet mode the bottom sheet is expected fully expanded, not collapsed.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        list(dialog).getChildAt(0).findViewById<View>(R.id.inapp_call_to_action).performClick()
        assertEquals("a.shown" to 0, clicked)
    }

    @Test
    fun emptyListClosesDialogAndOpensMoreApps() {
        server.enqueue(MockResponse().setBody("[]"))
        build(InAppDialogMode.NORMAL).build(InAppDialogMode.NORMAL)
        val dialog = ShadowDialog.getLatestDialog()
        // An empty list never calls onResponse; instead the dialog closes by itself.
        waitFor { !dialog.isShowing }
        // The extra 300 ms lets the delayed start of the developer page run before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(null, received)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/dev"))
    }

    @Test
    fun serverErrorAndNoUrlReachListener() {
        server.enqueue(MockResponse().setResponseCode(500))
        build(InAppDialogMode.NORMAL).build(InAppDialogMode.NORMAL)
        waitFor { failure != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        failure = null
        // A 204 response with no body is also reported through onFailure and closes the dialog.
        server.enqueue(MockResponse().setResponseCode(204))
        build(InAppDialogMode.NORMAL).build(InAppDialogMode.NORMAL)
        waitFor { failure != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        failure = null
        // A URL that cannot be parsed fails before any request is made, so requestCount stays at 2
        // (the 500 and the 204 only).
        build(InAppDialogMode.NORMAL, url = "no url").build(InAppDialogMode.NORMAL)
        waitFor { failure != null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun offlineShowsNoConnectionWithoutRequest() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the dialog still shows, but with the connection error text and
        // without contacting the server.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        build(InAppDialogMode.NORMAL).build(InAppDialogMode.NORMAL)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val message = find(dialog.window!!.decorView, TextView::class.java) {
            it.text == activity.getString(R.string.inapp_error_connection)
        }!!
        assertTrue(message.isShown)
        assertEquals(0, server.requestCount)
    }
}
