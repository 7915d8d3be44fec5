/*
 * Wraps the Audience Network SDK in one helper that loads and shows banner, native banner, native,
 * interstitial and rewarded video ads in views the caller supplies. A Builder collects placement
 * IDs, a native template style, test mode settings and an initialization callback. It copies them
 * into a new helper through the helper's setters, then calls build(), which starts SDK
 * initialization. Each load method for these five formats first checks that its placement ID is
 * set, then passes it through adaptAdFormat, which wraps it in a test template when test mode is
 * on. Interstitial and rewarded ads each keep one shared instance and one current listener field,
 * and SDK callbacks forward to whatever listener that field holds when they fire.
 */
package com.garlevan.adsmanager.fan

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdScrollView
import com.facebook.ads.NativeAdsManager
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.norriro.utils.AppLogDebug
import com.norriro.utils.AppTextUtils
import com.garlevan.adsmanager.fan.format.FanNativeTemplateStyle
import com.garlevan.adsmanager.fan.format.FbAdBannerView
import com.garlevan.adsmanager.fan.format.FbAdNativeBannerView
import com.garlevan.adsmanager.fan.format.FbAdNativeView
import com.garlevan.adsmanager.fan.listener.FanAdListener
import com.garlevan.adsmanager.fan.listener.FanInterstitialAdListener
import com.garlevan.adsmanager.fan.listener.FanNativeAdListener
import com.garlevan.adsmanager.fan.listener.FanRewardedAdListener

/**
 * The constructor is private, so instances come from the nested Builder. The public setters still
 * return this and can change IDs, size, style and test mode after construction, because every load
 * call reads the fields again.
 */
class AudienceNetworkHelper private constructor(private val context: Context) {
    /**
     * The lambda given to the initializer reads this field only when it runs, so whichever
     * callback the field holds at that moment is the one invoked.
     */
    private var mInitializeCallback: (() -> Unit)? = null
    private var mTestDeviceId: String? = null

    private var mBannerPlacementId: String? = null
    private var mInterstitialPlacementId: String? = null
    private var mNativeBannerPlacementId: String? = null
    private var mNativePlacementId: String? = null
    private var mRewardedPlacementId: String? = null
    private var mNativeTemplateStyle: FanNativeTemplateStyle? = null
    /**
     * Only banners use this. Both loadBanner overloads read it at call time, so setAdViewSize must
     * come before the load it should affect.
     */
    private var mBannerAdSize: AdSize = AdSize.BANNER_HEIGHT_50
    private var mBannerAdView: AdView? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Every load and show call replaces this field, and the SDK callbacks read it when they fire.
     * A newer caller therefore receives the events of an ad that an earlier call requested.
     */
    private var mInterstitialAdListener: FanInterstitialAdListener? = null
    /**
     * Only loadNativeAd(ViewGroup) sets this, and only showNativeAd loads it, so those two must be
     * called in that order.
     */
    private var mNativeView: FbAdNativeView? = null
    private var mRewardedVideoAd: RewardedVideoAd? = null
    private var mRewardedAdListener: FanRewardedAdListener? = null

    /**
     * init reads this once, and adaptAdFormat reads it on every load. Changing it after build()
     * changes the placement strings but not what the initializer was given.
     */
    private var isTestModeAds = false

    private fun init() {
        AudienceNetworkInitializeHelper.initialize(context, isTestModeAds, mTestDeviceId) { mInitializeCallback?.invoke() }
    }

    /**
     * Builder.build calls this last, after all setters, so initialization sees the final test mode
     * and device ID.
     */
    fun build(): AudienceNetworkHelper {
        init()
        return this
    }

    /**
     * Delegates to the view's own setters and loadAd. A null view makes the call do nothing after
     * the ID check, while a missing ID throws either way.
     */
    fun loadBanner(bannerView: FbAdBannerView?, listener: FanAdListener? = null) {
        if (AppTextUtils.isEmpty(mBannerPlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on BannerUnitId before loadAd is called.")
        }

        bannerView?.apply {
            setBannerPlacementId(adaptAdFormat(mBannerPlacementId.toString(), mBannerTestPlacementId))
            setBannerAdViewSize(mBannerAdSize)
            adListener(listener)
            loadAd()
        }
    }


    fun loadBanner(viewGroup: ViewGroup?, listener: FanAdListener? = null) {
        if (AppTextUtils.isEmpty(mBannerPlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on BannerUnitId before loadAd is called.")
        }

        // Each call builds a new AdView and replaces every child of viewGroup, destroying the banner
        // it held. mBannerAdView keeps only the latest one.
        val adValue = adaptAdFormat(mBannerPlacementId.toString(), mBannerTestPlacementId)
        mBannerAdView = AdView(context, adValue, mBannerAdSize).apply {
            (viewGroup?.getChildAt(0) as? AdView)?.destroy()
            viewGroup?.removeAllViews()
            viewGroup?.addView(this)
            loadAd(buildLoadAdConfig()
                    .withAdListener(object : AdListener {
                        override fun onAdLoaded(ad: Ad?) {
                            listener?.onAdLoaded()
                        }

                        override fun onAdClicked(ad: Ad?) {
                            listener?.onAdClicked()
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            listener?.onLoggingImpression()
                        }

                        // The error message is forwarded to the listener first and then logged
                        // under its own tag.
                        override fun onError(ad: Ad?, adError: AdError?) {
                            listener?.onError(adError!!.errorMessage)
                            Log.d("FB_BANNER_ERROR", adError!!.errorMessage)
                        }

                    }).build())
        }
    }

    /**
     * Follows the view-based banner overload: ID, template style and listener are set on the view
     * before loadAd, and a null view skips all four calls.
     */
    fun loadNativeBanner(nativeBannerView: FbAdNativeBannerView?, listener: FanNativeAdListener? = null) {
        if (AppTextUtils.isEmpty(mNativeBannerPlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeBannerUnitId before loadAd is called.")
        }

        nativeBannerView?.setAdUnitId(adaptAdFormat(mNativeBannerPlacementId.toString(), mNativeBannerTestPlacementId))
        nativeBannerView?.setTemplateStyle(mNativeTemplateStyle)
        nativeBannerView?.adListener(listener)
        nativeBannerView?.loadAd()
    }

    fun loadNativeAd(nativeView: FbAdNativeView, listener: FanNativeAdListener? = null) {
        if (AppTextUtils.isEmpty(mNativePlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
        }

        nativeView.setAdUnitId(adaptAdFormat(mNativePlacementId.toString(), mNativeTestPlacementId))
        nativeView.setTemplateStyle(mNativeTemplateStyle)
        nativeView.adListener(listener)
        nativeView.loadAd()
    }

    /**
     * Unlike the other overload, this one does not load. It puts a fresh FbAdNativeView in adView
     * as its only child, configures it, and leaves loadAd to showNativeAd.
     */
    fun loadNativeAd(adView: ViewGroup, listener: FanNativeAdListener? = null) {
        if (AppTextUtils.isEmpty(mNativePlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
        }

        mNativeView = FbAdNativeView(context).also {
            adView.removeAllViews()
            adView.addView(it)
        }
        mNativeView?.apply {
            setAdUnitId(adaptAdFormat(mNativePlacementId.toString(), mNativeTestPlacementId))
            setTemplateStyle(mNativeTemplateStyle)
            adListener(listener)
        }
    }

    @SuppressLint("MissingPermission")
    fun showNativeAd() {
        // Does nothing until loadNativeAd(ViewGroup) has run; each call loads again on the same
        // view.
        mNativeView?.loadAd()
    }

    @SuppressLint("MissingPermission")
    fun loadInterstitialAd(listener: FanInterstitialAdListener? = null) {
        // The listener is assigned before the ID check, so it is replaced even when the call then
        // throws.
        mInterstitialAdListener = listener

        if (AppTextUtils.isEmpty(mInterstitialPlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on InterstitialUnitId before loadAd is called.")
        }

        // A single InterstitialAd is kept. When one already exists, the listener gets onAdLoaded
        // at once if it has finished loading, else when its load ends.
        if (mInterstitialAd == null) {
            // With test mode on and placement P, the instance is built for "PLAYABLE#P".
            mInterstitialAd = InterstitialAd(context, adaptAdFormat(mInterstitialPlacementId.toString(), mInterstitialTestPlacementId))
            val interstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad?) {
                    mInterstitialAdListener?.onInterstitialDisplayed()
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    mInterstitialAdListener?.onInterstitialDismissed()
                    mInterstitialAd?.destroy()
                    mInterstitialAd = null
                    // Reloading right after dismissal preloads the next ad, and the current
                    // listener gets onAdLoaded again once that ad arrives.
                    loadInterstitialAd(mInterstitialAdListener)
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    // A failed instance is dropped so the next load fetches a new ad.
                    mInterstitialAd?.destroy()
                    mInterstitialAd = null
                    mInterstitialAdListener?.onError("Ad failed to load: " + adError!!.errorMessage)
                }

                override fun onAdLoaded(ad: Ad) {
                    AppLogDebug.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                    mInterstitialAdListener?.onAdLoaded()
                }

                override fun onAdClicked(ad: Ad) {
                    AppLogDebug.d(TAG, "Interstitial ad clicked!")
                    mInterstitialAdListener?.onAdClicked()
                }

                override fun onLoggingImpression(ad: Ad) {
                    AppLogDebug.d(TAG, "Interstitial ad impression logged!")
                    mInterstitialAdListener?.onLoggingImpression()
                }
            }
            mInterstitialAd?.apply {
                loadAd(buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build())
            }
        } else if (mInterstitialAd?.isAdLoaded == true) {
            // No new request is made here. An instance that is still loading reports later through
            // its own callback.
            mInterstitialAdListener?.onAdLoaded()
        }
    }

    @SuppressLint("MissingPermission")
    fun showInterstitialAd(listener: FanInterstitialAdListener? = null) {
        mInterstitialAdListener = listener
        // There are three cases. With no instance, a load starts and nothing is shown, so the
        // caller must call show again after onAdLoaded. A loaded instance is shown. An instance
        // still loading gets onError and then a load call that only swaps the listener, because
        // the instance already exists.
        if (mInterstitialAd == null) {
            loadInterstitialAd(listener)
            return
        }
        if (mInterstitialAd?.isAdLoaded == true) {
            mInterstitialAd?.show()
        } else {
            listener?.onError("")
            loadInterstitialAd(listener)
        }
    }

    /**
     * This mirrors loadInterstitialAd: one shared instance, a listener read when callbacks fire,
     * and an immediate onAdLoaded when an instance already exists and has loaded.
     */
    @SuppressLint("MissingPermission")
    fun loadRewardedVideoAd(listener: FanRewardedAdListener? = null) {
        mRewardedAdListener = listener

        if (AppTextUtils.isEmpty(mRewardedPlacementId)) {
            throw IllegalStateException("The ad unit ID must be set on RewardedVideoUnitId before loadAd is called.")
        }

        AppLogDebug.d("FAN_LOAD_REWARD_VIDEO", "loadRewardedVideoAd($mRewardedPlacementId)")
        if (mRewardedVideoAd == null) {
            // In test mode the rewarded test template wraps the placement. As with the
            // interstitial, the SDK callbacks read mRewardedAdListener only when they fire.
            mRewardedVideoAd = RewardedVideoAd(context, adaptAdFormat(mRewardedPlacementId.toString(), mRewardedTestPlacementId))
            val rewardedVideoAdListener = object : RewardedVideoAdListener {

                override fun onAdLoaded(ad: Ad?) {
                    mRewardedAdListener?.onAdLoaded()
                }

                override fun onAdClicked(ad: Ad?) {
                    mRewardedAdListener?.onAdClicked()
                }

                // Closing releases the watched ad and requests a new one with the listener that is
                // current at that moment.
                override fun onRewardedVideoClosed() {
                    mRewardedAdListener?.onRewardedVideoClosed()
                    mRewardedVideoAd?.destroy()
                    mRewardedVideoAd = null
                    loadRewardedVideoAd(mRewardedAdListener)
                }

                override fun onRewardedVideoCompleted() {
                    mRewardedAdListener?.onRewardedVideoCompleted()
                }

                override fun onLoggingImpression(ad: Ad?) {
                    mRewardedAdListener?.onLoggingImpression()
                }

                override fun onError(ad: Ad?, adError: AdError?) {
                    mRewardedVideoAd?.destroy()
                    mRewardedVideoAd = null
                    mRewardedAdListener?.onError("Ad failed to load: " + adError!!.errorMessage)
                }
            }

            mRewardedVideoAd?.apply {
                loadAd(buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build())
            }
        } else if (mRewardedVideoAd?.isAdLoaded == true) {
            mRewardedAdListener?.onAdLoaded()
        }
    }

    @SuppressLint("MissingPermission")
    fun showRewardedVideoAd(listener: FanRewardedAdListener? = null) {
        mRewardedAdListener = listener
        // Works like showInterstitialAd, except that an instance still loading triggers no
        // onError, only the load call, which sends no new request while that instance exists.
        if (mRewardedVideoAd == null) {
            loadRewardedVideoAd(listener)
            return
        }

        if (mRewardedVideoAd?.isAdLoaded == true) {
            mRewardedVideoAd?.show()
        } else {
            loadRewardedVideoAd(listener)
        }
    }

    @Deprecated(message = "")
    fun loadNativeAdScrollAd(view: ViewGroup, placementId: String?) {
        // Requests three ads for the given placement, which is used as passed, with no
        // adaptAdFormat step and no empty check.
        val adsManager = NativeAdsManager(context, placementId, 3)
        adsManager.setListener(object : NativeAdsManager.Listener {
            override fun onAdsLoaded() {
                // The scroll view is appended to view without clearing it, so repeated calls stack
                // more scroll views.
                NativeAdScrollView(context, adsManager, 300).run {
                    view.addView(this)
                }
            }

            // A failed load adds nothing to view and reports to no listener.
            override fun onAdError(adError: AdError?) {

            }
        })
        adsManager.loadAds()
    }

    /**
     * In test mode the template's %1s is replaced by the placement, so banner placement "123"
     * becomes "IMG_16_9_LINK#123". Outside test mode the placement is returned unchanged.
     */
    private fun adaptAdFormat(placement: String, testPlacementId: String): String {
        return if (isTestModeAds) String.format(testPlacementId, placement) else placement
    }


    /**
     * Interstitial and rewarded instances are released and nulled, so the next load builds new
     * ones. The latest banner is destroyed. The native view is destroyed but its reference is
     * kept, so a later showNativeAd() calls loadAd() on that destroyed view.
     */
    fun destroy() {
        mBannerAdView?.destroy()

        if (mInterstitialAd != null) {
            mInterstitialAd?.destroy()
            mInterstitialAd = null
        }

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd?.destroy()
            mRewardedVideoAd = null
        }

        mNativeView?.apply {
            destroy()
        }
    }
    /**
     * Only stores settings and touches no SDK until build() creates the helper.
     */
    class Builder(val context: Context) {
        private var isTestModeAds = false
        private var mInitializeCallback: (() -> Unit)? = null
        private var mTestDeviceId: String? = null
        private var adBannerUnitId: String? = null
        private var adInterstitialUnitId: String? = null
        private var adNativeBannerUnitId: String? = null
        private var adRewardedVideoUnitId: String? = null
        private var adNativeUnitId: String? = null
        private var fanNativeTemplateStyle: FanNativeTemplateStyle? = null

        fun addBannerUnitId(unitId: String?): Builder {
            adBannerUnitId = unitId
            return this
        }

        fun addInterstitialUnitId(unitId: String?): Builder {
            adInterstitialUnitId = unitId
            return this
        }

        fun addNativeBannerUnitId(unitId: String?): Builder {
            adNativeBannerUnitId = unitId
            return this
        }

        fun addRewardedVideoUnitId(unitId: String?): Builder {
            adRewardedVideoUnitId = unitId
            return this
        }

        fun addNativeUnitId(unitId: String?): Builder {
            adNativeUnitId = unitId
            return this
        }

        fun addNativeTemplateStyle(styles: FanNativeTemplateStyle?): Builder {
            fanNativeTemplateStyle = styles
            return this
        }

        fun addCallback(callback: (() -> Unit)?): Builder {
            mInitializeCallback = callback
            return this
        }

        /**
         * When omitted, the device ID defaults to null.
         */
        fun addTestMode(testMode: Boolean, deviceId: String? = null): Builder {
            isTestModeAds = testMode
            mTestDeviceId = deviceId
            return this
        }

        /**
         * The setters, including addCallback and setTestMode, run before the helper's own build(),
         * so initialization starts with these values.
         */
        fun build(): AudienceNetworkHelper {
            return AudienceNetworkHelper(context)
                    .setBannerUnitId(adBannerUnitId)
                    .setNativeBannerUnitId(adNativeBannerUnitId)
                    .setNativeUnitId(adNativeUnitId)
                    .setInterstitialUnitId(adInterstitialUnitId)
                    .setRewardedVideoUnitId(adRewardedVideoUnitId)
                    .setTestMode(isTestModeAds, mTestDeviceId)
                    .setNativeTemplateStyle(fanNativeTemplateStyle)
                    .addCallback(mInitializeCallback)
                    .build()
        }
    }

    fun addCallback(callback: (() -> Unit)?): AudienceNetworkHelper {
        mInitializeCallback = callback
        return this
    }

    fun setAdViewSize(adSize: AdSize): AudienceNetworkHelper {
        mBannerAdSize = adSize
        return this
    }

    fun setBannerUnitId(unitId: String?): AudienceNetworkHelper {
        mBannerPlacementId = unitId
        return this
    }

    fun setInterstitialUnitId(unitId: String?): AudienceNetworkHelper {
        mInterstitialPlacementId = unitId
        return this
    }

    fun setNativeBannerUnitId(unitId: String?): AudienceNetworkHelper {
        mNativeBannerPlacementId = unitId
        return this
    }

    fun setNativeTemplateStyle(styles: FanNativeTemplateStyle?): AudienceNetworkHelper {
        mNativeTemplateStyle = styles
        return this
    }

    fun setNativeUnitId(unitId: String?): AudienceNetworkHelper {
        mNativePlacementId = unitId
        return this
    }

    fun setRewardedVideoUnitId(unitId: String?): AudienceNetworkHelper {
        mRewardedPlacementId = unitId
        return this
    }

    fun setTestMode(testMode: Boolean, deviceId: String? = null): AudienceNetworkHelper {
        isTestModeAds = testMode
        mTestDeviceId = deviceId
        return this
    }

    companion object {
        /**
         * Used as the tag for the interstitial debug logs.
         */
        private val TAG = AudienceNetworkHelper::class.java.name

        /**
         * These are test mode format templates, and adaptAdFormat puts the real placement ID in
         * place of each %1s. The native banner and native templates are identical.
         */
        private const val mBannerTestPlacementId = "IMG_16_9_LINK#%1s"
        private const val mNativeBannerTestPlacementId = "IMG_16_9_APP_INSTALL#%1s"
        private const val mNativeTestPlacementId = "IMG_16_9_APP_INSTALL#%1s"
        private const val mInterstitialTestPlacementId = "PLAYABLE#%1s"
        private const val mRewardedTestPlacementId = "VID_HD_9_16_39S_APP_INSTALL#%1s"

        private const val MAX_NUMBER_OF_RETRIES = 3
    }
}
