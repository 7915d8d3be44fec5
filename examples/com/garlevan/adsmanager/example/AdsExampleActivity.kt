/*
 * Drives the ads library as one fixed chain on a single screen. The audiences fetch comes first,
 * and its callback moves to the UI thread to create the manager. The manager's ready callback
 * posts loadAds, which starts the banner and native loads and sets the interstitial load callback
 * before calling loadInterstitial. A loaded interstitial is shown at once, and its dismissal loads
 * the rewarded ad, whose load callback shows it. Every callback writes one line through note into
 * a TextView placed above the banner and native containers.
 */
package com.garlevan.adsmanager.example

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.garlevan.adsmanager.AdManager
import com.garlevan.adsmanager.listener.AdBannerCallback
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdNativeCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowRewardedCallback
import com.garlevan.adsmanager.util.AdPlacementIds
import com.garlevan.adsmanager.util.RewardItem
import com.norriro.utils.AppBase
import com.norriro.utils.AppGithubAuth

/**
 * The ads library end to end (see README, "Ads example"): fetches the config from the GitHub-contents
 * server given by -Dads.example.server, creates the manager, loads a banner and a native ad, then shows
 * an interstitial and a rewarded ad. Each step is written on screen.
 */
class AdsExampleActivity : Activity() {
    /**
     * Receives every status line; it is set in onCreate before any callback that calls note can
     * run.
     */
    private lateinit var log: TextView
    /**
     * Assigned only inside the audiences callback; loadAds and both show methods read it, so none
     * of them may run before that assignment.
     */
    private lateinit var manager: AdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppBase.initialize(application)
        // A vertical stack holding the log text on top, then the banner container, then the native
        // container, in the order they are added.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        log = TextView(this)
        val banner = FrameLayout(this)
        val native = FrameLayout(this)
        root.addView(log)
        root.addView(banner)
        root.addView(native)
        setContentView(root)

        // Falls back to a local server on port 8000 when the system property is not set.
        val server = System.getProperty("ads.example.server", "http://127.0.0.1:8000/")
        val auth = AppGithubAuth(server, "", "example", "ads", "android/audiences")
        // The callback may arrive off the main thread, so everything that touches views or creates
        // the manager is wrapped in runOnUiThread.
        AdManager.fetchAudiences(this, auth) { audiences, error ->
            runOnUiThread {
                // With null audiences and no error the line reads "config: none"; trim drops the
                // trailing space left by the empty error text.
                note("config: ${audiences?.audience ?: "none"} ${error?.message ?: ""}".trim())
                manager = AdManager.getInstance(this) {
                    note("manager ready: ${AdPlacementIds.AD_NETWORK}")
                    // with ads off, this runs before getInstance returns: load once manager is set
                    log.post { loadAds(banner, native) }
                }
            }
        }
    }

    private fun loadAds(banner: FrameLayout, native: FrameLayout) {
        manager.loadBanner(banner, object : AdBannerCallback() {
            override fun onAdLoaded() = note("banner loaded")
            override fun onAdFailed(error: String?) = note("banner failed: $error")
        })
        // The listener is passed by name, so any other optional parameters of loadNative keep
        // their defaults.
        manager.loadNative(this, native, listener = object : AdNativeCallback() {
            override fun onAdLoaded() = note("native loaded")
            override fun onAdFailed(error: String?) = note("native failed: $error")
        })
        // Set before loadInterstitial so the load result has a callback to reach; a successful
        // load goes straight to showInterstitial.
        manager.mAdLoadInterstitialCallback = object : AdLoadFullscreenCallback() {
            override fun onAdLoaded() = showInterstitial()
            override fun onAdFailed(error: String?) = note("interstitial failed: $error")
        }
        manager.loadInterstitial()
    }

    private fun showInterstitial() {
        // Cleared before showing, so any later interstitial load result no longer triggers another
        // show.
        manager.mAdLoadInterstitialCallback = null
        manager.showInterstitial(this, hasInterval = false, listener = object : AdShowFullscreenCallback() {
            override fun onAdShowedFullScreenContent() = note("interstitial shown")
            override fun onAdFailedToShowFullScreenContent(error: String?) = note("interstitial failed: $error")
            override fun onAdDismissedFullScreenContent() {
                note("interstitial dismissed")
                // The rewarded load starts only after the interstitial is dismissed, so in this
                // flow the two full-screen ads do not overlap.
                manager.loadRewardVideo(object : AdLoadFullscreenCallback() {
                    override fun onAdLoaded() = showRewarded()
                    override fun onAdFailed(error: String?) = note("rewarded failed: $error")
                })
            }
        })
    }

    private fun showRewarded() {
        manager.mAdLoadRewardedCallback = null // the reload after the show is not shown again
        manager.showRewardVideo(this, object : AdShowRewardedCallback() {
            // The reward's amount and name go on one line, e.g. "reward: 10 coins".
            override fun onAdEarnedReward(reward: RewardItem) = note("reward: ${reward.amount} ${reward.name}")
            override fun onAdFailedToShowFullScreenContent(error: String?) = note("rewarded failed: $error")
            override fun onRewardAdClosed() = note("rewarded closed")
            override fun onAdDismissedFullScreenContent() = note("rewarded closed")
        })
    }

    private fun note(line: String) {
        // The first line is appended bare and each later one after a newline, so the log never
        // starts with an empty line.
        log.append(if (log.text.isEmpty()) line else "\n$line")
    }
}
