/*
 * Robolectric tests of the library's ad components running with no real ad network. They cover the
 * app-open manager after a config fetch, each banner and native view built from XML or from code,
 * and the loading view, loading dialog and gradient helpers. Each test runs the main looper
 * through settleUntil, then checks the callbacks and, through showsAdBox, the placeholder box in
 * each view tree. tearDown resets AdPlacementIds with an empty Audiences so the config fetched in
 * one test does not carry into the next.
 */
package com.garlevan.adsmanager

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlevan.adsmanager.admob.enums.TemplateType
import com.garlevan.adsmanager.admob.formats.AdMobBannerView
import com.garlevan.adsmanager.admob.formats.AdMobNativeView
import com.garlevan.adsmanager.admob.listener.AdMobNativeListener
import com.garlevan.adsmanager.admob.listener.AdMobViewLoadCallback
import com.garlevan.adsmanager.fan.format.FbAdBannerView
import com.garlevan.adsmanager.fan.format.FbAdNativeBannerView
import com.garlevan.adsmanager.fan.format.FbAdNativeView
import com.garlevan.adsmanager.fan.listener.FanAdListener
import com.garlevan.adsmanager.fan.listener.FanNativeAdListener
import com.garlevan.adsmanager.ironsource.dialog.IronSourceDrawableVector
import com.garlevan.adsmanager.ironsource.dialog.IronSourceLoadingDialog
import com.garlevan.adsmanager.ironsource.format.IronSourceBannerView
import com.garlevan.adsmanager.ironsource.listener.IronSourceBannerListener
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.garlevan.adsmanager.server.model.Audiences
import com.garlevan.adsmanager.util.AdPlacementIds
import com.garlevan.adsmanager.view.LoadingView
import com.google.android.gms.ads.AdRequest
import com.wang.avi.AVLoadingIndicatorView
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdFormatsTest {
    /**
     * A new activity is created for each test; setup() takes it through create, start and resume.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Clears the global placement ids, which fetchConfig fills as a side effect.
     */
    @After
    fun tearDown() = AdPlacementIds.setup(Audiences())

    @Test
    fun appOpenAdLoadsThenShowsAndIsDismissed() {
        // The server is only needed for the fetch. fetchConfig waits for the fetch callback, so
        // shutting the server down right after it is fine.
        val server = MockWebServer().apply { start() }
        fetchConfig(server, audiencesJson("admob"))
        server.shutdown()
        var loaded = false
        // The test never calls a load method, so it expects the manager to begin loading as soon
        // as it is constructed.
        val manager = AppOpenManager(RuntimeEnvironment.getApplication(), loadCallback = object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() { loaded = true }
        })
        settleUntil { loaded }
        val events = mutableListOf<String>()
        manager.forceShowAdIfAvailable(activity, object : AdShowFullscreenCallback() {
            override fun onAdShowedFullScreenContent() { events += "shown" }
            override fun onAdDismissedFullScreenContent() { events += "dismissed" }
        })
        settleUntil { "dismissed" in events }
        // The ad is expected to be shown and then dismissed in that order, with no user action in
        // between.
        assertEquals(listOf("shown", "dismissed"), events)
        // The shared showing flag must be cleared again once the ad has been dismissed.
        assertFalse(AppOpenManager.isShowingAds)
    }

    @Test
    fun xmlAdViewsLoadTheirPlaceholderAd() {
        val loaded = mutableListOf<String>()
        // Gives the banner view its unit id and animation flag the way inflated XML would.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.banner_unit_id, "banner-unit")
            .addAttribute(R.attr.banner_animation, "true").build()
        val adMobBanner = AdMobBannerView(activity, attrs)
        assertEquals(View.GONE, adMobBanner.findViewById<View>(R.id.banner_container).visibility)
        adMobBanner.addListener(object : AdMobViewLoadCallback() {
            override fun onAdLoaded() { loaded += "admob banner" }
        })
        adMobBanner.loadAd(AdRequest.Builder().build())

        val adMobNative = AdMobNativeView(activity, TemplateType.MEDIUM_TOP)
        adMobNative.setUnitId("native-unit")
        adMobNative.addListener(object : AdMobNativeListener() {
            override fun onAdLoaded() { loaded += "admob native" }
        })
        adMobNative.loadAd()
        // showAd is called right after loadAd, before the looper has run, so nothing has loaded
        // yet at that point.
        adMobNative.showAd()

        // Makes a native listener that records the given name, so the two FAN native views can
        // each report under their own label.
        val fanListener = { name: String -> object : FanNativeAdListener { override fun onAdLoaded() { loaded += name } } }
        val fbBanner = FbAdBannerView(activity).apply {
            setBannerPlacementId("p")
            adListener(object : FanAdListener { override fun onAdLoaded() { loaded += "fan banner" } })
            loadAd()
        }
        val fbNative = FbAdNativeView(activity).apply { setAdUnitId("p"); adListener(fanListener("fan native")); loadAd() }
        val fbNativeBanner = FbAdNativeBannerView(activity).apply { setAdUnitId("p"); adListener(fanListener("fan native banner")); loadAd() }
        val ironSource = IronSourceBannerView(activity).apply {
            setPlacementName("p")
            addListener(object : IronSourceBannerListener { override fun onBannerAdLoaded() { loaded += "ironsource banner" } })
            loadAd(activity)
        }
        // Waits until all six views have reported. The check below uses a set because the order of
        // callbacks across networks is not fixed.
        settleUntil { loaded.size == 6 }

        assertEquals(setOf("admob banner", "admob native", "fan banner", "fan native", "fan native banner", "ironsource banner"), loaded.toSet())
        // Each view's tree must now hold the "Ad" TextView.
        listOf(adMobBanner, adMobNative, fbBanner, fbNative, fbNativeBanner, ironSource).forEach { assertTrue(showsAdBox(it)) }
        assertEquals(View.VISIBLE, adMobBanner.findViewById<View>(R.id.banner_container).visibility)
    }

    @Test
    fun loadingViewAndIronSourceLoadingDialogShow() {
        // The first child of the loading view must contain the indicator with id indicator_view.
        assertTrue(LoadingView.get(activity).getChildAt(0).findViewById<View>(R.id.indicator_view) is AVLoadingIndicatorView)
        val dialog = IronSourceLoadingDialog.init(activity).setText("Loading").build()
        dialog.show()
        // ShadowDialog records the most recently shown dialog, so this checks the dialog that was
        // just built.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        dialog.hide()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Built without setText, to check the default text.
        val bare = IronSourceLoadingDialog.init(activity).build()
        val content = bare.window()!!.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Child 1 of the dialog's content root is the label, and it must be empty when no text was
        // set.
        assertEquals("", (content.getChildAt(1) as TextView).text.toString())
        val shape = IronSourceDrawableVector.setupShape(activity).backgroundColors(intArrayOf(Color.RED, Color.BLUE)).apply()
        // Two background colours are expected to give a linear gradient in layer 0 of the returned
        // LayerDrawable.
        assertEquals(GradientDrawable.LINEAR_GRADIENT, ((shape as LayerDrawable).getDrawable(0) as GradientDrawable).gradientType)
    }
}
