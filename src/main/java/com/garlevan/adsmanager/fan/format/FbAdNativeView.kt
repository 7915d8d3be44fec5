/*
 * Shows a Facebook Audience Network native ad inside a RelativeLayout that inflates its own layout
 * when it is built. On construction it reads its XML attributes, looks up its child views and
 * gives the loading indicator a random animation. A caller sets the ad unit ID, and optionally a
 * FanNativeAdListener and a FanNativeTemplateStyle, and then calls loadAd. The SDK callbacks clear
 * isAnimation and swap the loading view for the ad container; on a successful load, setNative
 * fills the views, applies the style and registers the view for clicks and impressions. destroy
 * releases the media views and the current ad.
 */
package com.garlevan.adsmanager.fan.format

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.norriro.utils.AppTextUtils
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.fan.listener.FanNativeAdListener
import com.garlevan.adsmanager.fan.util.IndicatorHelper
import com.wang.avi.AVLoadingIndicatorView
import java.util.ArrayList
import java.util.Random

class FbAdNativeView : RelativeLayout {

    companion object {
        private const val MAX_NUMBER_OF_RETRIES = 3
    }

    private var animationView: View? = null
    private var adContainer: LinearLayout? = null
    private var nativeAd: NativeAd? = null
    private var adChoicesContainer: LinearLayout? = null
    private var nativeAdIcon: MediaView? = null
    private var nativeAdTitle: TextView? = null
    private var nativeAdSocialContext: TextView? = null
    private var nativeAdBody: TextView? = null
    private var nativeSponsored: TextView? = null
    private var nativeAdCallToAction: Button? = null

    private var animationAccentColor = Color.WHITE
    private var backgroundViewColor = Color.WHITE
    private var nativeAdMedia: MediaView? = null
    private var isAnimation = false
    private var isRetryLoadAd = false
    private var retryCount = 0
    private var mNativeBannerAdContainer: NativeAdLayout? = null
    private var adUnitId: String? = null
    private var listener: FanNativeAdListener? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null
    private var fanNativeTemplateStyle: FanNativeTemplateStyle? = null

    constructor(context: Context?) : super(context) {
        initAttrs(context, null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs, 0, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs, defStyleAttr, defStyleRes)
    }


    /**
     * Requires a non-empty ad unit ID, else throws IllegalStateException. Each call builds a fresh
     * NativeAd, replacing the previous one, which is unregistered and destroyed.
     */
    fun loadAd() {
        // The AppTextUtils.isEmpty check runs before any SDK call, so a missing ID leaves the
        // previous ad and its registered views untouched.
        if (AppTextUtils.isEmpty(adUnitId)) throw IllegalStateException(
            "The ad unit ID must be set on NativeUnitId before loadAd is "
                    + "called."
        )
        nativeAd?.unregisterView()
        nativeAd?.destroy()
        nativeAd = NativeAd(context, adUnitId)
        // A new listener object is built per load and captures this view, so its callbacks read
        // whatever nativeAd holds when they fire, not the ad built here.
        val nativeAdListener = object : NativeAdListener {
            override fun onAdLoaded(ad: Ad?) {
                // The outer listener hears about every load, including one for an ad that a later
                // loadAd call has since replaced, because this call comes before the staleness
                // check.
                listener?.onAdLoaded()
                // Only the ad currently held may fill the views, which keeps a late callback from
                // an older request from overwriting a newer one.
                if (nativeAd == null || nativeAd != ad) {
                    return
                }
                isAnimation = false
                viewsVisibility()
                setNative(requireNotNull(nativeAd))
            }

            // A failure still clears isAnimation, so the loading view is hidden and the ad
            // container becomes visible even with no content in it.
            override fun onError(ad: Ad?, adError: AdError?) {
                listener?.let {
                    it.onError("Ad failed to load: " + adError!!.errorMessage)
                }
                isAnimation = false
                viewsVisibility()
            }

            override fun onAdClicked(ad: Ad?) {
                listener?.onAdClicked()
            }

            override fun onLoggingImpression(ad: Ad?) {
                listener?.onLoggingImpression()
            }

            override fun onMediaDownloaded(ad: Ad?) {
                listener?.onMediaDownloaded()
            }
        }
        loadAd(nativeAdListener)
    }

    /**
     * Attaches the listener through the SDK's load-config builder; when nativeAd is null nothing
     * is requested and no callback ever fires.
     */
    private fun loadAd(listener: NativeAdListener) {
        nativeAd?.let {
            it.loadAd(
                it.buildLoadAdConfig().withAdListener(listener).build()
            )
        }
    }

    private fun setNative(nativeAd: NativeAd) {
        // Clears any earlier registration on this ad before registerViewForInteraction at the end
        // binds it again.
        nativeAd.unregisterView()
        val adOptionsView = AdOptionsView(context, nativeAd, mNativeBannerAdContainer)
        // Emptying the container first keeps exactly one AdOptionsView after repeated loads into
        // the same view.
        adChoicesContainer?.removeAllViews()
        adChoicesContainer?.addView(adOptionsView, 0)
        nativeAdTitle?.text = nativeAd.advertiserName
        nativeSponsored?.text = nativeAd.sponsoredTranslation
        nativeAdSocialContext?.text = nativeAd.adSocialContext
        nativeAdBody?.text = nativeAd.adBodyText
        nativeAdCallToAction?.text = nativeAd.adCallToAction
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between ads with and without a call to action.
        nativeAdCallToAction?.visibility =
            if (nativeAd.hasCallToAction()) VISIBLE else INVISIBLE
        // Style values are applied only here, so setTemplateStyle must be called before an ad
        // loads to affect it. A colour of -1, a size of -1.0f or a null typeface or background
        // means keep the layout's own value.
        fanNativeTemplateStyle?.let {
            if (it.titleTextColor != -1) {
                nativeAdTitle?.setTextColor(it.titleTextColor!!)
            }
            if (it.titleTextSize != -1.0f) {
                // textSize assignment on a TextView takes scaled pixels, so a style size of 14.0f
                // renders as 14sp.
                nativeAdTitle?.textSize = it.titleTextSize!!
            }
            if (it.titleTextTypeface != null) {
                nativeAdTitle?.typeface = it.titleTextTypeface
            }
            if (it.sponsoredTextColor != -1) {
                nativeSponsored?.setTextColor(it.sponsoredTextColor!!)
            }
            if (it.sponsoredTextSize != -1.0f) {
                nativeSponsored?.textSize = it.sponsoredTextSize!!
            }
            if (it.sponsoredTextTypeface != null) {
                nativeSponsored?.typeface = it.sponsoredTextTypeface
            }
            if (it.socialContentTextColor != -1) {
                nativeAdSocialContext?.setTextColor(it.socialContentTextColor!!)
            }
            if (it.socialContentTextSize != -1.0f) {
                nativeAdSocialContext?.textSize = it.socialContentTextSize!!
            }
            if (it.socialContentTextTypeface != null) {
                nativeAdSocialContext?.typeface = it.socialContentTextTypeface
            }
            if (it.bodyTextColor != -1) {
                nativeAdBody?.setTextColor(it.bodyTextColor!!)
            }
            if (it.bodyTextSize != -1.0f) {
                nativeAdBody?.textSize = it.bodyTextSize!!
            }
            if (it.bodyTextTypeface != null) {
                nativeAdBody?.typeface = it.bodyTextTypeface
            }
            if (it.callToActionTextColor != -1) {
                nativeAdCallToAction?.setTextColor(it.callToActionTextColor!!)
            }
            if (it.callToActionTextSize != -1.0f) {
                nativeAdCallToAction?.textSize = it.callToActionTextSize!!
            }
            if (it.callToActionTextTypeface != null) {
                nativeAdCallToAction?.typeface = it.callToActionTextTypeface
            }
            if (it.callToActionBackgroundColor != null) {
                nativeAdCallToAction?.background = it.callToActionBackgroundColor
            }
        }

        // Register the title, the CTA button and this view to listen for clicks.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)
        clickableViews.add(this)

        // Registering the native ad view to let the SDK record impressions and handle
        // click events.
        nativeAd.registerViewForInteraction(this, nativeAdMedia, nativeAdIcon, clickableViews)
    }

    /**
     * All four constructors funnel into this method, so attribute reading and view inflation
     * happen exactly once per instance.
     */
    private fun initAttrs(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context!!.theme.obtainStyledAttributes(
            attrs, R.styleable.FbAdNativeView, defStyleAttr, defStyleRes
        )
        try {
            // isAnimation starts from XML and defaults to false; the two colours fall back to
            // white when the attributes are absent.
            isAnimation = array.getBoolean(
                R.styleable.FbAdNativeView_fnv_is_animation,
                false
            )
            animationAccentColor = array.getColor(
                R.styleable.FbAdNativeView_fnv_animation_accent_color,
                animationAccentColor
            )
            backgroundViewColor = array.getColor(
                R.styleable.FbAdNativeView_fnv_bg_color,
                backgroundViewColor
            )
        } finally {
            // The TypedArray is recycled in finally so it is returned to the pool even if a read
            // throws.
            array.recycle()
        }
        initViews()
    }

    private fun initViews() {
        // Passing this as the root attaches the inflated layout as children, which is why the
        // findViewById calls below resolve.
        inflate(context, R.layout.fb_native_ad_layout, this)
        mNativeBannerAdContainer = findViewById(R.id.native_layout)
        adContainer = findViewById(R.id.ad_unit)
        animationView = findViewById(R.id.animation_view)
        adChoicesContainer = findViewById(R.id.ad_choices_container)
        nativeAdIcon = findViewById(R.id.native_icon_view)
        nativeAdTitle = findViewById(R.id.native_ad_title)
        nativeAdMedia = findViewById(R.id.native_ad_media)
        nativeAdSocialContext = findViewById(R.id.native_ad_social_context)
        nativeAdBody = findViewById(R.id.native_ad_body)
        nativeSponsored = findViewById(R.id.native_ad_sponsored_label)
        nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action)
        avLoadingIndicatorView = findViewById(R.id.indicator_view)
        avLoadingIndicatorView?.let {
            // nextInt(size) returns an index in 0 until size, so with five animation types it
            // picks one of indices 0 to 4; an empty list would make nextInt throw
            // IllegalArgumentException.
            it.setIndicator(
                IndicatorHelper.getLoadingAnimationType()[Random().nextInt(
                IndicatorHelper.getLoadingAnimationType().size)]
            )
        }
    }

    private fun viewsVisibility() {
        // While loading, the ad container is INVISIBLE rather than GONE, so it keeps its size and
        // the view does not jump when the ad appears.
        if (isAnimation) {
            animationView?.visibility = View.VISIBLE
            adContainer?.visibility = INVISIBLE
        } else {
            animationView?.visibility = View.GONE
            adContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Media views are destroyed before the ad is unregistered and destroyed; nativeAd keeps its
     * reference, and a later loadAd unregisters and destroys it again before creating a new one.
     */
    fun destroy() {
        nativeAdIcon?.destroy()
        nativeAdMedia?.destroy();
        nativeAd?.unregisterView()
        nativeAd?.destroy()
    }

    /**
     * The listener is read at callback time, so replacing it mid-load redirects the remaining
     * events.
     */
    fun adListener(listener: FanNativeAdListener?) {
        this.listener = listener
    }

    /**
     * This ID must be set before loadAd. It is read only when an ad is created, so changing it
     * does not affect an ad already loading.
     */
    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    @Deprecated("")
    fun setRetry(retry: Boolean) {
        // Only stores the flag; nothing else in this class reads it.
        isRetryLoadAd = retry
    }

    fun setTemplateStyle(style: FanNativeTemplateStyle?) {
        fanNativeTemplateStyle = style
    }
}
