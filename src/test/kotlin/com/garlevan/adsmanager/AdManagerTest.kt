/*
 * Robolectric tests of AdManager working end to end against a MockWebServer. A config is fetched
 * from a GitHub-contents style path into AdPlacementIds, then getInstance initialises the SDK for
 * that network, and the load and show callbacks of each format are checked. servesEveryFormat runs
 * the same banner, native, interstitial and rewarded sequence for each network. Other tests cover
 * initialising twice, showing while still loading, loading a banner twice into one container, ads
 * turned off, the show interval, going offline, and fetch errors. setUp and tearDown start the
 * server, initialise AppBase, and clear the singleton and placement ids so tests do not share
 * state.
 */
package com.garlevan.adsmanager

import android.app.Activity
import android.net.ConnectivityManager
import android.widget.FrameLayout
import com.garlevan.adsmanager.fan.AudienceNetworkHelper
import com.garlevan.adsmanager.fan.listener.FanInterstitialAdListener
import com.garlevan.adsmanager.fan.listener.FanRewardedAdListener
import com.garlevan.adsmanager.listener.AdBannerCallback
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdNativeCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowRewardedCallback
import com.garlevan.adsmanager.server.model.Audiences
import com.garlevan.adsmanager.util.AdPlacementIds
import com.garlevan.adsmanager.util.RewardItem
import com.norriro.utils.AppBase
import com.norriro.utils.AppGithubAuth
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * Started in setUp and shut down in tearDown; each fetch in a test uses one response queued on
     * it.
     */
    private val server = MockWebServer()
    private lateinit var activity: Activity
    /**
     * Nullable so tearDown clears the singleton only when a test has actually created one.
     */
    private var manager: AdManager? = null

    @Before
    fun setUp() {
        server.start()
        AppBase.initialize(RuntimeEnvironment.getApplication()) // as the app's Application does
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // Clears the singleton so the next getInstance initialises again from the fresh config.
        manager?.clearInstance()
        AdPlacementIds.setup(Audiences())
        server.shutdown()
    }

    private fun start(json: String): AdManager {
        // The fetch must yield a config before getInstance runs, because initialisation reads the
        // placement ids it sets.
        assertNotNull(fetchConfig(server, json))
        var initialised = false
        manager = AdManager.getInstance(activity) { initialised = true }
        settleUntil { initialised }
        // settleUntil returns quietly when it times out, so the init callback is asserted here.
        assertTrue("init callback", initialised)
        return manager!!
    }

    private fun showInterstitial(m: AdManager, hasInterval: Boolean = false): List<String> {
        val events = mutableListOf<String>()
        m.showInterstitial(activity, hasInterval, object : AdShowFullscreenCallback() {
            override fun onAdShowedFullScreenContent() { events += "shown" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
            override fun onAdFailedToShowFullScreenContent(error: String?) { events += "failed: $error" }
            override fun onAdNoConnection(message: String?) { events += "offline: $message" }
        })
        // "shown" on its own is not a final event; the wait ends on a dismissal, a failure or an
        // offline report, whichever comes last.
        settleUntil { events.isNotEmpty() && events.last() != "shown" }
        return events
    }

    /** On one network: init, banner, native, interstitial, rewarded with its reward. */
    private fun servesEveryFormat(net: String, hasNative: Boolean) {
        val m = start(audiencesJson(net))

        val banner = FrameLayout(activity)
        var bannerLoaded = false
        m.loadBanner(banner, object : AdBannerCallback() {
            override fun onAdLoaded() { bannerLoaded = true }
        })
        settleUntil { bannerLoaded }
        assertTrue("$net banner", bannerLoaded && showsAdBox(banner))

        val native = FrameLayout(activity)
        var nativeResult: String? = null
        m.loadNative(activity, native, listener = object : AdNativeCallback() {
            override fun onAdLoaded() { nativeResult = "loaded" }
            override fun onAdFailed(error: String?) { nativeResult = "failed" }
        })
        // With native support the wait also covers the ad box, so the box is in the tree before it
        // is asserted.
        settleUntil { nativeResult != null && (!hasNative || showsAdBox(native)) }
        // Unity and ironSource have hasNative false, and their native load is expected to fail.
        assertEquals("$net native", if (hasNative) "loaded" else "failed", nativeResult)
        if (hasNative) assertTrue("$net native box", showsAdBox(native))

        var interLoaded = false
        // The interstitial load callback is set as a property before loadInterstitial runs, not
        // passed to it.
        m.mAdLoadInterstitialCallback = object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() { interLoaded = true }
        }
        m.loadInterstitial()
        settleUntil { interLoaded }
        assertEquals("$net interstitial", listOf("shown", "dismissed"), showInterstitial(m))

        var rewardLoaded = false
        m.loadRewardVideo(object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() { rewardLoaded = true }
        })
        settleUntil { rewardLoaded }
        var reward: RewardItem? = null
        var closed = false
        m.showRewardVideo(activity, object : AdShowRewardedCallback() {
            override fun onAdEarnedReward(item: RewardItem) { reward = item }
            override fun onRewardAdClosed() { closed = true }
            // Either close callback counts, so the test passes whichever one the network calls.
            override fun onAdDismissedFullScreenContent() { closed = true }
        })
        settleUntil { closed }
        // A reward must arrive with an amount above zero; a missing reward counts as 0.
        assertTrue("$net reward", (reward?.amount ?: 0) > 0)
        assertTrue("$net closed", closed)
    }

    @Test
    fun fetchAudiencesFillsPlacementIdsFromGithubContents() {
        val audiences = fetchConfig(server, audiencesJson("admob", interval = 3))
        // takeRequest returns the request made by fetchConfig above.
        val request = server.takeRequest()
        // The path is built from owner "owner", repo "repo" and path "android/audiences" given in
        // fetch, and the token "tok" becomes "token tok".
        assertEquals("/repos/owner/repo/contents/android/audiences", request.path)
        assertEquals("application/vnd.github.raw+json", request.getHeader("Accept"))
        assertEquals("token tok", request.getHeader("Authorization"))
        assertEquals("admob", audiences?.audience)
        // With the default enabled=true, both the ad flag and the app-open flag are set.
        assertTrue(AdPlacementIds.AD_ENABLED && AdPlacementIds.APP_OPEN_ENABLED)
        assertEquals("admob", AdPlacementIds.AD_NETWORK)
        assertEquals(3, AdPlacementIds.AD_INTERVAL)
        assertEquals("admob-unit", AdPlacementIds.ADMOB_INTERSTITIAL_UNIT_ID)

        var called = false
        server.enqueue(MockResponse().setBody(audiencesJson("fan")))
        // fetchAudiences2 takes an activity, and its callback receives no arguments; only its call
        // is checked.
        AdManager.fetchAudiences2(activity, AppGithubAuth(server.url("/").toString(), "t", "o", "r", "p")) { called = true }
        settleUntil { called }
        assertEquals("fan-place", AdPlacementIds.FAN_NATIVE_UNIT_ID)
    }

    @Test fun admobServesEveryFormat() = servesEveryFormat("admob", hasNative = true)
    @Test fun maxServesEveryFormat() = servesEveryFormat("max", hasNative = true)
    @Test fun fanServesEveryFormat() = servesEveryFormat("fan", hasNative = true)
    @Test fun unityServesEveryFormat() = servesEveryFormat("unity", hasNative = false)
    @Test fun ironSourceServesEveryFormat() = servesEveryFormat("ironsource", hasNative = false)

    @Test
    fun fanInitialisesAgainAndRefetchesAfterAFailedLoad() {
        // Starting, clearing and starting again checks that a second initialisation still calls
        // the init callback.
        start(audiencesJson("fan"))
        manager?.clearInstance()
        val m = start(audiencesJson("fan"))
        val cm = activity.getSystemService(ConnectivityManager::class.java)
        // Saved so the network can be restored after goOffline.
        val online = cm.activeNetworkInfo
        val events = mutableListOf<String>()
        m.mAdLoadInterstitialCallback = object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() { events += "inter loaded" }
            override fun onAdFailed(error: String?) { events += "inter failed" }
        }
        val rewarded = object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() { events += "rewarded loaded" }
            override fun onAdFailed(error: String?) { events += "rewarded failed" }
        }
        goOffline()
        m.loadInterstitial()
        m.loadRewardVideo(rewarded)
        // While offline, both loads must fail, giving two events.
        settleUntil { events.size == 2 }
        shadowOf(cm).setActiveNetworkInfo(online)
        m.loadInterstitial()
        m.loadRewardVideo(rewarded)
        // Right after the network comes back, the new loads report nothing until the looper runs,
        // so the count is still 2.
        assertEquals(2, events.size) // nothing is loaded yet
        settleUntil { events.size == 4 }
        assertEquals(listOf("shown", "dismissed"), showInterstitial(m))
        var reward: RewardItem? = null
        m.showRewardVideo(activity, object : AdShowRewardedCallback() {
            override fun onAdEarnedReward(item: RewardItem) { reward = item }
        })
        settleUntil { reward != null }
        assertNotNull(reward)
    }

    @Test
    fun fanShowWhileLoadingKeepsTheListener() {
        // Builds the FAN helper directly, without AdManager, to test its show-while-loading path.
        val fan = AudienceNetworkHelper.Builder(activity).addInterstitialUnitId("p").addRewardedVideoUnitId("p").build()
        val events = mutableListOf<String>()
        fan.loadInterstitialAd()
        // show is called before the load finishes; the test expects the listener passed to show to
        // get onAdLoaded once loading completes.
        fan.showInterstitialAd(object : FanInterstitialAdListener { override fun onAdLoaded() { events += "inter" } })
        fan.loadRewardedVideoAd()
        fan.showRewardedVideoAd(object : FanRewardedAdListener { override fun onAdLoaded() { events += "rewarded" } })
        settleUntil { events.size == 2 }
        assertEquals(listOf("inter", "rewarded"), events)
    }

    @Test
    fun admobBannerLoadedTwiceInOneContainerReplacesTheFirst() {
        val m = start(audiencesJson("admob"))
        val banner = FrameLayout(activity)
        var loaded = 0
        repeat(2) { m.loadBanner(banner, object : AdBannerCallback() { override fun onAdLoaded() { loaded++ } }) }
        settleUntil { loaded == 2 }
        // After two loads into one container only one child remains, so the second banner replaced
        // the first.
        assertEquals(1, banner.childCount)
    }

    @Test
    fun adsOffFailEveryFormatAndStillInitialise() {
        // Ads are turned off in the config, yet start still needs the init callback to fire.
        val m = start(audiencesJson("admob", enabled = false))
        var bannerError: String? = null
        m.loadBanner(FrameLayout(activity), object : AdBannerCallback() {
            override fun onAdFailed(error: String?) { bannerError = error }
        })
        // This is checked without settling, so with ads off the failure reaches the callback at
        // once.
        assertEquals("Failed to load ad", bannerError)
        assertEquals(listOf("failed: Failed to load ad"), showInterstitial(m))
    }

    @Test
    fun interstitialShowsOnlyOnceTheIntervalIsReached() {
        // With interval 2 the first interval-gated show is refused and the second one shows.
        val m = start(audiencesJson("unity", interval = 2))
        m.loadInterstitial()
        // A fixed settle is used because the load callback is not set in this test, so there is
        // nothing to wait on.
        settle()
        assertEquals(listOf("failed: No interval"), showInterstitial(m, hasInterval = true))
        assertEquals(listOf("shown", "dismissed"), showInterstitial(m, hasInterval = true))
    }

    @Test
    fun offlineReportsNoConnectionAndLoadsFailWithNetworkError() {
        val m = start(audiencesJson("admob"))
        goOffline()
        var noConnection: String? = null
        m.loadBanner(FrameLayout(activity), object : AdBannerCallback() {
            override fun onAdNoConnection(error: String?) { noConnection = error }
        })
        // Offline, the banner reports the no-network string at once, without settling.
        assertEquals(activity.getString(R.string.no_network_found_txt), noConnection)
        var loadError: String? = null
        m.loadRewardVideo(object : AdLoadFullscreenCallback() {
            override fun onAdFailed(error: String?) { loadError = error }
        })
        settleUntil { loadError != null }
        assertTrue(loadError!!.contains("Network error"))
        // Offline, the interstitial gives exactly one event, and it is the offline report.
        assertTrue(showInterstitial(m).single().startsWith("offline"))
    }

    @Test
    fun serverErrorOrAddressThatIsNoUrlReachTheCallback() {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 response gives neither config nor error to the callback, and ads stay disabled.
        assertEquals(null to null, fetch(server))
        assertFalse(AdPlacementIds.AD_ENABLED)

        // A base address that is not a URL reaches the callback as an IllegalArgumentException.
        val (audiences, error) = fetch(server, baseUrl = "no url")
        assertNull(audiences)
        assertTrue(error is IllegalArgumentException)
        var called = false
        AdManager.fetchAudiences2(activity, AppGithubAuth("no url", "t", "o", "r", "p")) { called = true }
        // Checked without settling, so with a bad address the callback runs at once.
        assertTrue(called)
    }
}
