/*
 * Tests for the native ad view, which loads one ad description from a MockWebServer and fills its
 * layout according to the ad's type. An app ad opens its store page and an Instagram ad opens the
 * account, and each reports a click to the listener. Each test records listener calls as strings
 * in order, so it can check which callbacks fired and how often. A listener can be passed to
 * load() or registered beforehand with addAdListener; the failure and offline paths are checked
 * too.
 */
package com.obriria.inapp.view

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.norriro.utils.AppBase
import com.norriro.utils.AppGithubAuth
import com.obriria.inapp.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InAppNativeAdViewTest {
    private val server = MockWebServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .also { AppBase.initialize(it.application) }
    private val view = InAppNativeAdView(activity)
    /**
     * Holds listener calls in the order they arrive; tests clear it before a second load.
     */
    private val events = mutableListOf<String>()
    private val listener = object : InAppNativeAdView.NativeAdViewListener {
        override fun onAdClick() { events += "click" }
        override fun onAdLoaded() { events += "loaded" }
        override fun onNoInternet(error: String) { events += "offline" }
        override fun onAdFailed(error: String?) { events += "failed: $error" }
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The last argument becomes the path after contents/ in the request.
     */
    private fun auth(url: String = server.url("/").toString()) = AppGithubAuth(url, "t", "o", "r", "android/inappad/x")

    /**
     * Polls until at least one event is recorded or 5 s pass, idling the main looper between 20 ms
     * sleeps. Unlike the list-dialog wait, there is no final idle after the loop.
     */
    private fun waitForEvent() {
        val end = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the text of a TextView in the ad view by id.
     */
    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun appKindShowsAppAndOpensStore() {
        server.enqueue(MockResponse().setBody("""{"type":"app","available":true,"app":{"name":"Promo",
            "description":"Body","package_name":"p.app","call_to_install":"Get","price":"Free","rated_stars":4.5}}"""))
        view.load(auth(), listener)
        waitForEvent()

        assertEquals("/repos/o/r/contents/android/inappad/x", server.takeRequest().path)
        // A successful load reports exactly one "loaded" and nothing else.
        assertEquals(listOf("loaded"), events)
        assertEquals("Promo", text(R.id.inapp_ad_headline))
        assertEquals("Body", text(R.id.inapp_ad_body))
        assertEquals("Get", text(R.id.inapp_ad_call_to_action))
        view.findViewById<TextView>(R.id.inapp_ad_call_to_action).performClick()
        assertEquals(listOf("loaded", "click"), events)
        // The app ad's call to action opens the market details URI built from package_name,
        // started from the application context.
        assertEquals("market://details?id=p.app", shadowOf(activity.application).nextStartedActivity.dataString)
        server.enqueue(MockResponse().setBody("""{"type":"app","available":true,"app":{"name":"Again"}}"""))
        events.clear()
        view.load(auth(), listener)
        waitForEvent()
        // Loading a second ad into the same view leaves a single child, so new content replaces
        // the old instead of stacking.
        assertEquals(1, view.childCount)
    }

    @Test
    fun instagramKindShowsAccountAndOpensIt() {
        server.enqueue(MockResponse().setBody("""{"type":"instagram","available":true,"instagram":{"name":"Page",
            "username":"someone","short_description":"Hello","call_to_action":"Follow"}}"""))
        view.addAdListener(listener)
        view.load(auth())
        waitForEvent()

        assertEquals(listOf("loaded"), events)
        assertEquals("Page", text(R.id.ig_headline_text))
        // The username is shown with an "@" in front.
        assertEquals("@someone", text(R.id.ig_username_text))
        view.findViewById<TextView>(R.id.ig_call_to_action).performClick()
        assertEquals(listOf("loaded", "click"), events)
        // Clicking the call to action opens the account's web URL, built from the username.
        assertEquals("https://instagram.com/someone", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    fun unavailableAdAndNoUrlFail() {
        server.enqueue(MockResponse().setBody("""{"type":"app","available":false}"""))
        view.load(auth(), listener)
        waitForEvent()
        // An ad marked unavailable fails with the exact message "App is not available" and reports
        // no "loaded".
        assertEquals(listOf("failed: App is not available"), events)

        events.clear()
        // This load passes no listener, yet the failure is still recorded, so the listener from
        // the earlier load is kept.
        view.load(auth(url = "no url"))
        waitForEvent()
        assertEquals(1, events.size)
        assertTrue(events[0].startsWith("failed: "))
    }

    @Test
    fun offlineReachesAddedListener() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        view.addAdListener(listener)
        view.load(auth())

        // The offline event is already there without any looper wait, and no request reaches the
        // server.
        assertEquals(listOf("offline"), events)
        assertEquals(0, server.requestCount)
    }
}
