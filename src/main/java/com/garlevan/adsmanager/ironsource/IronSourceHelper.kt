/*
 * Wraps the IronSource mediation SDK for one Activity. A Builder collects the app key, placement
 * names, banner size, ad units and flags, then copies them into a helper through its setters. It
 * finishes with build(), which runs init() to register SDK listeners and start IronSource.init
 * with the chosen ad units. After that, the load and show methods for banners, interstitials and
 * rewarded videos install per-call callback adapters that turn SDK events into this package's
 * listener interfaces. Offerwall and impression events go through fixed listeners registered
 * during init. Callers forward resume and pause and call destroy to release the banner and
 * impression listener.
 */
package com.garlevan.adsmanager.ironsource

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.norriro.utils.AppLogDebug
import com.norriro.utils.AppTextUtils
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.ironsource.format.IronSourceAdUnits
import com.garlevan.adsmanager.ironsource.format.IronSourceBannerAdSizes
import com.garlevan.adsmanager.ironsource.format.IronSourceBannerView
import com.garlevan.adsmanager.ironsource.format.IronSourcePlacement
import com.garlevan.adsmanager.ironsource.listener.IronSourceBannerListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceInitializationListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceInterstitialListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceOfferWallListener
import com.garlevan.adsmanager.ironsource.listener.IronSourceRewardedVideoListener

/**
 * Passed as the InitializationListener to IronSource.init, so the SDK reports finished
 * initialization straight to this instance.
 */
class IronSourceHelper(private val activity: Activity) : InitializationListener {

    /**
     * Must be set before build(), because init() throws IllegalStateException when
     * AppTextUtils.isEmpty reports this key as empty.
     */
    private var mAppKey: String? = null

    /**
     * Filled by init() from IronSource.getAdvertiserId and then reused as the SDK user id.
     */
    private var mAdvertiserId: String? = null

    /**
     * Placement names start with these defaults and are replaced by the matching setters. A null
     * argument to a setter becomes the text "null" through Kotlin's toString, so the isEmpty
     * checks in the load methods do not reject it.
     */
    private var mBannerPlacementName: String = "DefaultBanner"

    private var mInterstitialPlacementName = "DefaultInterstitial"

    private var mRewardedVideoPlacementName = "DefaultRewardedVideo"

    private var mOfferWallPlacementName = "DefaultOfferWall"

    /**
     * SDK ad unit constants handed to IronSource.init. setAdUnits appends to this list, so it must
     * run before build() to have any effect.
     */
    private val mAdUnits = ArrayList<IronSource.AD_UNIT>()

    /**
     * Holds only the banner from the most recent loadBanner call, and this is the one destroy()
     * releases.
     */
    private var mBannerAdView: IronSourceBannerLayout? = null

    /**
     * SDK banner size used by loadBanner(ViewGroup). setAdSize keeps it in step with mBannerSize.
     */
    private var mBannerAdSize: ISBannerSize = ISBannerSize.BANNER

    /**
     * The package's own size enum, kept for the IronSourceBannerView path. It stays null until
     * setBannerSize runs, which Builder.build always does.
     */
    private var mBannerSize : IronSourceBannerAdSizes? = null

    private var isTestMode = false

    private var isValidateIntegration = false

    private var isInterstitialLoaded = false

    private var isRewardedVideoLoaded = false

    private var isOfferWallLoaded = false

    /**
     * Receives onInitializationCompleted. It is read when the SDK calls back, so it is best set
     * before build() starts initialization.
     */
    private var mIronSourceInitListener : IronSourceInitializationListener? = null
    private var mIronSourceOfferWallListener : IronSourceOfferWallListener? = null

    /**
     * The SDK calls this once initialization ends, and it forwards to the wrapper listener if one
     * is set.
     */
    override fun onInitializationComplete() {
        mIronSourceInitListener?.onInitializationCompleted()
    }

    /**
     * Runs the SDK setup and returns this same instance, so it can end a chain of setter calls.
     */
    fun build() : IronSourceHelper {
        init()
        return this
    }

    /**
     * Metadata, network tracking, adapter debug flag, listeners and user id are all set before
     * IronSource.init, so they are in place when the SDK starts.
     */
    private fun init() {
        if (AppTextUtils.isEmpty(mAppKey)) {
            throw IllegalStateException(
                "The ad app key must be set on initialization SDK before load ads is called."
            )
        }

        /**
         * IronSource Facebook Configuration
         */
        IronSource.setMetaData(
            "Facebook_IS_CacheFlag","IMAGE"
        )

        //setting the Advertising Id.
        mAdvertiserId = IronSource.getAdvertiserId(activity)
        // Asks the SDK to watch connectivity for this activity.
        IronSource.shouldTrackNetworkState(activity, true)
        // Adapter debug logging follows the test mode flag.
        IronSource.setAdaptersDebug(isTestMode)
        // Registered here once. Its callbacks look up mIronSourceOfferWallListener when each event
        // arrives, so addOfferWallListener still works after build().
        IronSource.setOfferwallListener(mOfferWallListener)

        //impression Data listener.
        IronSource.addImpressionDataListener(mImpressionDataListener)

        //set UserIds
        mAdvertiserId?.let { IronSource.setUserId(it) }
        //Init the IronSource
        AppLogDebug.d("IRONSOURCE_INITIALIZE", mAppKey)
        // The spread operator passes the collected units as varargs. With no units added, the
        // array is empty.
        IronSource.init(
            activity,
            mAppKey,
            this,
            *this.mAdUnits.toTypedArray()
        )

        // Validation runs only when requested, and only after init has been called.
        if (isValidateIntegration)
            IntegrationHelper.validateIntegration(activity)

    }

    /**
     * Kotlin's toString on a null String? yields "null". For example, setBannerPlacementName(null)
     * stores "null", not an empty name.
     */
    fun setBannerPlacementName(placementName : String?) {
        mBannerPlacementName = placementName.toString()
    }

    fun setInterstitialPlacementName(placementName: String?) {
        mInterstitialPlacementName = placementName.toString()
    }

    fun setRewardedVideoPlacementName(placementName: String?) {
        mRewardedVideoPlacementName = placementName.toString()
    }

    fun setOfferWallPlacementName(placementName: String?) {
        mOfferWallPlacementName = placementName.toString()
    }

    /**
     * Stores both forms of the size. For example, SMART sets mBannerAdSize to ISBannerSize.SMART
     * and mBannerSize to IronSourceBannerAdSizes.SMART.
     */
    fun setBannerSize(adSize: IronSourceBannerAdSizes) {
        setAdSize(adSize)
        mBannerSize = adSize
    }

    /**
     * Collects settings with chained calls and applies them all in build(). Its defaults match the
     * helper's own field defaults.
     */
    class Builder {
        private var mAppKey : String? = null
        /**
         * lateinit, so calling build() before setActivity throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var activity: Activity
        fun setActivity(activity: Activity) : Builder {
            this.activity = activity
            return this
        }

        private var mBannerPlacementName : String = "DefaultBanner"
        private var mInterstitialPlacementName = "DefaultInterstitial"
        private var mRewardedVideoPlacementName = "DefaultRewardedVideo"
        private var mOfferWallPlacementName = "DefaultOfferWall"
        /**
         * Defaults to BANNER, so setBannerSize on the helper always runs with a non-null size.
         */
        private var mBannerSize : IronSourceBannerAdSizes = IronSourceBannerAdSizes.BANNER
        private var isTestMode : Boolean = false
        private var isValidateIntegration : Boolean = false
        private var mIronSourceInitListener : IronSourceInitializationListener? = null
        /**
         * setAdUnits replaces this list as a whole rather than appending to it.
         */
        private var mAdUnits : ArrayList<IronSourceAdUnits> = ArrayList()


        fun setBannerPlacementName(placementName : String?) : Builder {
            this.mBannerPlacementName = placementName.toString()
            return this
        }

        fun setInterstitialPlacementName(placementName: String?) : Builder {
            this.mInterstitialPlacementName = placementName.toString()
            return this
        }

        fun setRewardedVideoPlacementName(placementName: String?) : Builder {
            this.mRewardedVideoPlacementName = placementName.toString()
            return this
        }

        fun setOfferWallPlacementName(placementName: String?) : Builder {
            this.mOfferWallPlacementName = placementName.toString()
            return this
        }


        fun setAppKey(key : String?) : Builder {
            this.mAppKey = key
            return this
        }

        fun setBannerSize(adSize: IronSourceBannerAdSizes) : Builder {
            this.mBannerSize = adSize
            return this
        }

        fun setTestMode(debug: Boolean) : Builder {
            this.isTestMode = debug
            return this
        }

        fun setValidateIntegration(validate : Boolean) : Builder {
            this.isValidateIntegration = validate
            return this
        }

        fun addListener(listener : IronSourceInitializationListener?) : Builder {
            this.mIronSourceInitListener = listener
            return this
        }

        fun setAdUnits(unitIds : ArrayList<IronSourceAdUnits>) : Builder {
            this.mAdUnits = unitIds
            return this
        }

        /**
         * The order matters: settings, ad units and the init listener are all applied before
         * helper.build() runs init() and starts the SDK. An empty app key makes this call throw
         * IllegalStateException.
         */
        fun build() : IronSourceHelper {
            val helper = IronSourceHelper(activity)
           helper.setAppKey(mAppKey)
            helper.setBannerPlacementName(mBannerPlacementName)
            helper.setInterstitialPlacementName(mInterstitialPlacementName)
            helper.setRewardedVideoPlacementName(mRewardedVideoPlacementName)
            helper.setOfferWallPlacementName(mOfferWallPlacementName)
            helper.setBannerSize(mBannerSize)
            helper.setTestMode(isTestMode)
            helper.setValidateIntegration(isValidateIntegration)
            helper.setAdUnits(mAdUnits)
            helper.addListener(mIronSourceInitListener)
            return helper.build()

        }
    }

    /**
     * A null or empty list returns early and leaves earlier units in place. Otherwise each entry
     * is mapped to its SDK constant and appended. For example, [BANNER, BANNER] adds
     * AD_UNIT.BANNER twice, and a second call adds to the first call's units.
     */
    fun setAdUnits( unitIds: ArrayList<IronSourceAdUnits>?) {

        if (unitIds.isNullOrEmpty()) return
        for (units in unitIds) {
            when (units) {
                IronSourceAdUnits.BANNER -> this.mAdUnits.add(IronSource.AD_UNIT.BANNER)
                IronSourceAdUnits.INTERSTITIAL -> this.mAdUnits.add(IronSource.AD_UNIT.INTERSTITIAL)
                IronSourceAdUnits.REWARDED_VIDEO -> this.mAdUnits.add(IronSource.AD_UNIT.REWARDED_VIDEO)
                IronSourceAdUnits.OFFERWALL -> this.mAdUnits.add(IronSource.AD_UNIT.OFFERWALL)
            }
        }

    }

    /**
     * Initialize Callback
     */

    fun addListener(listener : IronSourceInitializationListener?) {
        // Replaces any earlier init listener. Only one is kept.
        mIronSourceInitListener = listener
    }

    /**
     * Can be set at any time, because mOfferWallListener reads this field at event time.
     */
    fun addOfferWallListener(listener : IronSourceOfferWallListener?) {
        mIronSourceOfferWallListener = listener
    }

    fun setAppKey(key : String?) {
        mAppKey = key
    }

    fun setTestMode(debug: Boolean) {
        isTestMode = debug
    }

    fun setValidateIntegration(validate : Boolean) {
        isValidateIntegration = validate
    }

    /**
     * Banner Load Callback
     */
    inner class BannerAdCallback(private val listener: IronSourceBannerListener?) : BannerListener {
        override fun onBannerAdLoaded() {
            listener?.onBannerAdLoaded()
        }

        override fun onBannerAdLoadFailed(error: IronSourceError?) {
            // Forwards only the error message and relies on the SDK passing a non-null error.
            listener?.onBannerAdLoadFailed(error!!.errorMessage)
        }

        override fun onBannerAdClicked() {
            listener?.onBannerAdClicked()
        }

        override fun onBannerAdScreenPresented() {
            listener?.onBannerAdScreenPresented()
        }

        override fun onBannerAdScreenDismissed() {
            listener?.onBannerAdScreenDismissed()
        }

        override fun onBannerAdLeftApplication() {
            listener?.onBannerAdLeftApplication()
        }
    }

    /**
     * Interstitial Callback
     */
    inner class InterstitialAdCallback(private val listener: IronSourceInterstitialListener?) : InterstitialListener {

        override fun onInterstitialAdReady() {
            // Records readiness before telling the listener.
            isInterstitialLoaded = true
            listener?.onInterstitialAdReady()
        }

        override fun onInterstitialAdLoadFailed(error: IronSourceError?) {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null.
            listener?.onInterstitialAdLoadFailed(""+error!!.errorMessage)
        }

        override fun onInterstitialAdOpened() {
            listener?.onInterstitialAdOpened()
        }

        override fun onInterstitialAdShowSucceeded() {
            listener?.onInterstitialAdShowSucceeded()
        }

        override fun onInterstitialAdShowFailed(error: IronSourceError?) {
            listener?.onInterstitialAdShowFailed(""+error!!.errorMessage)
        }

        override fun onInterstitialAdClicked() {
            listener?.onInterstitialAdClicked()
        }

        override fun onInterstitialAdClosed() {
            // Requests the next interstitial before reporting the close, so a later
            // showInterstitialAd can find an ad ready.
            IronSource.loadInterstitial()
            listener?.onInterstitialAdClosed()
        }
    }

    /**
     * RewardedVideo Callback
     */
    inner class RewardedVideoAdCallback(private val listener: IronSourceRewardedVideoListener?) : RewardedVideoListener {
        override fun onRewardedVideoAdOpened() {
            listener?.onRewardedVideoAdOpened()
        }

        override fun onRewardedVideoAdClosed() {
            listener?.onRewardedVideoAdClosed()
        }

        override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
            listener?.onRewardedVideoAvailabilityChanged(available)
        }

        override fun onRewardedVideoAdStarted() {
            listener?.onRewardedVideoAdStarted()
        }

        override fun onRewardedVideoAdEnded() {
            listener?.onRewardedVideoAdEnded()
        }

        override fun onRewardedVideoAdRewarded(placement: Placement?) {
            // The SDK's Placement is not passed on. The listener gets the value from
            // addPlacement() instead.
            listener?.onRewardedVideoAdRewarded(addPlacement())
        }

        override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {
            listener?.onRewardedVideoAdShowFailed(error!!.errorMessage)
        }

        override fun onRewardedVideoAdClicked(placement: Placement?) {
            listener?.onRewardedVideoAdClicked(addPlacement())
        }

    }

    /**
     * Logs every impression record under TAG. init() registers it and destroy() removes it.
     */
    private val mImpressionDataListener = ImpressionDataListener {
        AppLogDebug.d(TAG, "IMPRESSION_DATA  $it")

    }

    /**
     * A single offerwall adapter that lives as long as the helper. Each callback forwards to
     * whichever wrapper listener is current and does nothing when none is set.
     */
    private val mOfferWallListener = object  : OfferwallListener {
        override fun onOfferwallAvailable(isAvailable: Boolean) {
            mIronSourceOfferWallListener?.onOfferWallAvailable(isAvailable)
        }

        override fun onOfferwallOpened() {
            mIronSourceOfferWallListener?.onOfferWallOpened()
        }

        override fun onOfferwallShowFailed(error: IronSourceError?) {
            // Forwards only the error message and relies on the SDK passing a non-null error.
            mIronSourceOfferWallListener?.onOfferWallShowFailed(error!!.errorMessage)
        }

        /**
         * Forwards the user's credit update and returns the listener's answer; with no listener the
         * credits are reported as not received.
         */
        override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
            return mIronSourceOfferWallListener?.onOfferWallAdCredited(credits, totalCredits, totalCreditsFlag) ?: false
        }

        /**
         * Called when the request for the user's offerwall credit balance fails.
         */
        override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {
            mIronSourceOfferWallListener?.onGetOfferWallCreditsFailed(error!!.errorMessage)
        }

        override fun onOfferwallClosed() {
            mIronSourceOfferWallListener?.onOfferWallClosed()
        }

    }

    /**
     * RewardedVideoPlacement Object
     */
    private fun addPlacement(): IronSourcePlacement {
        // Builds a new placement from the same constant arguments on every call, so reward and
        // click events always carry identical values.
        return IronSourcePlacement(0, "", true, "reward", 10)
    }

    /**
     * Creates a new SDK banner at mBannerAdSize and inserts it as the container's first child,
     * full width and wrap-content height. Loading starts only after the view is attached. A blank
     * placement name throws before anything is created.
     */
    fun loadBanner(mAdContainer: ViewGroup, listener: IronSourceBannerListener? = null) {
        if (AppTextUtils.isEmpty(mBannerPlacementName)) {
            throw IllegalStateException(
                "The ad placement tag must be set on banner ad before loadAd is called."
            )
        }
        mBannerAdView = IronSource.createBanner(activity, mBannerAdSize)
        // The listener is attached before loadBanner, so the first load result reaches it.
        mBannerAdView?.bannerListener = BannerAdCallback(listener)

        val bannerLayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        mBannerAdView?.let {
            mAdContainer.addView(it, 0, bannerLayoutParams)
            IronSource.loadBanner(it, mBannerPlacementName)
        }


    }

    /**
     * Hands placement, size, listener and loading to the IronSourceBannerView. It keeps that
     * view's banner so destroy() can release it. bannerView must be non-null, because it is
     * dereferenced with !!.
     */
    fun loadBanner(bannerView: IronSourceBannerView?, listener: IronSourceBannerListener? = null) {
        if (AppTextUtils.isEmpty(mBannerPlacementName)) {
            throw IllegalStateException(
                "The ad placement tag must be set on banner ad before loadAd is called."
            )
        }

        mBannerAdView = bannerView!!.getBannerAdView()
        bannerView.setPlacementName(mBannerPlacementName)
        // Passes the package enum mBannerSize, not the SDK size used by the other loadBanner
        // overload.
        bannerView.setAdSize(mBannerSize)
        bannerView.addListener(listener)
        bannerView.loadAd(activity)





    }

    /**
     * Maps each package size one-to-one onto the SDK size of the same name. The when covers all
     * four values shown.
     */
    private fun setAdSize(adSize: IronSourceBannerAdSizes) {
        Log.d("BANNER_SIZE", adSize.toString())
        when (adSize) {
            IronSourceBannerAdSizes.BANNER -> {
                this.mBannerAdSize = ISBannerSize.BANNER
            }

            IronSourceBannerAdSizes.SMART -> {
                this.mBannerAdSize = ISBannerSize.SMART
            }
            IronSourceBannerAdSizes.RECTANGLE -> {
                this.mBannerAdSize = ISBannerSize.RECTANGLE
            }
            IronSourceBannerAdSizes.LARGE -> {
                this.mBannerAdSize = ISBannerSize.LARGE
            }
        }
    }

    /**
     * Only starts a load when no interstitial is ready. If one is already ready, nothing happens
     * and this listener is not installed, so events keep going to the previous callback.
     */
    fun loadInterstitialAd(listener: IronSourceInterstitialListener? = null) {
        if (AppTextUtils.isEmpty(mInterstitialPlacementName)) {
            throw IllegalStateException(
                "The ad placementName must be set on interstitial ad before loadAd is called."
            )
        }
        if (!IronSource.isInterstitialReady()) {
            IronSource.setInterstitialListener(InterstitialAdCallback(listener))
            IronSource.loadInterstitial()
        }
    }

    /**
     * When an ad is ready, installs a callback for this listener and shows the configured
     * placement. Otherwise it starts a load and at once reports a load failure with the
     * no-interstitial string, so the caller gets a failure now and load events later.
     */
    fun showInterstitialAd(listener: IronSourceInterstitialListener? = null) {
        if (IronSource.isInterstitialReady()) {
            IronSource.setInterstitialListener(InterstitialAdCallback(listener))
            IronSource.showInterstitial(mInterstitialPlacementName)
        } else {
            loadInterstitialAd(listener)
            listener?.onInterstitialAdLoadFailed(getString(R.string.ironsource_no_inter_found))
        }
    }

    /**
     * Starts a load only when no rewarded video is available. When one already is, nothing loads
     * and the listener gets onRewardedVideoAdShowFailed with the no-reward message.
     */
    fun loadRewardedVideoAd(listener: IronSourceRewardedVideoListener? = null) {

        if (AppTextUtils.isEmpty(mRewardedVideoPlacementName)) {
            throw IllegalStateException(
                "The ad placement tag must be set on rewarded video ad before loadAd is called."
            )
        }

        if (!IronSource.isRewardedVideoAvailable()) {
            IronSource.setRewardedVideoListener(RewardedVideoAdCallback(listener))
            IronSource.loadRewardedVideo()
        } else {
            listener?.onRewardedVideoAdShowFailed(getString(R.string.ironsource_no_reward_found))

        }
    }

    /**
     * When a video is available, installs a callback and shows the configured placement. Otherwise
     * loadRewardedVideoAd takes its loading branch, since nothing is available, and the listener
     * also gets an immediate show failure.
     */
    fun showRewardedVideoAd(listener: IronSourceRewardedVideoListener? = null) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.setRewardedVideoListener(RewardedVideoAdCallback(listener))
            IronSource.showRewardedVideo(mRewardedVideoPlacementName)
        } else {
            loadRewardedVideoAd(listener)
            listener?.onRewardedVideoAdShowFailed(getString(R.string.ironsource_no_reward_found))
        }
    }

    /**
     * Resolves string resources through the activity this helper was built with.
     */
    private fun getString(res: Int) : String{
        return activity.resources.getString(res)
    }

    /**
     * Destroys only the banner held in mBannerAdView, if any, and removes the impression data
     * listener.
     */
    fun destroy() {
        mBannerAdView?.let {
            IronSource.destroyBanner(it)
        }
        IronSource.removeImpressionDataListener(mImpressionDataListener)
    }

    /**
     * Forwards the activity's resume to the SDK. Call this from the activity's onResume.
     */
    fun resume(){
        IronSource.onResume(activity)
    }

    /**
     * Forwards the activity's pause to the SDK. Call this from the activity's onPause.
     */
    fun pause(){
        IronSource.onPause(activity)
    }

    companion object{
        /**
         * The class's canonical name, used as the log tag for impression data.
         */
        private val TAG : String = IronSourceHelper::class.java.canonicalName
    }

    private fun runOnUiThread(runnable: Runnable) {
    }
}
