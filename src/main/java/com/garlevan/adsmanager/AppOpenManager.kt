/*
 * Loads and shows an app open ad through either AdMob or AppLovin MAX, chosen by the network
 * string in AdPlacementIds. Construction runs init(), which either builds a MAX ad and starts
 * loading it or calls fetchAd() for AdMob. The first constructor also registers for activity
 * callbacks, to track the current activity, and for process lifecycle events, so that each
 * ON_START tries showAdIfAvailable(). The second constructor skips that registration, so ads
 * appear only through forceShowAdIfAvailable(). Network callbacks report to the stored load and
 * show callbacks and flip the shared isShowingAds flag, which keeps a second ad from showing over
 * one already on screen.
 */
package com.garlevan.adsmanager

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.norriro.utils.AppLogDebug
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.garlevan.adsmanager.util.AdLoadedStatus
import com.garlevan.adsmanager.util.AdPlacementIds

class AppOpenManager :
    LifecycleEventObserver, ActivityLifecycleCallbacks {
    /**
     * Activity the AdMob ad is shown on; kept up to date by the activity callbacks below or set
     * directly by forceShowAdIfAvailable().
     */
    private var currentActivity: Activity? = null
    private var mAdmobAppOpenAd: AppOpenAd? = null
    private var mMaxAppOpenAd: MaxAppOpenAd? = null

    /**
     * Load state for the AdMob path only: WAITING at the start of fetchAd(), DONE on load, and
     * FAILED on a load error or when fetchAd() skips loading. The MAX path never updates it.
     */
    private var mAppOpenAdLoaded: AdLoadedStatus = AdLoadedStatus.NONE
    /**
     * Both constructors assign this before init(), and fetchAd() checks isInitialized before
     * loading.
     */
    private lateinit var myApplication: Application
    private var isDebugTestAds: Boolean = false
    /**
     * Set only by the second constructor; with the first constructor it stays null, so load
     * results are not reported to anyone.
     */
    private var loadCallback: AdLoadFullscreenCallback? = null
    /**
     * Replaced on every show attempt; the ON_START path passes null, which clears any callback
     * left from an earlier forced show.
     */
    private var showCallback: AdShowFullscreenCallback? = null


    constructor(
        application: Application,
        isDebugTestAds: Boolean = false
    ) {
        myApplication = application
        this.isDebugTestAds = isDebugTestAds
        init()
        // Lets the activity callbacks keep currentActivity pointing at the latest activity, which
        // the AdMob show needs.
        myApplication.registerActivityLifecycleCallbacks(this)
        // Process-wide lifecycle: ON_START fires when the whole app returns to the foreground, not
        // once per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // Does not register for activity or process lifecycle events; ads are shown on demand only.
    constructor(
        application: Application,
        isDebugTestAds: Boolean = false,
        loadCallback: AdLoadFullscreenCallback?
    ) {
        myApplication = application
        this.isDebugTestAds = isDebugTestAds
        this.loadCallback = loadCallback
        init()
    }


    /**
     * Builds a fresh request with default settings each time it is read.
     */
    private val adRequest: AdRequest
        get() = AdRequest.Builder().build()

    private fun init() {
        AppLogDebug.d("APP_OPEN_INITIALIZED", "Open App Init()")
        // Both flags must be on; otherwise no ad object is created and the load callback receives
        // a failure message.
        if (AdPlacementIds.AD_ENABLED && AdPlacementIds.APP_OPEN_ENABLED) {
            // A network string other than "max" or "admob" creates no ad and reports nothing.
            when (AdPlacementIds.AD_NETWORK) {
                "max" -> {
                    // With an empty MAX unit id, mMaxAppOpenAd stays null, and later show attempts
                    // on the MAX path return early.
                    if (AdPlacementIds.MAX_APP_OPEN_UNIT_ID.isNotEmpty()) {
                        mMaxAppOpenAd =
                            MaxAppOpenAd(AdPlacementIds.MAX_APP_OPEN_UNIT_ID, myApplication)
                        mMaxAppOpenAd!!.setListener(object : MaxAdListener {
                            override fun onAdLoaded(ad: MaxAd) {
                                loadCallback?.onAdLoaded()
                            }

                            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                                loadCallback?.onAdFailed(error.message)
                            }

                            override fun onAdDisplayed(ad: MaxAd) {
                                isShowingAds = true
                                showCallback?.onAdShowedFullScreenContent()
                            }

                            override fun onAdClicked(ad: MaxAd) {
                                showCallback?.onAdClicked()
                            }

                            // Clears the shown flags and starts loading the next MAX ad right
                            // away, so one is ready for the next show.
                            override fun onAdHidden(ad: MaxAd) {
                                AdManager.isAppOpenAdShowed = false
                                mAdmobAppOpenAd = null
                                isShowingAds = false
                                mMaxAppOpenAd?.loadAd()
                                showCallback?.onAdDismissedFullScreenContent()
                            }

                            // A failed display also starts a reload before the error is reported.
                            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                                mMaxAppOpenAd?.loadAd()
                                showCallback?.onAdFailedToShowFullScreenContent(error.message)
                            }
                        })
                        mMaxAppOpenAd?.loadAd()
                    }
                }

                "admob" -> {
                    fetchAd()
                }
            }
        } else {
            loadCallback?.onAdFailed("Ad not enabled")
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            showAdIfAvailable()
        }
    }

    /**
     * Request an ad
     */
    fun fetchAd() {
        mAppOpenAdLoaded = AdLoadedStatus.WAITING
        // Have unused ad, no need to fetch another.
        if (!isAdAvailable() && AdPlacementIds.ADMOB_APP_OPEN_UNIT_ID.isNotEmpty()) {
            AppLogDebug.d("ADMOB_IS_INITIALIZED", "Open App fetchAd()")
            // On success the ad is stored, so isAdAvailable() becomes true and showAdIfAvailable()
            // can display it. On failure the status becomes FAILED and the shared shown flag is
            // cleared.
            val appOpenAdLoadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    super.onAdLoaded(appOpenAd)
                    mAdmobAppOpenAd = appOpenAd
                    mAppOpenAdLoaded = AdLoadedStatus.DONE
                    this@AppOpenManager.loadCallback?.onAdLoaded()
                    Log.d("ADMOB_IS_INITIALIZED", "Open App onAdLoaded()")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    mAppOpenAdLoaded = AdLoadedStatus.FAILED
                    loadCallback?.onAdFailed(loadAdError.message)
                    Log.d(
                        "ADMOB_IS_INITIALIZED",
                        "Open App onAdFailedToLoad( " + loadAdError.message + " )"
                    )
                    AdManager.isAppOpenAdShowed = false
                }
            }
            AppLogDebug.d("ADMOB_IS_INITIALIZED", "load()")
            // Example: with isDebugTestAds true, the companion's fixed unit id is loaded instead
            // of the configured AdMob id.
            val adUnit =
                if (isDebugTestAds) mAppOpenTestUnitId else AdPlacementIds.ADMOB_APP_OPEN_UNIT_ID
            if (::myApplication.isInitialized) {
                AppOpenAd.load(
                    myApplication,
                    adUnit,
                    adRequest,
                    appOpenAdLoadCallback
                )
            }
        } else {
            // Reached when an ad is already held or the AdMob unit id is empty; in both cases the
            // load callback gets a failure and the status is set to FAILED.
            loadCallback?.onAdFailed("Ad not available")
            mAppOpenAdLoaded = AdLoadedStatus.FAILED
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun forceShowAdIfAvailable(
        activity: Activity,
        showCallback: AdShowFullscreenCallback? = null
    ) {
        // Sets the tracked activity so the ad shows on the caller's activity even when lifecycle
        // callbacks were never registered.
        this.currentActivity = activity
        this.showCallback = showCallback
        this.showAdIfAvailable(showCallback)
    }

    /**
     * Dispatches on AD_NETWORK. It shows the held ad when no other ad is showing; otherwise it
     * starts a load so that a later call can show one.
     */
    private fun showAdIfAvailable(showCallback: AdShowFullscreenCallback? = null) {
        this.showCallback = showCallback
        if (AdPlacementIds.AD_ENABLED) {
            when (AdPlacementIds.AD_NETWORK) {
                "admob" -> {
                    // If the app open ad is already showing, do not show the ad again.
                    if (!isShowingAds && isAdAvailable()) {
                        // The callback is attached just before showing, so it captures the
                        // showCallback of this call.
                        mAdmobAppOpenAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    AdManager.isAppOpenAdShowed = false
                                    mAdmobAppOpenAd = null
                                    showCallback?.onAdFailedToShowFullScreenContent(adError.message)
                                }

                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    isShowingAds = true
                                    showCallback?.onAdShowedFullScreenContent()
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    AdManager.isAppOpenAdShowed = false
                                    mAdmobAppOpenAd = null
                                    isShowingAds = false
                                    // Only the automatic ON_START path, where showCallback is
                                    // null, refetches after dismissal; forced shows do not refetch
                                    // here.
                                    if (showCallback == null) {
                                        fetchAd()
                                    }
                                    showCallback?.onAdDismissedFullScreenContent()
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()

                                }
                            }
                        mAdmobAppOpenAd?.show(currentActivity!!)
                    } else {
                        // Example: on the first ON_START, before any load has finished,
                        // mAdmobAppOpenAd is null, so this starts a fetch and nothing is shown.
                        fetchAd()
                    }
                }

                "max" -> {
                    this.mMaxAppOpenAd ?: return
                    // No MAX show or load is attempted until the AppLovin SDK reports that it is
                    // initialized.
                    if (!AppLovinSdk.getInstance(myApplication).isInitialized) return
                    // If the app open ad is already showing, do not show the ad again.
                    if (!isShowingAds && isAdAvailable()) {
                        // If MaxAd is already loaded, then show it. If not, then load it.
                        if (mMaxAppOpenAd!!.isReady) {
                            // isReady tells a loaded MAX ad apart from an instance that merely
                            // exists, since isAdAvailable() is true whenever the instance exists.
                            mMaxAppOpenAd?.showAd(AdPlacementIds.MAX_APP_OPEN_UNIT_ID)
                        } else {
                            mMaxAppOpenAd?.loadAd()

                        }
                    } else {
                        mMaxAppOpenAd?.loadAd()
                    }
                }
            }
        } else {
            // Reports the disabled state through the load callback, not through the show callback
            // passed in.
            loadCallback?.onAdFailed("Ad not enabled")
        }

    }


    /** Check if ad exists and can be shown. */
    private fun isAdAvailable(): Boolean {
        // True when either network's ad object exists; for MAX this is the instance created in
        // init(), not a loaded ad.
        return mAdmobAppOpenAd != null || mMaxAppOpenAd != null
    }

    /**
     * Each activity callback except onActivityDestroyed records the activity passed in as the
     * current one; onActivityDestroyed clears it.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity

    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    companion object {
        /**
         * Fixed unit id used in place of the configured one when isDebugTestAds is set.
         */
        private const val mAppOpenTestUnitId = "ca-app-pub-3940256099942544/6300978111"
        /**
         * Shared across all instances. It is set when a fullscreen ad appears and cleared when it
         * closes, so an ad from one manager blocks others from showing.
         */
        var isShowingAds = false
    }

}
