/*
 * Picks one ad network from the remote setting AdPlacementIds.AD_NETWORK, which can be ironsource,
 * max, unity, admob or fan, and matched without regard to case. It starts that network once, in
 * the constructor, then sends every banner, native, interstitial and rewarded request to that
 * network's helper or SDK. Network callbacks write three shared status fields: mInitializeAd,
 * mInterstitialAdLoaded and mRewardedAdLoaded. The show and native paths poll these fields on a
 * main-looper Handler before they display anything. AdPlacementIds is read when the manager is
 * built, so the fetchAudiences result has to be in place before the first getInstance call if it
 * is to choose the network.
 */
package com.garlevan.adsmanager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.norriro.utils.AppBase
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppLogDebug
import com.norriro.utils.AppResourcesCompat
import com.norriro.utils.AppUtils
import com.norriro.utils.client.AppRetrofitClientApi
import com.garlevan.adsmanager.admob.AdMobHelper
import com.garlevan.adsmanager.admob.enums.AdMobSize
import com.garlevan.adsmanager.admob.enums.TemplateType
import com.garlevan.adsmanager.admob.listener.AdInitializationListener
import com.garlevan.adsmanager.admob.listener.AdMobInterstitialLoadCallback
import com.garlevan.adsmanager.admob.listener.AdMobNativeListener
import com.garlevan.adsmanager.admob.listener.AdMobRewardedLoadCallback
import com.garlevan.adsmanager.admob.listener.AdMobViewLoadCallback
import com.garlevan.adsmanager.admob.templates.AdMobNativeTemplateStyle
import com.garlevan.adsmanager.fan.AudienceNetworkHelper
import com.garlevan.adsmanager.fan.format.FanNativeTemplateStyle
import com.garlevan.adsmanager.fan.listener.FanAdListener
import com.garlevan.adsmanager.fan.listener.FanInterstitialAdListener
import com.garlevan.adsmanager.fan.listener.FanNativeAdListener
import com.garlevan.adsmanager.fan.listener.FanRewardedAdListener
import com.garlevan.adsmanager.ironsource.IronSourceHelper
import com.garlevan.adsmanager.ironsource.format.IronSourceAdUnits
import com.garlevan.adsmanager.ironsource.format.IronSourceBannerAdSizes
import com.garlevan.adsmanager.ironsource.format.IronSourcePlacement
import com.garlevan.adsmanager.ironsource.listener.IronSourceBannerListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceInitializationListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceInterstitialListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceRewardedVideoListener
import com.garlevan.adsmanager.listener.AdBannerCallback
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdNativeCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowRewardedCallback
import com.garlevan.adsmanager.preference.AdPreferences
import com.garlevan.adsmanager.server.client.RetrofitClient
import com.garlevan.adsmanager.server.model.Audiences
import com.garlevan.adsmanager.util.AdLoadedStatus
import com.garlevan.adsmanager.util.AdPlacementIds
import com.garlevan.adsmanager.util.RewardItem
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.pow

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * activity is the one used for SDK setup, view inflation, the connectivity check and preferences.
 * After initialization finishes, interstitialPreload starts an interstitial load; rewardedPreload
 * starts a rewarded load only when interstitialPreload is false, so at most one preload runs.
 * initCallback marks the end of network setup, or runs straight away when ads are disabled.
 */
class AdManager(private val activity: Activity, val interstitialPreload: Boolean = false, val rewardedPreload: Boolean = false, val initCallback: (()-> Unit)? = null) {

    /**
     * Both consent fields are set only on the admob path, by checkAdmobConsent and loadForm; as
     * lateinit properties they throw if they are read before then.
     */
    private lateinit var consentForm: ConsentForm
    private lateinit var consentInformation: ConsentInformation

    /**
     * Only the object that matches AD_NETWORK is ever created; the others stay null, so every ?.
     * call on them does nothing.
     */
    private var mMaxInterstitialAd: MaxInterstitialAd? = null
    private var mMaxRewardedAd: MaxRewardedAd? = null
    private var mAdMobHelper: AdMobHelper? = null
    private var mIronSourceHelper: IronSourceHelper? = null
    private var mFanNetworkHelper: AudienceNetworkHelper? = null

    /**
     * A new loader is built on each max loadNative call. mMaxNativeAd keeps the last loaded native
     * ad so it can be destroyed when a newer one arrives or in destroy().
     */
    private var mMaxNativeAdLoader: MaxNativeAdLoader? = null
    private var mMaxNativeAd: MaxAd? = null
    private var mMaxNativeAdView: MaxNativeAdView? = null
    /**
     * Counts failed MAX interstitial loads and sets the backoff delay in loadMaxInterstitialAd; it
     * goes up by one on each failure and is kept as a Double so it can serve directly as the
     * exponent.
     */
    private var retryAttempt = 0.0

    /**
     * The caller assigns this interstitial load callback before calling loadInterstitial; each
     * network's load listener reports its result through it.
     */
    var mAdLoadInterstitialCallback: AdLoadFullscreenCallback? = null
    /**
     * loadRewardVideo replaces this on every call, including the argument-less preload call, which
     * sets it to null.
     */
    var mAdLoadRewardedCallback: AdLoadFullscreenCallback? = null
    /**
     * showRewardVideo sets this; the MAX rewarded listener reads it when the ad is displayed,
     * clicked, closed, finished or earns a reward.
     */
    var mAdShowRewardedCallback: AdShowRewardedCallback? = null

    /**
     * Holds the polling runnable that is currently queued. The native, interstitial and rewarded
     * polls all share it, so a newer poll overwrites the reference, and the prepare step clears it
     * before showing.
     */
    private var mCurrentRunnable: Runnable? = null

    companion object {
        /**
         * Message sent to listeners when a poll finds status FAILED or NONE, or when the native
         * poll runs out of retries.
         */
        const val initializeErrorText = "Ad initialize error"

        internal val TAG: String = AdManager::class.java.canonicalName

        /**
         * A single manager per process, built by getInstance and dropped by clearInstance.
         */
        private var instance: AdManager? = null
        /**
         * While this is true, showInterstitial and showRewardVideo report failure at once, so that
         * a fullscreen ad does not stack on an app-open ad.
         */
        var isAppOpenAdShowed = false
        /**
         * Starts Google Mobile Ads directly; it does not depend on the network chosen by
         * AdManager's constructor.
         */
        fun init(context: Context) {
            MobileAds.initialize(context)
        }

        /**
         * Reads ANDROID_ID, hashes it with AppUtils.md5, and upper-cases the result under
         * Locale.ROOT so that the hex digits do not change with the device language.
         */
        fun getHashDeviceId(context: Context): String {
            val deviceId =
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return AppUtils.md5(deviceId).uppercase(Locale.ROOT)
        }

        /**
         * Loads the remote ad configuration into AdPlacementIds (AdPlacementIds.setup) and reports
         * it through callback. A base URL that is no URL reaches callback as the error.
         */
        fun fetchAudiences(context: Context, auth: AppGithubAuth, callback: ((audiences: Audiences?, error: Throwable?) -> Unit)? = null) {
            // Retrofit's baseUrl throws IllegalArgumentException for a string that is not a valid
            // HTTP URL or that lacks a trailing slash, and that exception is caught here.
            val retrofit = try {
                Retrofit.Builder()
                .baseUrl(auth.baseUrl)
                .client(
                    AppRetrofitClientApi
                        .getInstance(context)
                        .newHttpClient(auth.token)
                )
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread on any host, as Retrofit gives them on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
            } catch (e: IllegalArgumentException) {
                // This error path calls callback synchronously on the caller's thread, not through
                // the main executor.
                callback?.invoke(null, e)
                return
            }
            val service = retrofit.create(RetrofitClient::class.java)
            // owner, repo and path from auth pick the remote configuration document; the request
            // is sent with the token-bearing client built above.
            val call = service.getAudiences(auth.owner, auth.repo, auth.path)
            call.enqueue(
                object : Callback<Audiences> {
                    override fun onResponse(
                        call: Call<Audiences>?,
                        response: Response<Audiences>?
                    ) {
                        // Retrofit gives a null body for non-2xx responses or an empty body. For
                        // example, a 404 reaches callback as (null, null), with neither data nor
                        // error, and AdPlacementIds is left unchanged.
                        val audiences = response?.body()
                        if (audiences != null) {
                            // The setup runs before callback, so code inside callback already sees
                            // the new AdPlacementIds values.
                            AdPlacementIds.setup(audiences)

                            callback?.invoke(audiences, null)
                        } else {
                            callback?.invoke(null, null)
                        }
                    }

                    override fun onFailure(call: Call<Audiences>, t: Throwable) {
                        // Network or parsing failures reach callback with the Throwable and leave
                        // AdPlacementIds unchanged.
                        callback?.invoke(null, t)
                    }
                }
            )
        }

        /**
         * Sends the same request as fetchAudiences, but callback takes no arguments and runs on
         * every outcome: success, empty body, failure or a bad base URL. Only success updates
         * AdPlacementIds, so the callback means only that the fetch has finished.
         */
        fun fetchAudiences2(context: Context, auth: AppGithubAuth, callback: (() -> Unit)? = null) {
            val retrofit = try {
                Retrofit.Builder()
                .baseUrl(auth.baseUrl)
                .client(
                    AppRetrofitClientApi
                        .getInstance(context)
                        .newHttpClient(auth.token)
                )
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread on any host, as Retrofit gives them on a device.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build()
            } catch (e: IllegalArgumentException) {
                // A bad base URL calls callback synchronously here, as in fetchAudiences.
                callback?.invoke()
                return
            }
            val service = retrofit.create(RetrofitClient::class.java)
            val call = service.getAudiences(auth.owner, auth.repo, auth.path)
            call.enqueue(
                object : Callback<Audiences> {
                    override fun onResponse(
                        call: Call<Audiences>?,
                        response: Response<Audiences>?
                    ) {
                        val audiences = response?.body()
                        if (audiences != null) {
                            AdPlacementIds.setup(audiences)

                            callback?.invoke()
                        } else {
                            callback?.invoke()
                        }
                    }

                    override fun onFailure(call: Call<Audiences>, t: Throwable) {
                        callback?.invoke()
                    }
                }
            )
        }

        /**
         * Double-checked creation under the companion's lock. The arguments matter only on the
         * first build; later calls return the existing manager and ignore a different activity,
         * preload flags or callback, so a later callback is never run.
         */
        fun getInstance(activity: Activity, interstitialPreload: Boolean = false, rewardedPreload: Boolean = false, callback: (()-> Unit)? = null): AdManager = instance ?: synchronized(this) {
            instance ?: AdManager(activity, interstitialPreload, rewardedPreload, callback).also { instance = it }
        }

        /** Lets the next getInstance build a new manager, whoever built the current one. */
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * mInitializeAd is WAITING from construction until the network reports, then DONE or FAILED.
     * NONE means ads are disabled.
     */
    private var mInitializeAd: AdLoadedStatus = AdLoadedStatus.NONE
    /**
     * No code path here sets the load statuses to WAITING. They stay NONE until the first load
     * result, then turn DONE or FAILED according to the latest result.
     */
    private var mInterstitialAdLoaded: AdLoadedStatus = AdLoadedStatus.NONE
    private var mRewardedAdLoaded: AdLoadedStatus = AdLoadedStatus.NONE
    /**
     * All polling and prepare runnables run on the main thread through this Handler.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        AppLogDebug.d("AD_MANAGER", "($initCallback)")
        // With ads enabled, the status turns WAITING before the network is chosen. If AD_NETWORK
        // matches none of the five names, it stays WAITING and initCallback is never run.
        if (AdPlacementIds.AD_ENABLED) {
            mInitializeAd = AdLoadedStatus.WAITING
            if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
                initIronSource()
            } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
                initAppLovinMax()
            } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
                initUnity()
            } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
                initAdmob()
            } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
                initFan()
            }
        } else {
            // initCallback runs inside the constructor, before getInstance has stored the new
            // instance, so within the callback the companion instance field is still null.
            mInitializeAd = AdLoadedStatus.NONE
            initCallback?.invoke()
            AppLogDebug.d("AD_MANAGER", "($mInitializeAd)")
        }
    }

    /**
     * Runs the consent flow and finishes by calling callback once. The flow continues through
     * loadForm when a form is available; it calls callback directly when no form exists or when
     * the consent update request fails.
     */
    private fun checkAdmobConsent(callback: (()-> Unit)?) {
        // Set tag for under age of consent. Here false means users are not under age
        // of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setTagForUnderAgeOfConsent(false)
        // Stored in the field so that loadForm can read consentStatus after the form loads.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(callback)
                } else {
                    callback?.invoke()
                }
            },
            {
                callback?.invoke()
            }
        )
    }

    /**
     * Loads the consent form. While consentStatus is REQUIRED it shows the form, and after each
     * dismissal it loads again, so it keeps looping until the status leaves REQUIRED or loading
     * fails; then callback runs.
     */
    private fun loadForm(callback: (()-> Unit)?) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { loadedForm ->
                consentForm = loadedForm
                // === on an enum constant compares identity, which is the same as equality for
                // enums.
                if (consentInformation.consentStatus === ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(activity) { // Handle dismissal by reloading form.
                        consentInformation.consentStatus
                        loadForm(callback)
                    }
                } else {
                    callback?.invoke()
                }
            },
            {
                callback?.invoke()
            }
        )
    }

    /**
     * Builds the ironsource helper for banner, offerwall, interstitial and rewarded units, with
     * placement names taken from the remote configuration. Only completion is handled here, so
     * mInitializeAd stays WAITING until the helper reports completion.
     */
    private fun initIronSource() {
        mIronSourceHelper = IronSourceHelper.Builder()
            .setActivity(activity)
            .setAppKey(AdPlacementIds.IRONSOURCE_APP_KEY)
            .setAdUnits(
                arrayListOf(
                    IronSourceAdUnits.BANNER,
                    IronSourceAdUnits.OFFERWALL,
                    IronSourceAdUnits.INTERSTITIAL,
                    IronSourceAdUnits.REWARDED_VIDEO
                )
            )
            .setBannerPlacementName(AdPlacementIds.IRONSOURCE_BANNER_PLACEMENT)
            .setInterstitialPlacementName(AdPlacementIds.IRONSOURCE_INTERSTITIAL_PLACEMENT)
            .setRewardedVideoPlacementName(AdPlacementIds.IRONSOURCE_REWARDED_PLACEMENT)
            .setBannerSize(IronSourceBannerAdSizes.BANNER)
            .setTestMode(false) // Change value if beta test of release version
            .setValidateIntegration(false) // Change value if beta test of release version
            .addListener(object :
                IronSourceInitializationListener {
                override fun onInitializationCompleted() {
                    // On this path the status turns DONE before initCallback, so code inside the
                    // callback already sees the network as ready.
                    mInitializeAd = AdLoadedStatus.DONE
                    initCallback?.invoke()
                    if (interstitialPreload) {
                        loadInterstitial()
                    } else if (rewardedPreload) {
                        loadRewardVideo()
                    }
                }
            })
            .build()
    }

    private fun initAppLovinMax() {
        // The mediation provider is set on the SDK instance before initializeSdk.
        AppLovinSdk.getInstance(activity).mediationProvider = "max"
        AppLovinSdk
            .getInstance(activity)
            .initializeSdk { sdkConfiguration ->
                // AppLovin SDK is initialized, start loading ads
                val adjustConfig = AdjustConfig(
                    activity,
                    "{YourAppToken}",
                    AdjustConfig.ENVIRONMENT_SANDBOX
                )
                Adjust.onCreate(adjustConfig)
                // Activity.registerActivityLifecycleCallbacks exists only from API 29. On older
                // devices Adjust gets no resume or pause calls from here; otherwise it gets them
                // only for this activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    activity.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                        override fun onActivityStarted(activity: Activity) {}
                        override fun onActivityResumed(activity: Activity) {
                            Adjust.onResume()
                        }
                        override fun onActivityPaused(activity: Activity) {
                            Adjust.onPause()
                        }
                        override fun onActivityStopped(activity: Activity) {}
                        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                        override fun onActivityDestroyed(activity: Activity) {}
                    })
                }
                // On this path initCallback runs before the status turns DONE. Code inside the
                // callback therefore still reads WAITING; a loadNative started there waits for its
                // next one-second check.
                initCallback?.invoke()
                mInitializeAd = AdLoadedStatus.DONE
                if (interstitialPreload) {
                    loadInterstitial()
                } else if (rewardedPreload) {
                    loadRewardVideo()
                }
            }
    }

    /**
     * Initializes Unity Ads with the application context and test mode off. Both outcomes run
     * initCallback.
     */
    private fun initUnity() {
        UnityAds.initialize(
            activity.applicationContext,
            AdPlacementIds.UNITY_GAME_ID, false,
            object :
                IUnityAdsInitializationListener {
                override fun onInitializationComplete() {
                    mInitializeAd = AdLoadedStatus.DONE
                    initCallback?.invoke()
                    if (interstitialPreload) {
                        loadInterstitial()
                    } else if (rewardedPreload) {
                        loadRewardVideo()
                    }
                }

                override fun onInitializationFailed(
                    error: UnityAds.UnityAdsInitializationError,
                    message: String
                ) {
                    // initCallback runs on failure as well, and the status turns FAILED
                    // afterwards, so the callback alone does not tell success from failure.
                    initCallback?.invoke()
                    mInitializeAd = AdLoadedStatus.FAILED
                }
            }
        )
    }

    /**
     * Builds the AdMob helper with its unit IDs, banner size and native template style from the
     * remote configuration. The helper reports SDK initialization through the init listener.
     */
    private fun initAdmob() {
        mAdMobHelper = AdMobHelper.Builder()
            .setActivity(activity)
            .setDebugTestAds(false)
            .setTestDeviceIds(listOf("B3EEABB8EE11C2BE770B684D95219ECB"))
            .setAdViewUnitId(AdPlacementIds.ADMOB_BANNER_UNIT_ID)
            .setNativeAdvancedUnitId(AdPlacementIds.ADMOB_NATIVE_UNIT_ID)
            .setInterstitialUnitId(AdPlacementIds.ADMOB_INTERSTITIAL_UNIT_ID)
            .setRewardedVideoUnitId(AdPlacementIds.ADMOB_REWARDED_VIDEO_UNIT_ID)
            .setAdViewSize(AdMobSize.BANNER)
            .setNativeAdvancedStyles(
                AdMobNativeTemplateStyle.Builder()
                    .withMainBackgroundColor(ColorDrawable(Color.parseColor("#C8ffffff")))
                    .build()
            )
            .addInitListener(object : AdInitializationListener {
                override fun onComplete(status: InitializationStatus) {
                    // Consent is resolved before the status turns DONE. While the consent form is
                    // on screen the status stays WAITING, so a loadNative that has used its three
                    // one-second retries reports initializeErrorText.
                    checkAdmobConsent {
                        initCallback?.invoke()
                        mInitializeAd = AdLoadedStatus.DONE
                        if (interstitialPreload) {
                            loadInterstitial()
                        } else if (rewardedPreload) {
                            loadRewardVideo()
                        }
                    }
                }
            })
            .build()
    }

    /**
     * Builds the fan helper with all five unit IDs and a native title style that uses a bundled
     * font. Only completion is handled, through addCallback.
     */
    private fun initFan() {
        AppLogDebug.d("AD_MANAGER_INITIALIZE", "initFANE")
        mFanNetworkHelper = AudienceNetworkHelper.Builder(activity)
            .addBannerUnitId(AdPlacementIds.FAN_BANNER_UNIT_ID)
            .addNativeUnitId(AdPlacementIds.FAN_NATIVE_UNIT_ID)
            .addNativeBannerUnitId(AdPlacementIds.FAN_NATIVE_BANNER_UNIT_ID)
            .addInterstitialUnitId(AdPlacementIds.FAN_INTERSTITIAL_UNIT_ID)
            .addRewardedVideoUnitId(AdPlacementIds.FAN_REWARDED_VIDEO_UNIT_ID)
            .addTestMode(false)
            .addNativeTemplateStyle(
                FanNativeTemplateStyle.Builder()
                    .withTitleTextColor(Color.parseColor("#2B2B2B"))
                    .withTitleTextSize(25.0f)
                    .withTitleTextTypeface(
                        AppResourcesCompat.getFont(activity,
                            R.font.coconnext_arabic_light)
                    )
                    .build()
            )
            .addCallback {
                // As on the max path, initCallback runs before the status turns DONE.
                initCallback?.invoke()
                mInitializeAd = AdLoadedStatus.DONE
                if (interstitialPreload) {
                    loadInterstitial()
                } else if (rewardedPreload) {
                    loadRewardVideo()
                }
            }
            .build()
    }

    /**
     * Places a banner for the chosen network in adContainerView. Unlike loadNative, it does not
     * wait for mInitializeAd, so it calls the helper or SDK at once. If the helper is still null,
     * or the network name is unknown, listener gets no call.
     */
    fun loadBanner(adContainerView: ViewGroup, listener: AdBannerCallback? = null) {
        if (AppCheckNetwork.getInstance(activity).isOnline()) {
            // These flags are checked only after the connectivity check, so an offline device gets
            // onAdNoConnection even when banners are disabled.
            if (!AdPlacementIds.AD_ENABLED || !AdPlacementIds.BANNER_ENABLED) {
                listener?.onAdFailed("Failed to load ad")
                return
            }
            if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
                // The old banner is removed before the helper loads a new one into the same
                // container.
                adContainerView.removeAllViews()
                mIronSourceHelper?.loadBanner(
                    adContainerView,
                    object : IronSourceBannerListener {
                        override fun onBannerAdLoaded() {
                            listener?.onAdLoaded()
                        }

                        override fun onBannerAdLoadFailed(error: String?) {
                            listener?.onAdFailed("Failed to load ad : $error")
                        }
                    }
                )
            } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
                // A new MaxAdView is built on every call; the listener is attached before loadAd,
                // so the load result is not missed.
                val adView = MaxAdView(AdPlacementIds.MAX_BANNER_UNIT_ID, activity)

                adView.setListener(object : MaxAdViewAdListener {
                    override fun onAdLoaded(ad: MaxAd?) {
                        listener?.onAdLoaded()
                    }

                    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                        listener?.onAdFailed("Failed to load ad : ${error?.message}")
                    }

                    override fun onAdDisplayed(ad: MaxAd?) {}
                    override fun onAdHidden(ad: MaxAd?) {}
                    override fun onAdClicked(ad: MaxAd?) {}
                    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
                    override fun onAdExpanded(ad: MaxAd?) {}
                    override fun onAdCollapsed(ad: MaxAd?) {}
                })

                // Stretch to the width of the screen for banners to be fully functional
                val width = ViewGroup.LayoutParams.MATCH_PARENT

                // Banner height on phones and tablets is 50 and 90, respectively
                val isTablet = AppLovinSdkUtils.isTablet(activity)
                // For example, a phone with density 3.0 gets 50 dp × 3 = 150 px, and a tablet at
                // density 2.0 gets 90 × 2 = 180 px.
                val heightPx =
                    AppLovinSdkUtils.dpToPx(activity, if (isTablet) 90 else 50)

                adView.layoutParams = FrameLayout.LayoutParams(width, heightPx)
                    .apply { gravity = Gravity.CENTER }

                // Set background or background color for banners to be fully functional
                adView.setBackgroundColor(Color.TRANSPARENT)

                adContainerView.removeAllViews()
                adContainerView.addView(adView)

                // Load the ad
                adView.loadAd()
            } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
                // Unity banner at a fixed 320×50 size. It is added to the container, and its
                // listener set, before load() starts the request.
                val mBannerView = BannerView(
                    activity,
                    AdPlacementIds.UNITY_BANNER_UNIT_ID,
                    UnityBannerSize(320, 50)
                )
                mBannerView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
                adContainerView.removeAllViews()
                adContainerView.addView(mBannerView)
                mBannerView.setListener(object : BannerView.Listener() {
                    override fun onBannerLoaded(bannerAdView: BannerView?) {
                        listener?.onAdLoaded()
                    }

                    override fun onBannerFailedToLoad(bannerAdView: BannerView?, errorInfo: BannerErrorInfo?) {
                        listener?.onAdFailed("Failed to load ad : ${errorInfo?.errorMessage}")
                    }
                })
                mBannerView.load()
            } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
                // The AdMob helper places the view in the container itself; this code only turns
                // its callbacks into AdBannerCallback calls.
                mAdMobHelper?.loadBanner(adContainerView, object : AdMobViewLoadCallback() {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorMsg: String) {
                        listener?.onAdFailed("Failed to load ad : $errorMsg")
                    }
                })
            } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
                // The fan helper likewise fills the container; its error string is prefixed for
                // the listener.
                mFanNetworkHelper?.loadBanner(adContainerView, object : FanAdListener {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onError(adError: String) {
                        listener?.onAdFailed("Failed to load ad : $adError")
                    }
                })
            }
        } else {
            listener?.onAdNoConnection(activity.getString(R.string.no_network_found_txt))
        }
    }

    /**
     * Starts a native ad in three stages. First it clears the container and checks the flags. Then
     * it sets up the network: admob and fan register with their helpers, while max adds a
     * placeholder and builds a loader. Finally it polls mInitializeAd and runs showNativeAd, which
     * makes the network display or request the ad. maxNumberOfAds reaches only the admob helper.
     */
    fun loadNative(
        context: Context,
        mAdContainer: ViewGroup,
        templateType: TemplateType = TemplateType.MEDIUM_BOTTOM,
        maxNumberOfAds: Int = -1,
        listener: AdNativeCallback? = null
    ) {
        // The container is emptied before the enabled check, so a disabled native slot ends up
        // blank rather than keeping an old ad.
        mAdContainer.removeAllViews()
        if (!AdPlacementIds.AD_ENABLED || !AdPlacementIds.NATIVE_ENABLED) {
            listener?.onAdFailed("")
            return
        }
        if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
            mAdMobHelper?.loadNativeAd(
                context,
                mAdContainer,
                templateType,
                object : AdMobNativeListener() {
                    override fun onAdLoaded() {
                        listener?.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(errorMsg: String) {
                        listener?.onAdFailed("Failed to load ad : $errorMsg")
                    }

                    override fun onAdClicked() {
                        listener?.onAdClicked()
                    }
                }
            )
        } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
            // Adds a loading placeholder of height AppBase.dimension(220). The rendered ad view is
            // added after it in onNativeAdLoaded.
            mAdContainer.addView(
                LayoutInflater.from(activity)
                    .inflate(
                        R.layout.gnt_loading_layout,
                        null
                    ),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    AppBase.dimension(220).toInt()
                )
            )
            mMaxNativeAdLoader = MaxNativeAdLoader(AdPlacementIds.MAX_NATIVE_UNIT_ID, activity)
            // Each paid impression is reported to Adjust as MAX revenue in USD, with the network,
            // unit and placement passed as they come, possibly null.
            mMaxNativeAdLoader?.setRevenueListener { ad ->
                val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
                adjustAdRevenue.setRevenue(ad?.revenue, "USD")
                adjustAdRevenue.setAdRevenueNetwork(ad?.networkName)
                adjustAdRevenue.setAdRevenueUnit(ad?.adUnitId)
                adjustAdRevenue.setAdRevenuePlacement(ad?.placement)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            mMaxNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {

                override fun onNativeAdLoaded(
                    maxNativeAdView: MaxNativeAdView?,
                    maxAd: MaxAd
                ) {
                    // The previous native ad is destroyed before the new one is stored, so the
                    // manager keeps only the latest ad.
                    if (mMaxNativeAd != null) {
                        mMaxNativeAdLoader?.destroy(mMaxNativeAd)
                    }
                    mMaxNativeAd = maxAd
                    // listener hears onAdLoaded before the ad view is built, rendered and added.
                    listener?.onAdLoaded()

                    // Add ad view to view.
                    val nativeAdView = createNativeAdView()
                    mMaxNativeAdLoader?.render(nativeAdView, maxAd)
                    mAdContainer.addView(nativeAdView)
                }

                override fun onNativeAdExpired(ad: MaxAd?) {
                    // An expired ad triggers a new load; its result comes back through
                    // onNativeAdLoaded, which destroys the expired ad and adds a freshly rendered
                    // view.
                    mMaxNativeAdLoader?.loadAd()
                }

                override fun onNativeAdLoadFailed(
                    adUnitId: String,
                    maxError: MaxError
                ) {
                    // Unlike the other networks' failures, this passes the MAX message without a
                    // prefix.
                    listener?.onAdFailed(maxError.message)
                }

                override fun onNativeAdClicked(ad: MaxAd) {
                    listener?.onAdClicked()
                }
            })
        } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
            mFanNetworkHelper?.loadNativeAd(mAdContainer, object : FanNativeAdListener {
                override fun onAdLoaded() {
                    listener?.onAdLoaded()
                }

                override fun onError(adError: String) {
                    listener?.onAdFailed("Failed to load ad : $adError")
                }

                override fun onAdClicked() {
                    listener?.onAdClicked()
                }
            })
        } else {
            // ironsource and unity have no native path here, so they fail at once with an empty
            // message and no polling is started.
            listener?.onAdFailed("")
            return
        }
        // Counts the one-second rechecks while the network is initializing. The closure captures
        // and changes this local.
        var runCount = 0
        val showNativeAd = Runnable {
            AppLogDebug.d(
                "AD_MANAGER_LOAD_NATIVE",
                "showNativeAd($mInitializeAd)"
            )
            // Clears the shared poll reference and drops any queued copy of that runnable, so a
            // finished poll does not linger for later show calls.
            mCurrentRunnable?.let { runnable ->
                mHandler.removeCallbacks(runnable)
                mCurrentRunnable = null
            }
            if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
                mAdMobHelper?.showNativeAd(maxNumberOfAds)
            } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
                // For max, this is the actual request; the ad appears through onNativeAdLoaded.
                mMaxNativeAdLoader?.loadAd()
            } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
                mFanNetworkHelper?.showNativeAd()
            } else {
                listener?.onAdFailed("")
            }
        }
        // Wait for the network initialization, retrying up to three times
        mHandler.post(object : Runnable {
            override fun run() {
                mCurrentRunnable = this
                // Example for WAITING: the first check at t=0 queues a recheck (runCount 1). The
                // checks at about 1 s and 2 s raise it to 2 and 3. The check at about 3 s finds 3
                // < 3 false and reports initializeErrorText.
                when (mInitializeAd) {
                    AdLoadedStatus.DONE -> {
                        // showNativeAd is posted, not called directly, so it runs on a later pass
                        // of the main looper.
                        mHandler.post(showNativeAd)
                    }
                    AdLoadedStatus.FAILED -> {
                        AppLogDebug.d(
                            "ADMOB_LOAD_NATIVE",
                            "showNativeAd(${mInitializeAd})"
                        )
                        listener?.onAdFailed(initializeErrorText)
                        mHandler.removeCallbacks(this)
                    }
                    AdLoadedStatus.NONE -> {
                        AppLogDebug.d(
                            "ADMOB_LOAD_NATIVE",
                            "showNativeAd(${mInitializeAd})"
                        )
                        listener?.onAdFailed(initializeErrorText)
                        mHandler.removeCallbacks(this)
                    }
                    else -> {
                        AppLogDebug.d(
                            "ADMOB_LOAD_NATIVE",
                            "showNativeAd(${mInitializeAd})"
                        )
                        if (runCount < 3) {
                            mHandler.postDelayed(this, 1000L)
                            runCount++
                        } else {
                            listener?.onAdFailed(initializeErrorText)
                            mHandler.removeCallbacks(this)
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds a fresh view from max_native_custom_view, with each asset slot of the MAX ad bound to
     * a view ID in that layout; render() in onNativeAdLoaded fills these views.
     */
    private fun createNativeAdView(): MaxNativeAdView {
        val binder = MaxNativeAdViewBinder.Builder(R.layout.max_native_custom_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_text_view)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.options_view)
            .setStarRatingContentViewGroupId(R.id.star_rating_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build()
        return MaxNativeAdView(binder, activity)
    }

    /**
     * Load results go to mAdLoadInterstitialCallback before the status changes, so inside that
     * callback mInterstitialAdLoaded still holds its earlier value.
     */
    private fun loadIronSourceInterstitialAd() {
        mIronSourceHelper?.loadInterstitialAd(object : IronSourceInterstitialListener {
            override fun onInterstitialAdReady() {
                super.onInterstitialAdReady()
                mAdLoadInterstitialCallback?.onAdLoaded()
                mInterstitialAdLoaded = AdLoadedStatus.DONE
            }

            override fun onInterstitialAdLoadFailed(error: String?) {
                super.onInterstitialAdLoadFailed(error)
                mAdLoadInterstitialCallback?.onAdFailed(error)
                mInterstitialAdLoaded = AdLoadedStatus.FAILED
            }
        })
    }

    private fun loadIronSourceRewardedAd() {
        mIronSourceHelper?.loadRewardedVideoAd(object : IronSourceRewardedVideoListener {
            // ironsource reports rewarded readiness as availability changes, so this can fire more
            // than once and switch the status between DONE and FAILED.
            override fun onRewardedVideoAvailabilityChanged(availability: Boolean) {
                super.onRewardedVideoAvailabilityChanged(availability)
                mRewardedAdLoaded = if (availability) AdLoadedStatus.DONE else AdLoadedStatus.FAILED
                if (availability) mAdLoadRewardedCallback?.onAdLoaded()
                else mAdLoadRewardedCallback?.onAdFailed("Failed to load ad")
            }
        })
    }

    /**
     * internal so that ShowInterstitialMaxAdListener can start the next load. Each call builds a
     * new MaxInterstitialAd with this load listener, replacing the previous object in the field.
     */
    internal fun loadMaxInterstitialAd() {
        // Create the interstitial ad object
        mMaxInterstitialAd = MaxInterstitialAd(AdPlacementIds.MAX_INTERSTITIAL_UNIT_ID, activity).apply {

            // Set listener
            setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd?) {
                    // Interstitial ad is ready to be shown. interstitialAd?.isReady will now return 'true'
                    mInterstitialAdLoaded = AdLoadedStatus.DONE
                    mAdLoadInterstitialCallback?.onAdLoaded()
                }

                override fun onAdLoadFailed(unit: String?, error: MaxError?) {
                    // Interstitial load failed, retry with exponential backoff
                    retryAttempt++
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(6.0.coerceAtMost(retryAttempt)).toLong())
                    // The retry loads whatever mMaxInterstitialAd holds when the delay ends.
                    mHandler.postDelayed({ mMaxInterstitialAd?.loadAd() }, delayMillis)
                    mInterstitialAdLoaded = AdLoadedStatus.FAILED
                    // This runs on each failure, retries included, so the callback can get several
                    // onAdFailed calls before a later retry ends in onAdLoaded and the status
                    // turns DONE.
                    mAdLoadInterstitialCallback?.onAdFailed("Failed load ad : ${error?.message}")
                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    // Interstitial ad failed to display. We recommend loading the next ad
                    mMaxInterstitialAd?.loadAd()
                }

                override fun onAdClicked(ad: MaxAd?) {}
                override fun onAdDisplayed(ad: MaxAd?) {}
                override fun onAdHidden(ad: MaxAd?) {}
            })
        }
        mMaxInterstitialAd?.loadAd()
    }

    /**
     * AppLovin returns one shared MaxRewardedAd per unit ID, so each call puts a new listener on
     * the same object before loadAd.
     */
    private fun loadMaxRewardedAd() {
        mMaxRewardedAd = MaxRewardedAd.getInstance(AdPlacementIds.MAX_REWARDED_VIDEO_UNIT_ID, activity)
        mMaxRewardedAd?.let { ad ->
            ad.setListener(
                object : MaxRewardedAdListener {
                    override fun onUserRewarded(
                        maxAd: MaxAd?,
                        maxReward: MaxReward?
                    ) {
                        // A missing reward becomes amount 0 with a null label.
                        val rewardAmount = maxReward?.amount ?: 0
                        mAdShowRewardedCallback?.onAdEarnedReward(
                            RewardItem(
                                maxReward?.label,
                                rewardAmount
                            )
                        )
                    }

                    override fun onAdDisplayed(maxAd: MaxAd?) {
                        mAdShowRewardedCallback?.onAdShowedFullScreenContent()
                    }

                    override fun onAdClicked(maxAd: MaxAd?) {
                        mAdShowRewardedCallback?.onAdClicked()
                    }

                    override fun onAdHidden(maxAd: MaxAd?) {
                        // The next ad is requested before the close callback runs.
                        // mRewardedAdLoaded keeps its last value until that load reports.
                        mMaxRewardedAd?.loadAd()
                        mAdShowRewardedCallback?.onRewardAdClosed()
                    }

                    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                        // Unlike the interstitial path, a rewarded load failure is not retried
                        // here; the next loadRewardVideo or a close starts a new request.
                        mRewardedAdLoaded = AdLoadedStatus.FAILED
                        mAdLoadRewardedCallback?.onAdFailed("Failed to load ad : ${error?.message}")
                    }

                    override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
                        mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to show ad : ${error?.message}")
                    }

                    override fun onAdLoaded(maxAd: MaxAd?) {
                        mRewardedAdLoaded = AdLoadedStatus.DONE
                        mAdLoadRewardedCallback?.onAdLoaded()
                    }

                    override fun onRewardedVideoCompleted(maxAd: MaxAd?) {
                        // Reports the end of the video with true; the reward itself comes
                        // separately through onUserRewarded.
                        mAdShowRewardedCallback?.onAdVideoEnded(true)
                    }

                    override fun onRewardedVideoStarted(maxAd: MaxAd?) {

                    }

                }
            )
        }
        mMaxRewardedAd?.loadAd()
    }

    /**
     * The listener is registered before the helper starts the load, so the result reaches this
     * code and updates the status and callback.
     */
    private fun loadAdmobInterstitialAd() {
        mAdMobHelper?.addInterstitialAdListener(object : AdMobInterstitialLoadCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mInterstitialAdLoaded = AdLoadedStatus.DONE
                mAdLoadInterstitialCallback?.onAdLoaded()
                Log.d(
                    "ADMOB_INITIALIZED",
                    "loadInterstitialAd($mInterstitialAdLoaded)"
                )
            }

            override fun onAdFailedToLoad(errorMsg: String) {
                super.onAdFailedToLoad(errorMsg)
                mInterstitialAdLoaded = AdLoadedStatus.FAILED
                mAdLoadInterstitialCallback?.onAdFailed("Failed to load ad : $errorMsg")
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Impressions also go to the load callback, since the interstitial show path uses
                // separate callback objects.
                mAdLoadInterstitialCallback?.onAdImpression()
            }
        })
        mAdMobHelper?.loadInterstitialAd()
    }

    /**
     * Same pattern as the interstitial path: register the rewarded listener, then start the
     * helper's load.
     */
    private fun loadAdmobRewardedAd() {
        mAdMobHelper?.addRewardedAdListener(object : AdMobRewardedLoadCallback() {
            override fun onRewardedAdLoaded() {
                super.onRewardedAdLoaded()
                mRewardedAdLoaded = AdLoadedStatus.DONE
                mAdLoadRewardedCallback?.onAdLoaded()
            }

            override fun onRewardedAdFailedToLoad(errorMsg: String) {
                super.onRewardedAdFailedToLoad(errorMsg)
                AppLogDebug.d("ADMANAGER_ERROR", errorMsg.toString())
                mRewardedAdLoaded = AdLoadedStatus.FAILED
                mAdLoadRewardedCallback?.onAdFailed("Failed to load ad : $errorMsg")
            }
        })
        mAdMobHelper?.loadAdRewardedVideo()
    }

    private fun loadUnityAdsInterstitialAd() {
        // Loads the Unity interstitial placement. Only the error enum goes into the failure text;
        // the message string is not used.
        UnityAds.load(
            AdPlacementIds.UNITY_INTERSTITIAL_UNIT_ID,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String?) {
                    mInterstitialAdLoaded = AdLoadedStatus.DONE
                    mAdLoadInterstitialCallback?.onAdLoaded()
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
                ) {
                    mInterstitialAdLoaded = AdLoadedStatus.FAILED
                    mAdLoadInterstitialCallback?.onAdFailed("Failed to load ad : $error")
                }
            }
        )
    }

    private fun loadUnityAdsRewardedAd() {
        // Loads the Unity rewarded placement; the result reaches mAdLoadRewardedCallback, which
        // loadRewardVideo has just set.
        UnityAds.load(
            AdPlacementIds.UNITY_REWARDED_VIDEO_UNIT_ID,
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(placementId: String?) {
                    mRewardedAdLoaded = AdLoadedStatus.DONE
                    mAdLoadRewardedCallback?.onAdLoaded()
                }

                override fun onUnityAdsFailedToLoad(
                    placementId: String?,
                    error: UnityAds.UnityAdsLoadError?,
                    message: String?
                ) {
                    mRewardedAdLoaded = AdLoadedStatus.FAILED
                    mAdLoadRewardedCallback?.onAdFailed("Failed to load ad : $error")
                }
            }
        )
    }

    /**
     * The fan helper loads its interstitial unit; the result sets mInterstitialAdLoaded and goes
     * to the interstitial load callback.
     */
    private fun loadFanInterstitialAd() {
        mFanNetworkHelper?.loadInterstitialAd(object : FanInterstitialAdListener {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mInterstitialAdLoaded = AdLoadedStatus.DONE
                mAdLoadInterstitialCallback?.onAdLoaded()
            }

            override fun onError(error: String) {
                super.onError(error)
                mInterstitialAdLoaded = AdLoadedStatus.FAILED
                mAdLoadInterstitialCallback?.onAdFailed("Failed to load ad : $error")
            }
        })
    }

    /**
     * The fan helper loads its rewarded unit; the result sets mRewardedAdLoaded and goes to
     * mAdLoadRewardedCallback.
     */
    private fun loadFanRewardedAd() {
        mFanNetworkHelper?.loadRewardedVideoAd(object : FanRewardedAdListener {
            override fun onAdLoaded() {
                super.onAdLoaded()
                mRewardedAdLoaded = AdLoadedStatus.DONE
                mAdLoadRewardedCallback?.onAdLoaded()
            }

            override fun onError(error: String) {
                super.onError(error)
                mRewardedAdLoaded = AdLoadedStatus.FAILED
                mAdLoadRewardedCallback?.onAdFailed("Failed to load ad : $error")
            }
        })
    }

    /**
     * Sends the interstitial load to the chosen network. It checks neither AD_ENABLED nor
     * mInitializeAd, and it does not set the load callback, so the caller sets
     * mAdLoadInterstitialCallback beforehand. An unknown network does nothing.
     */
    fun loadInterstitial() {
        if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
            loadIronSourceInterstitialAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
            loadMaxInterstitialAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
            loadUnityAdsInterstitialAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
            loadAdmobInterstitialAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
            loadFanInterstitialAd()
        }
    }

    /**
     * activity is used for the Unity and AdMob show calls; this.activity is used for the
     * connectivity check and the interval preferences. After the gates and the interval check, it
     * polls the load status and then shows through the chosen network.
     */
    fun showInterstitial(activity: Activity, hasInterval: Boolean = true, listener: AdShowFullscreenCallback? = null) {
        if (AppCheckNetwork.getInstance(this.activity).isOnline()) {
            val storeInterval = AdPreferences.get(this.activity).getAdInterval()
            AppLogDebug.d(
                "AD_MANAGER_INTER",
                "StoreInterval: $storeInterval ServerInterval: ${AdPlacementIds.AD_INTERVAL} Network: ${AdPlacementIds.AD_NETWORK} LoadState: $mInterstitialAdLoaded AppOpenLoaded: $isAppOpenAdShowed"
            )
            // A blocked request returns before the interval counter is touched, so disabled or
            // app-open cases never move the count.
            if (!AdPlacementIds.AD_ENABLED || !AdPlacementIds.INTERSTITIAL_ENABLED || isAppOpenAdShowed) {
                listener?.onAdFailedToShowFullScreenContent("Failed to load ad")
                return
            }
            // With AD_INTERVAL 3 and a stored count of 1, the first call stores 2 and reports "No
            // interval". The next stores 3 and reports the same. The third shows and resets the
            // count to 1, so one call in three reaches the ad.
            if (hasInterval && storeInterval < AdPlacementIds.AD_INTERVAL) {
                AdPreferences.get(this.activity).setAdInterval(storeInterval + 1)
                listener?.onAdFailedToShowFullScreenContent("No interval")
                return
            }
            // With hasInterval false, the ad shows whatever the count is; the count is reset only
            // when it has already reached the interval.
            if (storeInterval >= AdPlacementIds.AD_INTERVAL) {
                AdPreferences.get(this.activity).setAdInterval(1)
            }
            val prepareShowAd = Runnable {
                mCurrentRunnable?.let { runnable ->
                    mHandler.removeCallbacks(runnable)
                    mCurrentRunnable = null
                }
                if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
                    mIronSourceHelper?.showInterstitialAd(object : IronSourceInterstitialListener {
                        override fun onInterstitialAdOpened() {
                            listener?.onAdShowedFullScreenContent()
                        }

                        override fun onInterstitialAdClosed() {
                            listener?.onAdDismissedFullScreenContent()
                        }

                        override fun onInterstitialAdShowFailed(s: String?) {
                            listener?.onAdFailedToShowFullScreenContent("Failed to show ad : $s")
                        }
                    })
                } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
                    // The MAX ad is shown only when isReady is true.
                    mMaxInterstitialAd?.let { ad ->
                        if (ad.isReady()) {
                            // Setting a new listener here replaces the one from
                            // loadMaxInterstitialAd; once hidden, the ad is loaded anew through
                            // loadMaxInterstitialAd.
                            ad.setListener(ShowInterstitialMaxAdListener(listener, this@AdManager))
                            ad.showAd()
                        }
                    }
                } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
                    // A new Unity show listener is built for each request and given the caller's
                    // listener.
                    UnityAds.show(activity, AdPlacementIds.UNITY_INTERSTITIAL_UNIT_ID, ShowInterstitialUnityAdsListener(listener))
                } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
                    mAdMobHelper?.showInterstitialAd(activity, ShowInterstitialAdMobCallback(listener))
                } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
                    mFanNetworkHelper?.showInterstitialAd(ShowInterstitialFanListener(listener))
                }
            }
            // Wait until the interstitial ad has finished loading
            mHandler.post(object : Runnable {
                override fun run() {
                    mCurrentRunnable = this
                    when (mInterstitialAdLoaded) {
                        AdLoadedStatus.DONE -> {
                            mHandler.post(prepareShowAd)
                        }
                        AdLoadedStatus.FAILED -> {
                            listener?.onAdFailedToShowFullScreenContent(
                                initializeErrorText
                            )
                            mHandler.removeCallbacks(this)
                        }
                        AdLoadedStatus.NONE -> {
                            listener?.onAdFailedToShowFullScreenContent(
                                initializeErrorText
                            )
                            mHandler.removeCallbacks(this)
                        }
                        else -> {
                            mHandler.postDelayed(this, 100L)
                        }
                    }
                }
            })
        } else {
            listener?.onAdNoConnection(this.activity.getString(R.string.no_network_found_txt))
        }
    }

    /**
     * Stores listener as the rewarded load callback, then sends the load to the chosen network.
     * Disabled ads report an empty message through that same callback. An unknown network name
     * does nothing.
     */
    fun loadRewardVideo(listener: AdLoadFullscreenCallback? = null) {
        mAdLoadRewardedCallback = listener
        if (!AdPlacementIds.AD_ENABLED) {
            mAdLoadRewardedCallback?.onAdFailed("")
            return
        }
        if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
            loadIronSourceRewardedAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
            loadMaxRewardedAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
            loadUnityAdsRewardedAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
            loadAdmobRewardedAd()
        } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
            loadFanRewardedAd()
        }
    }

    /**
     * Stores listener for the show-side callbacks, checks connectivity and flags, then polls
     * mRewardedAdLoaded every 100 ms. DONE leads to the show, FAILED leads to initializeErrorText,
     * and any other status, NONE included, keeps waiting, so a request made before any load waits
     * for the first load result.
     */
    fun showRewardVideo(activity: Activity, listener: AdShowRewardedCallback? = null) {
        mAdShowRewardedCallback = listener
        AppLogDebug.d(
            "ADMANAGER_ERROR",
            "showRewardVideo(${AdPlacementIds.REWARDED_ENABLED})"
        )
        if (AppCheckNetwork.getInstance(this.activity).isOnline()) {
            if (!AdPlacementIds.AD_ENABLED || !AdPlacementIds.REWARDED_ENABLED || isAppOpenAdShowed) {
                mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent("Failed to load ad")
                return
            }
            AppLogDebug.d(
                "ADMANAGER_ERROR",
                "showRewardVideo(AFTER)"
            )
            val prepareShowAd = Runnable {
                mCurrentRunnable?.let { runnable ->
                    mHandler.removeCallbacks(runnable)
                    mCurrentRunnable = null
                }
                if (AdPlacementIds.AD_NETWORK.equals("ironsource", true)) {
                    // The ironsource, unity, admob and fan show listeners all receive this
                    // manager.
                    mIronSourceHelper?.showRewardedVideoAd(ShowRewardVideoIronSourceListener(this))
                } else if (AdPlacementIds.AD_NETWORK.equals("max", true)) {
                    mMaxRewardedAd?.let { ad ->
                        if (ad.isReady()) {
                            // The shared MAX listener set in loadMaxRewardedAd handles the show
                            // and reward events, reporting them through mAdShowRewardedCallback.
                            ad.showAd()
                        }
                    }
                } else if (AdPlacementIds.AD_NETWORK.equals("unity", true)) {
                    // The show listener hands the reward on for a video watched to the end.
                    UnityAds.show(activity, AdPlacementIds.UNITY_REWARDED_VIDEO_UNIT_ID, UnityAdsShowOptions(), ShowRewardVideoUnityAdsListener(this))
                } else if (AdPlacementIds.AD_NETWORK.equals("admob", true)) {
                    // The caller's activity, not the constructor's, hosts the AdMob rewarded ad.
                    mAdMobHelper?.showRewardedAd(activity, ShowRewardVideoAdMobCallback(this))
                } else if (AdPlacementIds.AD_NETWORK.equals("fan", true)) {
                    mFanNetworkHelper?.showRewardedVideoAd(ShowRewardVideoFanListener(this))
                }
            }
            // Wait until the rewarded ad has finished loading
            mHandler.post(object : Runnable {
                override fun run() {
                    mCurrentRunnable = this
                    when (mRewardedAdLoaded) {
                        AdLoadedStatus.DONE -> {
                            mHandler.post(prepareShowAd)
                        }
                        AdLoadedStatus.FAILED -> {
                            mAdShowRewardedCallback?.onAdFailedToShowFullScreenContent(
                                initializeErrorText
                            )
                            mHandler.removeCallbacks(this)
                        }
                        else -> {
                            mHandler.postDelayed(this, 100L)
                        }
                    }
                }
            })
        } else {
            mAdShowRewardedCallback?.onAdNoConnection(this.activity.getString(R.string.no_network_found_txt))
        }
    }

    private fun runOnUiThread(r: Runnable) {
        activity.runOnUiThread(r)
    }

    /**
     * Only the ironsource helper takes lifecycle calls; with any other network, resume and pause
     * do nothing.
     */
    fun resume() {
        mIronSourceHelper?.resume()
    }

    fun pause() {
        mIronSourceHelper?.pause()
    }

    /**
     * Releases the ironsource helper, the stored MAX native ad and its loader, and the fan helper.
     * The singleton is left in place; clearInstance drops it.
     */
    fun destroy() {
        mIronSourceHelper?.destroy()
        if (mMaxNativeAd != null) {
            mMaxNativeAdLoader?.destroy(mMaxNativeAd)
        }
        mMaxNativeAdLoader?.destroy()
        mFanNetworkHelper?.destroy()
    }

    /**
     * Same as the companion's clearInstance, but callable on an instance, so the next getInstance
     * builds a new manager.
     */
    fun clearInstance() {
        instance = null
    }
}
