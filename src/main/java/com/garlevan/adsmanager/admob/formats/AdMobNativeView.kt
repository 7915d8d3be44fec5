/*
 * Hosts an AdMob native ad inside a RelativeLayout, drawing it in one of three inflated templates
 * chosen from an XML attribute or a constructor argument. Construction runs initView and then
 * initDefaultTemplate, which inflates the layout, registers its child views on a NativeAdView and
 * picks the matching loaded-ad callback. The caller then calls setUnitId, loadAd to build the
 * AdLoader, and showAd to send the request; showAd does nothing until loadAd has run. The
 * loaded-ad callbacks fill the views, keep the current ad in mNativeAd, and swap the loading view
 * for the ad. Lifecycle events go to an optional AdMobNativeListener set through addListener.
 */
package com.garlevan.adsmanager.admob.formats

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.norriro.utils.AppIndicatorTypes
import com.norriro.utils.AppLogDebug
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.admob.enums.TemplateType
import com.garlevan.adsmanager.admob.listener.AdMobNativeListener
import com.wang.avi.AVLoadingIndicatorView
import kotlin.random.Random

class AdMobNativeView : RelativeLayout {
    private var mNativeAdView: NativeAdView? = null
    private var mLayoutInflater: LayoutInflater? = null
    /**
     * Layout resource that gets inflated; stays -1 until initDefaultTemplate assigns it.
     */
    private var mTemplateRes = -1
    private var mAdLoader: AdLoader? = null
    private var mNativeAd: NativeAd? = null
    /**
     * Set by initDefaultTemplate, which every constructor reaches through initView, so the
     * non-null assertion in loadAd holds.
     */
    private var mNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? =
        null

    /**
     * Bound to the main looper, so runnables posted through runOnUiThread run on the UI thread.
     */
    private val mHandler =
        Handler(Looper.getMainLooper())

    private var mLoadingIndicatorView: AVLoadingIndicatorView? = null
    private var mLoadingView: View? = null
    /**
     * Used when neither an XML attribute nor the TemplateType constructor overrides it.
     */
    private var mTemplateType = TemplateType.MEDIUM_BOTTOM
    private var mTemplateResId = 1
    private var isLoadAdError: Boolean = false
    private var mUnitId: String? = null
    private var mAdMobNativeListener: AdMobNativeListener? = null

    fun setUnitId(unitId: String?){
        // toString on a null String? gives the text "null", so after any call the field is
        // non-null.
        this.mUnitId = unitId.toString()
    }

    companion object {
        private val TAG = AdMobNativeView::class.java.canonicalName
    }

    /**
     * Called for XML inflation; the template size comes from the gnt_template_size attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * Keeps the default MEDIUM_BOTTOM template, because mTemplateType is not changed here.
     */
    constructor(context: Context, templateResId: Int) : super(context) {
        mTemplateResId = templateResId
        initView(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(attrs)
    }

    private fun initView(
        attrs: AttributeSet?
    ) {
        mLayoutInflater =
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AdMobNativeView, 0, 0
            )
            try {
                // The fallback 1 matters only when the attribute lacks an int value, since
                // hasValue is checked first. An id that findById doesn't match makes the !! throw
                // NullPointerException.
                if (a.hasValue(R.styleable.AdMobNativeView_gnt_template_size)) {
                    mTemplateType = TemplateType.findById(
                        a.getInt(
                            R.styleable.AdMobNativeView_gnt_template_size,
                            1
                        )
                    )!!
                }
            } finally {
                // TypedArray must be recycled even if the lookup throws, which is why it sits in
                // finally.
                a.recycle()
            }
        }
        initDefaultTemplate(mTemplateType)
    }

    /**
     * Lets code pick the template directly, skipping attribute parsing because attrs is null.
     */
    constructor(context: Context?, templateType: TemplateType) : super(context) {
        mTemplateType = templateType
        initView(null)
    }

    private fun initDefaultTemplate(templateType: TemplateType) {
        // Both medium types share the same listener and view binding and differ only in layout.
        // Every other type gets the small layout and the banner listener. inflate with this as
        // root attaches the layout as a child, which lets the later findViewById calls find its
        // ids.
        when (templateType) {
            TemplateType.MEDIUM_BOTTOM -> {
                mTemplateRes = R.layout.gnt_medium_template
                mNativeAdLoadedListener = NativeAdLoadedListener()
                inflate(context, mTemplateRes, this)
                initMediumNativeViews()
            }

            TemplateType.MEDIUM_TOP -> {
                mTemplateRes = R.layout.gnt_medium2_template
                mNativeAdLoadedListener =
                    NativeAdLoadedListener()
                inflate(context, mTemplateRes, this)
                initMediumNativeViews()
            }

            else -> {
                mTemplateRes = R.layout.gnt_small_template
                mNativeAdLoadedListener =
                    NativeAdBannerLoadedListener()
                inflate(context, mTemplateRes, this)
                initSmallNativeViews()
            }
        }
    }

    fun loadAd() {
        // Only builds the loader and sends no request. Video starts unmuted. Ads go to the
        // listener chosen in initDefaultTemplate, and lifecycle events go to a new
        // NativeAdListener.
        mAdLoader = AdLoader.Builder(context, "$mUnitId")
            .forNativeAd(mNativeAdLoadedListener!!)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(
                        VideoOptions.Builder()
                            .setStartMuted(false)
                            .build()
                    )
                    .setRequestCustomMuteThisAd(false)
                    .build()
            )
            .withAdListener(NativeAdListener())
            .build()
    }

    /**
     * The default -1 sends one request. Any other value asks for that many ads: showAd(3) requests
     * up to three, each delivered to the same callback, and each one destroys and replaces the
     * previous one.
     */
    fun showAd(maxNumberOfAds: Int = -1) {
        if (maxNumberOfAds == -1) {
            if (mAdLoader != null) {
                mAdLoader!!.loadAd(AdRequest.Builder().build())
            }
        } else {
            if (mAdLoader != null) {
                mAdLoader!!.loadAds(AdRequest.Builder().build(), maxNumberOfAds)
            }
        }
    }

    /**
     * The small template registers only headline, body, call-to-action and icon with the
     * NativeAdView.
     */
    private fun initSmallNativeViews() {
        mNativeAdView = findViewById(R.id.native_view)
        mNativeAdView?.headlineView = findViewById(R.id.ad_headline)
        mNativeAdView?.bodyView = findViewById(R.id.ad_body)
        mNativeAdView?.callToActionView = findViewById(R.id.ad_call_to_action)
        mNativeAdView?.iconView = findViewById(R.id.ad_app_icon)

        mLoadingIndicatorView = findViewById(R.id.indicator_view)
        mLoadingView = findViewById(R.id.animation_view)

        // nextInt(size) yields an index from 0 to size-1, so a new animation is picked for each
        // view built. An empty list makes nextInt throw IllegalArgumentException.
        mLoadingIndicatorView?.setIndicator(
            AppIndicatorTypes.loadingAnimationType[Random.nextInt(AppIndicatorTypes.loadingAnimationType.size)]
        )
    }

    /**
     * Besides the small set, the medium templates also register media, price, stars, store and
     * advertiser views.
     */
    private fun initMediumNativeViews() {
        mNativeAdView = findViewById(R.id.native_view)
        mNativeAdView?.mediaView = findViewById(R.id.ad_media)
        mNativeAdView?.headlineView = findViewById(R.id.ad_headline)
        mNativeAdView?.bodyView = findViewById(R.id.ad_body)
        mNativeAdView?.callToActionView = findViewById(R.id.ad_call_to_action)
        mNativeAdView?.iconView = findViewById(R.id.ad_app_icon)
        mNativeAdView?.priceView = findViewById(R.id.ad_price)
        mNativeAdView?.starRatingView = findViewById(R.id.ad_stars)
        mNativeAdView?.storeView = findViewById(R.id.ad_store)
        mNativeAdView?.advertiserView = findViewById(R.id.ad_advertiser)

        mLoadingIndicatorView = findViewById(R.id.indicator_view)
        mLoadingView = findViewById(R.id.animation_view)

        mLoadingIndicatorView?.setIndicator(
            AppIndicatorTypes.loadingAnimationType[Random.nextInt(AppIndicatorTypes.loadingAnimationType.size)]
        )
    }


    //----------------------Loaded Native Ad----------------------------------
    inner class NativeAdLoadedListener : NativeAd.OnNativeAdLoadedListener {
        /**
         * Destroys the previously held ad before storing the new one, so the view keeps one
         * NativeAd at a time.
         */
        override fun onNativeAdLoaded(ad: NativeAd) {
            AppLogDebug.d("NATIVE_LOADED", ad.toString())
            destroyNativeAd()
            mNativeAd = ad

            // When the template had no native_view, the ad is still stored but nothing is shown.
            if (mNativeAdView != null) {

                (mNativeAdView!!.headlineView as TextView).text = ad.headline
                (mNativeAdView!!.bodyView as TextView).text = ad.body
                (mNativeAdView!!.callToActionView as Button).text = ad.callToAction

                // The icon is shown only when the template has an icon view and the ad supplies an
                // icon.
                if (mNativeAdView!!.iconView != null && ad.icon != null) {
                    (mNativeAdView!!.iconView as ImageView).setImageDrawable(ad.icon!!.drawable)
                    mNativeAdView!!.iconView?.visibility = VISIBLE
                } else {
                    (mNativeAdView!!.iconView as ImageView).visibility = GONE
                }

                // Price, store and advertiser get the ad's text, possibly null, whenever their
                // view exists, and are then made visible.
                if (mNativeAdView!!.priceView == null) {
                    mNativeAdView!!.priceView?.visibility = INVISIBLE
                } else {
                    (mNativeAdView!!.priceView as TextView).text = ad.price
                    mNativeAdView!!.priceView?.visibility = VISIBLE
                }

                if (mNativeAdView!!.storeView == null) {
                    mNativeAdView!!.storeView?.visibility = INVISIBLE
                } else {
                    (mNativeAdView!!.storeView as TextView).text = ad.store
                    mNativeAdView!!.storeView?.visibility = VISIBLE
                }

                // Star rating is a Double in the SDK, so it is converted to Float for RatingBar.
                // With no rating the bar is GONE and frees its space.
                if (mNativeAdView!!.starRatingView != null && ad.starRating != null) {
                    (mNativeAdView!!.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
                    mNativeAdView!!.starRatingView?.visibility = VISIBLE
                } else {
                    mNativeAdView!!.starRatingView?.visibility = GONE
                }

                if (mNativeAdView!!.advertiserView == null) {
                    mNativeAdView!!.advertiserView?.visibility = INVISIBLE
                } else {
                    (mNativeAdView!!.advertiserView as TextView).text = ad.advertiser
                    mNativeAdView!!.advertiserView?.visibility = VISIBLE
                }

                isLoadAdError = false

                // Registering the ad on the NativeAdView lets the SDK track impressions and
                // clicks. The loading view is hidden only after that.
                mNativeAdView?.setNativeAd(ad)
                viewsVisibility()
            }
        }
    }


    //----------------------Loaded Small Native Ad---------------------------------
    inner class NativeAdBannerLoadedListener : NativeAd.OnNativeAdLoadedListener {
        /**
         * Every view access uses !!, so a missing view throws inside the try. The exception is
         * printed, and viewsVisibility is skipped, so the loading view stays up.
         */
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            destroyNativeAd()
            mNativeAd = nativeAd

            try {
                (mNativeAdView!!.headlineView!! as TextView).text = nativeAd.headline
                (mNativeAdView!!.bodyView!! as TextView).text = nativeAd.body
                (mNativeAdView!!.callToActionView!! as Button).text = nativeAd.callToAction

                // An ad without an icon collapses the icon view with GONE instead of leaving an
                // empty gap.
                if (nativeAd.icon == null) {
                    mNativeAdView!!.iconView?.visibility = GONE
                } else {
                    (mNativeAdView!!.iconView!! as ImageView).setImageDrawable(
                        nativeAd.icon!!.drawable!!
                    )
                    mNativeAdView!!.iconView?.visibility = VISIBLE
                }

                mNativeAdView?.setNativeAd(nativeAd)
                viewsVisibility()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Shared last step of both loaded-ad callbacks: hides the loading animation and reveals the
     * ad.
     */
    private fun viewsVisibility() {
        mLoadingView?.visibility = GONE
        mNativeAdView?.visibility = VISIBLE
    }


    //----------------------Only Store Check---------------------------------

    private fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        // TextUtils.isEmpty treats null and "" alike. With store "Play" and advertiser null, the
        // result is true. With both set, it is false.
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }


    //----------------------Destroy Native Ad---------------------------------
    private fun destroyNativeAd() {
        // mNativeAd is not cleared here, so the same reference stays until a new ad replaces it.
        if (mNativeAd != null) {
            mNativeAd!!.destroy()
        }
    }

    /**
     * Public hook for the host to release the current ad, for example when the screen goes away.
     */
    fun destroy() {
        destroyNativeAd()
    }


    //----------Run on UI Thread-----------------------------------
    private fun runOnUiThread(runnable: Runnable) {
        // Posts instead of running directly, so the runnable runs later on the main thread even
        // when called from it.
        mHandler.post(runnable)
    }


    //------------------------Native Ad Listeners----------------------------------
    inner class NativeAdListener : AdListener() {
        /**
         * Each callback calls super, forwards the event to the AdMobNativeListener if one is set,
         * then logs it under TAG.
         */
        override fun onAdLoaded() {
            super.onAdLoaded()
            if (mAdMobNativeListener != null) {
                mAdMobNativeListener!!.onAdLoaded()
            }
            AppLogDebug.d(TAG, "onAdLoaded()")
        }

        override fun onAdOpened() {
            super.onAdOpened()
            if (mAdMobNativeListener != null) {
                mAdMobNativeListener!!.onAdOpened()
            }
            AppLogDebug.d(TAG, "onAdOpened()")
        }

        override fun onAdClosed() {
            super.onAdClosed()
            if (mAdMobNativeListener != null) {
                mAdMobNativeListener!!.onAdClosed()
            }
            AppLogDebug.d(TAG, "onAdClosed()")
        }

        override fun onAdClicked() {
            super.onAdClicked()
            if (mAdMobNativeListener != null) {
                mAdMobNativeListener!!.onAdClicked()
            }
            AppLogDebug.d(TAG, "onAdClicked()")
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            if (mAdMobNativeListener != null) {
                // Only the error message is forwarded, not the error code or the LoadAdError
                // object.
                mAdMobNativeListener!!.onAdFailedToLoad(error.message)
            }
            AppLogDebug.d(TAG, "Failed to load native ad: onAdFailedToLoad(${error.message})")

        }

        override fun onAdImpression() {
            super.onAdImpression()
            if (mAdMobNativeListener != null) {
                mAdMobNativeListener!!.onAdImpression()
            }
            AppLogDebug.d(TAG, "onAdImpression()")
        }
    }


    /**
     * Replaces any earlier listener. Passing null stops forwarding, because every callback checks
     * for null first.
     */
    fun addListener(adMobNativeListener: AdMobNativeListener?) {
        mAdMobNativeListener = adMobNativeListener
    }
}
