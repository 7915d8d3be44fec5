/*
 * Hosts a native banner ad inside a FrameLayout: it inflates a fixed layout, shows either a
 * loading indicator or the ad container, requests a NativeBannerAd for the configured unit ID and
 * binds the returned ad's texts and icon into the inflated views. Callers set the unit ID, and
 * optionally a FanNativeAdListener and a FanNativeTemplateStyle, before calling loadAd, and call
 * destroy when the view is discarded. The nativeBannerAd field is shared by loadAd, the SDK
 * callbacks and destroy, and it marks which request is current. The isAnimation flag is shared by
 * the XML attributes and the load callbacks, and viewsVisibility reads it to pick the visible
 * pane.
 */
package com.garlevan.adsmanager.fan.format

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.norriro.utils.AppTextUtils
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.fan.listener.FanNativeAdListener
import com.garlevan.adsmanager.fan.util.IndicatorHelper
import com.wang.avi.AVLoadingIndicatorView
import java.util.ArrayList
import java.util.Random

class FbAdNativeBannerView : FrameLayout {
    private var nativeAdTitle: TextView? = null
    private var nativeAdSocialContext: TextView? = null
    private var nativeSponsored: TextView? = null
    private var nativeAdIconView: MediaView? = null
    private var adChoicesContainer: FrameLayout? = null
    private var nativeAdCallToAction: Button? = null
    private var mNativeBannerAdContainer: NativeAdLayout? = null
    /**
     * When true, the indicator pane is visible and the ad pane is hidden; it starts from the
     * fnb_is_animation attribute and is set to false once a load succeeds or fails.
     */
    private var isAnimation = false
    private var animationAccentColor = Color.WHITE
    private var backgroundViewColor = Color.WHITE
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null
    private var animationView: View? = null
    private var adContainer: LinearLayout? = null
    /**
     * Holds the ad of the latest loadAd call only; callbacks compare against it to drop results
     * from older requests.
     */
    private var nativeBannerAd: NativeBannerAd? = null
    private var adUnitId: String? = null
    private var fanNativeTemplateStyle: FanNativeTemplateStyle? = null
    private var listener: FanNativeAdListener? = null
    private var retryCount = 0
    private var isRetryLoadAd = false

    /**
     * Every constructor goes through initAttrs, so the layout is inflated and styled whichever
     * constructor the framework or code uses; 0 for the style arguments means no default style.
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initAttrs(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initAttrs(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Fails fast when AppTextUtils.isEmpty reports the unit ID as empty, so setAdUnitId must come
     * first; otherwise the previous ad is unregistered and destroyed before a new one is created.
     */
    fun loadAd() {
        if (AppTextUtils.isEmpty(adUnitId)) {
            throw IllegalStateException("The ad unit ID must be set on NativeUnitId before loadAd is called.")
        }
        nativeBannerAd?.unregisterView()
        nativeBannerAd?.destroy()
        nativeBannerAd = NativeBannerAd(context, adUnitId)
        val adListener: NativeAdListener = object : NativeAdListener {
            // On failure the indicator is hidden and the ad pane is shown again, so the view does
            // not stay stuck on the animation.
            override fun onError(ad: Ad?, adError: AdError?) {
                if (listener != null)
                    listener!!.onError("Ad failed to load: " + adError!!.errorMessage)
                isAnimation = false
                viewsVisibility()
            }

            override fun onAdLoaded(ad: Ad?) {
                if (listener != null)
                    listener!!.onAdLoaded()
                // Only show the ad that belongs to the current request
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return
                }
                isAnimation = false
                viewsVisibility()
                setNative(nativeBannerAd!!)
            }

            override fun onAdClicked(ad: Ad?) {
                if (listener != null)
                    listener!!.onAdClicked()
            }

            override fun onLoggingImpression(ad: Ad?) {
                if (listener != null)
                    listener!!.onLoggingImpression()
            }

            override fun onMediaDownloaded(ad: Ad?) {
                if (listener != null)
                    listener!!.onMediaDownloaded()
            }
        }
        loadAd(adListener)
    }

    /**
     * Attaches the listener through the SDK's load-config builder; the safe call does nothing only
     * if nativeBannerAd is null, which the public loadAd never leaves it as.
     */
    private fun loadAd(listener: NativeAdListener) {
        nativeBannerAd?.loadAd(nativeBannerAd!!.buildLoadAdConfig().withAdListener(listener).build())
    }

    private fun setNative(ad: NativeBannerAd) {
        val adOptionsView = AdOptionsView(
            context,
            ad,
            mNativeBannerAdContainer,
            AdOptionsView.Orientation.HORIZONTAL,
            20
        )
        // Clearing first keeps repeated loads from stacking several options views in the
        // container.
        adChoicesContainer?.removeAllViews()
        adChoicesContainer?.addView(adOptionsView, 0)
        nativeAdTitle?.text = ad.advertiserName
        nativeSponsored?.text = ad.sponsoredTranslation
        nativeAdSocialContext?.text = ad.adSocialContext
        nativeAdCallToAction?.text = ad.adCallToAction
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // between ads.
        nativeAdCallToAction?.visibility = if (ad.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        // Set Styling; -1 / null means "keep the layout's default"
        if (fanNativeTemplateStyle != null) {
            if (fanNativeTemplateStyle!!.callToActionTextColor != Color.WHITE) {
                nativeAdCallToAction?.setTextColor(fanNativeTemplateStyle!!.callToActionTextColor)
            }
            if (fanNativeTemplateStyle!!.callToActionTextSize != -1f) {
                nativeAdCallToAction?.textSize = fanNativeTemplateStyle!!.callToActionTextSize
            }
            if (fanNativeTemplateStyle!!.callToActionTextTypeface != null) {
                nativeAdCallToAction?.typeface = fanNativeTemplateStyle!!.callToActionTextTypeface
            }
            if (fanNativeTemplateStyle!!.callToActionBackgroundColor != null) {
                nativeAdCallToAction?.background =
                    fanNativeTemplateStyle!!.callToActionBackgroundColor
            }
            if (fanNativeTemplateStyle!!.titleTextColor != Color.WHITE) {
                nativeAdTitle?.setTextColor(fanNativeTemplateStyle!!.titleTextColor)
            }
            if (fanNativeTemplateStyle!!.titleTextSize != -1f) {
                nativeAdTitle?.textSize = fanNativeTemplateStyle!!.titleTextSize
            }
            if (fanNativeTemplateStyle!!.titleTextTypeface != null) {
                nativeAdTitle?.typeface = fanNativeTemplateStyle!!.titleTextTypeface
            }
            if (fanNativeTemplateStyle!!.sponsoredTextColor != Color.WHITE) {
                nativeSponsored?.setTextColor(fanNativeTemplateStyle!!.sponsoredTextColor)
            }
            if (fanNativeTemplateStyle!!.sponsoredTextSize != -1f) {
                nativeSponsored?.textSize = fanNativeTemplateStyle!!.sponsoredTextSize
            }
            if (fanNativeTemplateStyle!!.sponsoredTextTypeface != null) {
                nativeSponsored?.typeface = fanNativeTemplateStyle!!.sponsoredTextTypeface
            }
            if (fanNativeTemplateStyle!!.socialContentTextColor != Color.WHITE) {
                nativeAdSocialContext?.setTextColor(fanNativeTemplateStyle!!.socialContentTextColor)
            }
            if (fanNativeTemplateStyle!!.socialContentTextSize != -1f) {
                nativeAdSocialContext?.textSize = fanNativeTemplateStyle!!.socialContentTextSize
            }
            if (fanNativeTemplateStyle!!.socialContentTextTypeface != null) {
                nativeAdSocialContext?.typeface = fanNativeTemplateStyle!!.socialContentTextTypeface
            }
        }
        // The title, the call-to-action button and the whole view are all registered as click
        // targets; this view is the container, and the icon MediaView receives the ad icon.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(this)
        ad.registerViewForInteraction(this, nativeAdIconView, clickableViews)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // The try/finally returns the TypedArray even if reading an attribute throws; the fallback
        // for both colors is Color.WHITE.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FbAdNativeBannerView, defStyleAttr, defStyleRes)
        try {
            isAnimation = typedArray.getBoolean(R.styleable.FbAdNativeBannerView_fnb_is_animation, false)
            animationAccentColor =
                typedArray.getColor(R.styleable.FbAdNativeBannerView_fnb_animation_accent_color, Color.WHITE)
            backgroundViewColor = typedArray.getColor(R.styleable.FbAdNativeBannerView_fnb_bg_color, Color.WHITE)
        } finally {
            typedArray.recycle()
        }
        // The background is set before inflation, so the color is already applied when the child
        // views are added.
        setBackgroundColor(backgroundViewColor)
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated children directly to this FrameLayout, so
        // the lookups below search this view's own hierarchy.
        val view: View = inflate(context, R.layout.fb_native_banner_ad_unit, this)
        mNativeBannerAdContainer = view.findViewById(R.id.native_layout)
        adContainer = view.findViewById(R.id.ad_unit)
        animationView = view.findViewById(R.id.animation_view)
        nativeAdTitle = view.findViewById(R.id.native_ad_title)
        nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context)
        nativeSponsored = view.findViewById(R.id.native_ad_sponsored_label)
        nativeAdIconView = view.findViewById(R.id.native_icon_view)
        nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action)
        adChoicesContainer = view.findViewById(R.id.ad_choices_container)
        avLoadingIndicatorView = view.findViewById(R.id.indicator_view)
        // A random indicator is picked on each inflation: for a list of n types, nextInt gives an
        // index from 0 to n-1, and it throws if the list is empty.
        avLoadingIndicatorView?.setIndicator(
            IndicatorHelper.getLoadingAnimationType()[Random().nextInt(
                IndicatorHelper.getLoadingAnimationType().size
            )]
        )
        avLoadingIndicatorView?.setIndicatorColor(animationAccentColor)
        // Applies the attribute-driven starting state, so a view with fnb_is_animation set opens
        // on the indicator.
        viewsVisibility()
    }

    /**
     * The ad pane is made INVISIBLE, not GONE, while animating, so it keeps its measured size; the
     * animation view is GONE afterwards and takes no space.
     */
    private fun viewsVisibility() {
        if (isAnimation) {
            animationView?.visibility = VISIBLE
            adContainer?.visibility = INVISIBLE
        } else {
            animationView?.visibility = GONE
            adContainer?.visibility = VISIBLE
        }
    }

    /**
     * Releases the icon MediaView and the current ad; the field is not cleared, so a later loadAd
     * unregisters and destroys that same instance again before creating a new one.
     */
    fun destroy() {
        nativeAdIconView?.destroy()
        // Unregister last ad
        nativeBannerAd?.unregisterView()
        if (nativeBannerAd != null)
            nativeBannerAd!!.destroy()
    }

    /**
     * The listener is read when each callback fires, so replacing it affects callbacks that arrive
     * later, including callbacks for a load already in progress.
     */
    fun adListener(listener: FanNativeAdListener?) {
        this.listener = listener
    }

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    @Deprecated("")
    fun setRetry(retry: Boolean) {
        isRetryLoadAd = retry
    }

    /**
     * The style is read only when an ad is bound, so a change takes effect on the next successful
     * load, not on the ad already shown.
     */
    fun setTemplateStyle(style: FanNativeTemplateStyle?) {
        this.fanNativeTemplateStyle = style
    }

    companion object {
        private const val MAX_NUMBER_OF_RETRIES = 3
    }
}
