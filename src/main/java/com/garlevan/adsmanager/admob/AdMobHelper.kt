/*
 * Wraps the Google Mobile Ads SDK so an app can load and show banner, interstitial, rewarded and
 * native ads from one object. Settings come from the nested Builder or the setters at the end.
 * build() then applies the test-device configuration and calls MobileAds.initialize. Each load
 * method throws if its unit ID is null or empty, and uses a fixed test ID instead when
 * isDebugTestAds is true. Interstitial and rewarded each keep at most one loaded ad in a field,
 * drop it after it is dismissed or fails to show, and load a replacement after a dismissal.
 * Listener fields are read when SDK events arrive, so whichever listener was stored last receives
 * them.
 */
package com.garlevan.adsmanager.admob

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.norriro.utils.AppLogDebug
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.admob.enums.AdMobSize
import com.garlevan.adsmanager.admob.enums.RewardAdItem
import com.garlevan.adsmanager.admob.enums.TemplateType
import com.garlevan.adsmanager.admob.formats.AdMobNativeView
import com.garlevan.adsmanager.admob.listener.AdInitializationListener
import com.garlevan.adsmanager.admob.listener.AdMobInterstitialLoadCallback
import com.garlevan.adsmanager.admob.listener.AdMobNativeListener
import com.garlevan.adsmanager.admob.listener.AdMobRewardedLoadCallback
import com.garlevan.adsmanager.admob.listener.AdMobViewLoadCallback
import com.garlevan.adsmanager.admob.templates.AdMobNativeTemplateStyle

/**
 * The context is kept for the object's whole life and is passed to every SDK call and new view.
 * getInstance passes the application context, while Builder passes the Activity itself.
 */
open class AdMobHelper(private val activity: Context) {

    /**
     * Bound to the main looper, and read only by runOnUiThread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    companion object {
        private var TAG = AdMobHelper::class.java.name
        // These constants replace the matching configured unit ID in every load call while
        // isDebugTestAds is true.
        private const val mBannerTestUnitId = "ca-app-pub-3940256099942544/6300978111"
        private const val mInterstitialTestUnitId = "ca-app-pub-3940256099942544/1033173712"
        private const val mRewardedVideoTestUnitId = "ca-app-pub-3940256099942544/5224354917"
        private const val mNativeAdvancedTestUnitId = "ca-app-pub-3940256099942544/2247696110"
        // Passed to onAdFailedToShowFullScreenContent when a show method is called while no ad is
        // held.
        private const val initError = "is not initialized yet"

        // Double-checked locking on the volatile instance. Only the application context of the
        // first Activity passed is kept, and later arguments are ignored. The returned helper has
        // had no unit IDs or build() applied by this path.
        fun getInstance(activity: Activity): AdMobHelper = instance ?: synchronized(this) {
            instance ?: AdMobHelper(activity.applicationContext).also { instance = it }
        }

        @Volatile
        private var instance: AdMobHelper? = null
    }

    /**
     * When true, every load uses a test constant, and build() also applies mTestDeviceIds if they
     * are set.
     */
    private var isDebugTestAds = false
    /**
     * A null or empty value in any of these four IDs makes the matching load method throw
     * IllegalStateException.
     */
    private var mUnitIdBanner: String? = null
    private var mInterstitialUnitId: String? = null
    private var mRewardedVideoUnitId: String? = null
    private var mNativeAdvancedUnitId: String? = null

    private var mAdMobNativeListener: AdMobNativeListener? = null
    private var mAdViewBanner: AdView? = null
    /**
     * Read by each loadBanner call. Changing it later does not resize a banner that is already
     * loaded.
     */
    private var mBannerSize: AdSize = AdSize.BANNER
    private var mTestDeviceIds: List<String>? = null
    private var mAdmobNativeView: AdMobNativeView? = null
    private var mNativeTemplateStyle: AdMobNativeTemplateStyle? = null
    /**
     * Receives rewarded load events only. Show events go to the callback passed to showRewardedAd.
     */
    private var mRewardedAdLoadCallback: AdMobRewardedLoadCallback? = null
    private var mAdInitializationListener: AdInitializationListener? = null

    /**
     * Non-null means an interstitial is ready to show. It is cleared when the ad is dismissed,
     * fails to show or fails to load.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Shared by load and show events. showInterstitialAd overwrites it, so its callback also
     * receives the next load's events.
     */
    private var mInterstitialAdLoadCallback : AdMobInterstitialLoadCallback? = null

    private var isInterstitialLoaded = false
    private var isRewardedVideoLoaded = false //default false

    private var mRewardedVideoAd: RewardedAd? = null

    /**
     * The request configuration is set before initialize so that it is in place for later ad
     * requests. The init listener field is read when initialization completes, so replacing it
     * before completion changes who is notified.
     */
    fun build(): AdMobHelper {
        // Set Test Device if not null and in debug test ads mode
        if (isDebugTestAds && mTestDeviceIds != null){
            val configuration =
                RequestConfiguration.Builder().setTestDeviceIds(mTestDeviceIds!!).build()
            MobileAds.setRequestConfiguration(configuration)
        }

        MobileAds.initialize(activity){initializationStatus -> mAdInitializationListener?.onComplete(initializationStatus) }
        return this
    }

    ///////////////////// ------------------- Banner ---------------------/////////////////////////////

    /** load Banner and add it inside view container */
    fun loadBanner(adContainer: ViewGroup, callback: AdMobViewLoadCallback? = null){

        // TextUtils.isEmpty is true for both null and "". This check runs even in debug mode, so a
        // real ID must be set even when test ads are served.
        if(TextUtils.isEmpty(mUnitIdBanner)){
            throw IllegalStateException("The ad unit ID must be set on AdViewUnitId before " + "loadAd is called.")
        }

        // A new AdView is created on every call and replaces the stored reference. resume, pause
        // and destroy therefore reach only the most recent banner.
        mAdViewBanner = AdView(activity)

        // toString() cannot yield "null" here, because the empty check above has already rejected
        // null.
        val unitId = if (isDebugTestAds) mBannerTestUnitId else mUnitIdBanner.toString()

        mAdViewBanner?.apply {
            // This fixed id is how a later call finds and removes the banner it added to the same
            // container.
            id = R.id.gnt_view_banner_id
            adUnitId = unitId
            setAdSize(mBannerSize)
            // The banner fills the width, wraps its height and asks to be centered in a
            // RelativeLayout parent.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }

            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                    callback?.onAdLoaded()
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdLoaded()}]")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    callback?.onAdClosed()
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdClosed()}]")
                }

                // A failed banner load is only logged. The callback gets no failure event.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdFailedToLoad(${error.message})}]")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    callback?.onAdOpened()
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdOpened()}]")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    callback?.onAdClicked()
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdClicked()}]")
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    callback?.onAdImpression()
                    AppLogDebug.d(TAG, "[loadCustomAdView(){\nonAdImpression()}]")
                }
            }

            val viewAd = this
            adContainer.apply {
                // A banner left by an earlier call on this container is taken out and destroyed.
                findViewById<AdView>(R.id.gnt_view_banner_id)?.let { removeView(it); it.destroy() }
                addView(viewAd)
            }

            // The request is made after the view is attached to the container, using a plain
            // request with no extras.
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
    }

    /** resume AdMob Banner*/
    fun resume(){ mAdViewBanner?.resume() }

    /** pause AdMob Banner*/
    fun pause(){ mAdViewBanner?.pause() }

    /** destroy AdMob Native view and Banner*/
    fun destroy() {
        mAdmobNativeView?.destroy()
        mAdViewBanner?.destroy()
    }

    ///////////////////// ------------------- Interstitial ---------------------/////////////////////////////
    ///////////////////// ------------------- Interstitial ---------------------/////////////////////////////
    ///////////////////// ------------------- Interstitial ---------------------/////////////////////////////


    /** load the interstitial ad */
    open fun loadInterstitialAd(){

        if (TextUtils.isEmpty(mInterstitialUnitId)){
            throw IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.")
        }

        //if it's available
        if(mInterstitialAd != null){
            mInterstitialAdLoadCallback?.onAdLoaded()
            return
        }

        val unitId = if (isDebugTestAds) mInterstitialTestUnitId else mInterstitialUnitId.toString()
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(activity, unitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                super.onAdLoaded(ad)
                mInterstitialAd = ad
                isInterstitialLoaded = true
                mInterstitialAdLoadCallback?.onAdLoaded()

                // The content callback is attached as soon as the ad loads. Its handlers read
                // mInterstitialAdLoadCallback at event time, so they reach whichever listener was
                // stored last.
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback(){
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        mInterstitialAdLoadCallback?.onAdShowedFullScreenContent()
                    }

                    // The listener hears about the dismissal before the ad is dropped. Because the
                    // field is null by the time loadInterstitialAd runs, that call reaches the
                    // network instead of returning early.
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        mInterstitialAdLoadCallback?.onAdDismissedFullScreenContent()

                        //Set the ad reference to null so you don't show the ad a second time.
                        mInterstitialAd = null

                        //Load a new ad.
                        loadInterstitialAd()

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        // The unusable ad is dropped so the next load fetches a new one.
                        mInterstitialAd = null
                       mInterstitialAdLoadCallback?.onAdFailedToShowFullScreenContent(adError.message)
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        mInterstitialAdLoadCallback?.onAdImpression()
                    }
                }

                AppLogDebug.d(TAG, "[loadInterstitialAd(){\nonAdLoaded()}]")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // Clearing the field makes the next loadInterstitialAd issue a fresh request.
                mInterstitialAd = null
                mInterstitialAdLoadCallback?.onAdFailedToLoad(adError.message)
                AppLogDebug.d(TAG, "[loadInterstitialAd(){\nonAdFailedToLoad(${adError.message})}]")
            }
        })
    }

    /**Displays the loaded Interstitial Advertisement,
     * or reports to the callback that it is not initialized yet*/

    fun showInterstitialAd(activity: Activity, callback: AdMobInterstitialLoadCallback? = null) {
        mInterstitialAdLoadCallback = callback

        // Logs whether an interstitial is held at the moment show is requested.
        AppLogDebug.d("ADMOB_SHOW_INTER", (mInterstitialAd != null).toString())

        if (mInterstitialAd != null){ mInterstitialAd?.show(activity) }
        else
            callback?.onAdFailedToShowFullScreenContent(initError)

    }

    ///////////////////// ------------------- Rewarded ---------------------/////////////////////////////
    ///////////////////// ------------------- Rewarded ---------------------/////////////////////////////
    ///////////////////// ------------------- Rewarded ---------------------/////////////////////////////


    /** load a Rewarded ad */
    open fun loadAdRewardedVideo(){

        if (TextUtils.isEmpty(mRewardedVideoUnitId)) {
            throw IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId before loadAd is called.")
        }

        //if it's available
        if(mRewardedVideoAd != null){
            mRewardedAdLoadCallback?.onRewardedAdLoaded()
            return
        }

        val unitId = if (isDebugTestAds) mRewardedVideoTestUnitId else mRewardedVideoUnitId.toString()
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(activity, unitId, adRequest, object: RewardedAdLoadCallback(){
            override fun onAdLoaded(rewarded: RewardedAd) {
                super.onAdLoaded(rewarded)
                mRewardedVideoAd = rewarded
                isRewardedVideoLoaded = true
                mRewardedAdLoadCallback?.onRewardedAdLoaded()
                AppLogDebug.d("ADMANAGER_ERROR", "onAdLoaded($rewarded)")
            }

            // Only the listener is told about the failure. The held-ad field is not touched.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                mRewardedAdLoadCallback?.onRewardedAdFailedToLoad(adError.message)
                AppLogDebug.d("ADMANAGER_ERROR", "onAdFailedToLoad(${adError.message})")
            }
        })
    }

    /**
     * The callback is not stored in a field. It is wired into a new FullScreenContentCallback on
     * each show, so every show reports to its own caller.
     */
    fun showRewardedAd(activity: Activity, callback: AdMobRewardedLoadCallback? = null){
        AppLogDebug.d("ADMANAGER_ERROR", "showRewardedAd()")
        if (mRewardedVideoAd != null){
            mRewardedVideoAd?.fullScreenContentCallback = object : FullScreenContentCallback(){

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    callback?.onAdShowedFullScreenContent()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    callback?.onAdDismissedFullScreenContent()

                    // The ad is dropped and reloaded after dismissal. The reload's load events go
                    // to mRewardedAdLoadCallback, not to this show's callback.
                    mRewardedVideoAd = null
                    loadAdRewardedVideo()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // A failed show drops the ad but does not reload it. The next
                    // loadAdRewardedVideo call fetches a new one.
                    mRewardedVideoAd = null
                    callback?.onAdFailedToShowFullScreenContent(adError.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    callback?.onAdImpression()
                }
            }

            // The SDK passes the earned reward to this lambda. Its amount and type are copied into
            // a RewardAdItem and forwarded only when a callback was given.
            mRewardedVideoAd?.show(activity) {
                rewardItem ->
                if (callback != null) {
                    val rewardAmount = rewardItem.amount
                    val rewardType = rewardItem.type
                    callback.onUserEarnedReward(RewardAdItem(rewardAmount, rewardType))
                }
            }
        }
        else
            callback?.onAdFailedToShowFullScreenContent(initError)
    }

////////////////////-------------------------- AdMob Native ad ---------------------------////////////////
////////////////////-------------------------- AdMob Native ad ---------------------------////////////////
////////////////////-------------------------- AdMob Native ad ---------------------------////////////////

    /** load AdMob Native Advanced Ad with the given template type into the container */
    fun loadNativeAd(context: Context, adView: ViewGroup, templateType: TemplateType = TemplateType.MEDIUM_BOTTOM, listener: AdMobNativeListener? = null) {

        // The listener is stored before the unit ID check, so a call that throws still replaces
        // the previous listener.
        mAdMobNativeListener = listener

        if (TextUtils.isEmpty(mNativeAdvancedUnitId)) {
            throw IllegalStateException("The ad unit ID must be set on Native Advanced Unit Id before loadAd is called.")
        }

        val adId = if (isDebugTestAds) mNativeAdvancedTestUnitId else mNativeAdvancedUnitId.toString()
        // A new native view is built on every call. The container is emptied first so that it
        // holds only this view.
        mAdmobNativeView = AdMobNativeView(context, templateType)

        adView.removeAllViews()
        adView.addView(mAdmobNativeView)

        // The unit ID and listener are given to the view before loadAd is called on it.
        mAdmobNativeView?.setUnitId(adId)
        mAdmobNativeView?.addListener(mAdMobNativeListener)
        mAdmobNativeView?.loadAd()
    }

    /** show the loaded Native Advanced ad */
    fun showNativeAd(maxNumberOfAds: Int = -1){ mAdmobNativeView?.showAd(maxNumberOfAds) }

    /**
     * To run UI thread
     */
    private fun runOnUiThread(runnable: Runnable) {
        mHandler.post(runnable)
    }

    ////////////////////////////////////// Builder ////////////////////////////////

    class Builder{
        private var isDebugTestAds = false
        private var mAdSize: AdSize = AdSize.BANNER
        private var mTestDeviceIds: List<String>? = null
        private lateinit var mActivity: Activity

        private var mAdViewUnitId: String? = null
        private var mInterstitialUnitId : String? = null
        private var mRewardedVideoUnitId: String? = null
        private var mNativeAdvancedUnitId: String? = null

        private var mAdInitializationListener: AdInitializationListener? = null
        private var mNativeAdvancedTemplateStyles: AdMobNativeTemplateStyle? = null

        /**
         * Copies every setting into a new helper, then calls its build(), so the returned helper
         * has already started MobileAds initialization. This helper is separate from the
         * getInstance singleton.
         */
        fun build(): AdMobHelper {
            return AdMobHelper(mActivity).also{helper ->
                helper.isDebugTestAds = isDebugTestAds
                helper.mTestDeviceIds = mTestDeviceIds
                helper.mNativeTemplateStyle = mNativeAdvancedTemplateStyles

                helper.addInitListener(mAdInitializationListener)

                helper.setAdViewSize(mAdSize)
                helper.setAdViewUnitId(mAdViewUnitId)
                helper.setInterstitialUnitId(mInterstitialUnitId)
                helper.setRewardedVideoUnitId(mRewardedVideoUnitId)
                helper.setNativeAdvancedUnitId(mNativeAdvancedUnitId)
            }.build()
        }

        fun setActivity(context: Activity): Builder{
            this.mActivity = context
            return this
        }

        //add inits listener
        fun addInitListener(listener: AdInitializationListener): Builder{
            this.mAdInitializationListener = listener
            return this
        }

        fun setDebugTestAds(debug: Boolean): Builder{
            this.isDebugTestAds = debug
            return this
        }

        fun setTestDeviceIds(params: List<String>?): Builder{
            this.mTestDeviceIds = params
            return this
        }

        fun setNativeAdvancedStyles(styles: AdMobNativeTemplateStyle): Builder{
            this.mNativeAdvancedTemplateStyles = styles
            return this
        }

        //Set the Banner Size
        fun setAdViewSize(size: AdMobSize): Builder{
            checkAdSize(size)
            return this
        }

        fun setAdViewAdaptiveSize(adWidth: Int): Builder{
            // Computes an anchored adaptive size for the current orientation at the given width.
            // setAdViewSize and this method both write mAdSize, so the last call wins.
            mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth)
            return this
        }

        /**
         * Maps each AdMobSize constant to the SDK size of the same name. Because when is used as
         * an expression, a new AdMobSize constant without a branch here will not compile.
         */
        private fun checkAdSize(size: AdMobSize){
            mAdSize = when(size){
                AdMobSize.BANNER -> AdSize.BANNER
                AdMobSize.FLUID -> AdSize.FLUID
                AdMobSize.FULL_BANNER -> AdSize.FULL_BANNER
                AdMobSize.INVALID -> AdSize.INVALID
                AdMobSize.LARGE_BANNER -> AdSize.LARGE_BANNER
                AdMobSize.LEADERBOARD -> AdSize.LEADERBOARD
                AdMobSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
                AdMobSize.SEARCH -> AdSize.SEARCH
                AdMobSize.WIDE_SKYSCRAPER -> AdSize.WIDE_SKYSCRAPER
            }
        }

        fun setAdViewUnitId(unitId: String): Builder{
            this.mAdViewUnitId = unitId
            return this
        }

        fun setInterstitialUnitId(unitId: String): Builder{
            this.mInterstitialUnitId = unitId
            return this
        }

        fun setRewardedVideoUnitId(unitId: String): Builder{
            this.mRewardedVideoUnitId = unitId
            return this
        }

        fun setNativeAdvancedUnitId(unitId: String): Builder{
            this.mNativeAdvancedUnitId = unitId
            return this
        }

    }

    ////////////////////////////////////// Configurations ////////////////////////////////

    fun addInitListener(listener: AdInitializationListener?) {
        mAdInitializationListener = listener
    }

    /**
     * Writes the same field that showInterstitialAd overwrites, so the latest of the two calls
     * decides who hears interstitial events.
     */
    fun addInterstitialAdListener(listener: AdMobInterstitialLoadCallback?){
        this.mInterstitialAdLoadCallback = listener
    }

    fun addRewardedAdListener(listener: AdMobRewardedLoadCallback?) {
        mRewardedAdLoadCallback = listener
    }

    /**
     * Applies only to banners created by later loadBanner calls.
     */
    fun setAdViewSize(adSize: AdSize) {
        mBannerSize = adSize
    }

    fun setAdViewUnitId(adUnitId: String?) {
        mUnitIdBanner = adUnitId
    }

    fun setInterstitialUnitId(adUnitId: String?) {
        mInterstitialUnitId = adUnitId
    }

    fun setRewardedVideoUnitId(unitId: String?) {
        mRewardedVideoUnitId = unitId
    }

    fun setNativeAdvancedUnitId(unitId: String?) {
        mNativeAdvancedUnitId = unitId
    }
}
