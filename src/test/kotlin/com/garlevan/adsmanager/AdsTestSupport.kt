/*
 * Helpers shared by the ad tests. audiencesJson builds the config JSON for one network. fetch and
 * fetchConfig run AdManager.fetchAudiences against a MockWebServer and wait for its callback.
 * settleUntil and settle move Robolectric's main looper forward so posted work runs. goOffline
 * clears the active network, and showsAdBox searches a view tree for the "Ad" label.
 */
package com.garlevan.adsmanager

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlevan.adsmanager.server.model.Audiences
import com.norriro.utils.AppGithubAuth
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ad config the GitHub-contents server gives for one network, every format enabled. */
fun audiencesJson(net: String, enabled: Boolean = true, interval: Int = 0): String {
    // Sections for admob, max and unity carry unit ids, and sections for ironSource and the else
    // branch carry placement names; for "fan" the banner becomes
    // {"placement_name":"fan-place","enabled":true}.
    val unit = """{"unit_id":"$net-unit","enabled":true}"""
    val place = """{"placement_name":"$net-place","enabled":true}"""
    // Any name that is not matched, "fan" included, gets the placement-style body with native and
    // native_banner.
    val body = when (net) {
        "admob", "max" -> """{"app_open":$unit,"banner":$unit,"native":$unit,"interstitial":$unit,"rewarded":$unit}"""
        "unity" -> """{"game_id":"game","banner":$unit,"interstitial":$unit,"rewarded":$unit}"""
        "ironsource" -> """{"app_key":"key","banner":$place,"interstitial":$place,"rewarded_video":$place}"""
        else -> """{"banner":$place,"native":$place,"native_banner":$place,"interstitial":$place,"rewarded":$place}"""
    }
    // enabled and interval go at the top level and the body sits under the network's own name;
    // audiencesJson("admob", interval = 3) gives "interval":3, and AdManagerTest checks that
    // value.
    return """{"audience":"$net","enabled":$enabled,"interval":$interval,"networks":{"$net":$body}}"""
}

/** Runs the main looper (and its delayed posts) until done() or a timeout. */
fun settleUntil(done: () -> Boolean) {
    // The wait is capped at 10 s and then simply returns, so callers must assert afterwards.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each pass moves the looper clock 200 ms forward, running any delayed posts that are due;
        // the short sleep gives background threads time to post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(5)
    }
}

/**
 * Moves the clock a fixed 2 s, for cases with no callback to wait on.
 */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

/** fetchAudiences against the server; returns what reached the callback. */
fun fetch(server: MockWebServer, baseUrl: String = server.url("/").toString()): Pair<Audiences?, Throwable?> {
    var result: Pair<Audiences?, Throwable?>? = null
    // The token, owner, repo and path passed here are what AdManagerTest checks in the recorded
    // request.
    AdManager.fetchAudiences(RuntimeEnvironment.getApplication(), AppGithubAuth(baseUrl, "tok", "owner", "repo", "android/audiences")) { a, e ->
        result = a to e
    }
    settleUntil { result != null }
    // If the callback never ran before the timeout, this throws instead of returning.
    return result!!
}

fun fetchConfig(server: MockWebServer, json: String): Audiences? {
    // Queues one response, which the next request consumes.
    server.enqueue(MockResponse().setBody(json))
    return fetch(server).first
}

fun goOffline() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network makes the code see no connection until the network info is set back.
    shadowOf(cm).setActiveNetworkInfo(null)
}

/** True when the view tree holds the stand-in's placeholder box (a TextView reading "Ad"). */
fun showsAdBox(view: View?): Boolean = when (view) {
    is TextView -> view.text?.toString() == "Ad"
    is ViewGroup -> (0 until view.childCount).any { showsAdBox(view.getChildAt(it)) }
    else -> false
}
