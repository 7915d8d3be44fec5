/*
 * Hosts an Audience Network banner AdView inside a horizontal layout, with an optional loading
 * indicator covering it until the first load result arrives. Construction reads the styled
 * attributes, applies the background colour, inflates the layout and picks a random indicator
 * animation. Callers set the placement id, size and listener, then call loadAd. loadAd builds a
 * fresh AdView, places it in the container and starts the request. The SDK listener forwards each
 * event to the FanAdListener, and on load or error it clears the animation flag so the container
 * replaces the indicator.
 */
package com.garlevan.adsmanager.fan.format

import android.annotation.TargetApi
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.fan.listener.FanAdListener
import com.garlevan.adsmanager.fan.util.IndicatorHelper
import com.wang.avi.AVLoadingIndicatorView
import java.util.Random

class FbAdBannerView : LinearLayout {
    private var fbBannerAdView: AdView? = null
    private var listener: FanAdListener? = null
    private var fbBannerPlacementId: String? = null
    /**
     * Read from the fbn_is_animation attribute. Only onError and onAdLoaded set it back to false,
     * and loadAd never sets it to true, so the indicator can show only before the first result.
     */
    private var isAnimation = false
    private var animationAccentColor = Color.WHITE
    private var backgroundViewColor = Color.WHITE
    /**
     * Used only when loadAd creates the AdView, so a new size set with setBannerAdViewSize takes
     * effect on the next loadAd call.
     */
    private var fbBannerAdSize: AdSize = AdSize.BANNER_HEIGHT_50
    private var adContainer: LinearLayout? = null
    private var animationView: View? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    /**
     * Each constructor calls initAttrs after super, so the layout is inflated whichever
     * constructor the framework or code uses. A null context fails at the !! before anything else
     * runs.
     */
    constructor(context: Context?) : super(context!!) {
        initAttrs(context, null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initAttrs(context, attrs, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr,
    ) {
        initAttrs(context, attrs, defStyleAttr, 0)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context!!, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Set size of the banner view
     * @param adSize see [AdSize]
     */
    fun setBannerAdViewSize(adSize: AdSize) {
        fbBannerAdSize = adSize
    }

    /**
     * Banner placement id
     * @param fbBannerPlacementId id string
     */
    fun setBannerPlacementId(fbBannerPlacementId: String?) {
        // Read only inside loadAd, and passed unchanged, null included, to the AdView constructor.
        this.fbBannerPlacementId = fbBannerPlacementId
    }

    /**
     * Set your own banner view
     * @param adView banner view
     */
    fun setAdView(adView: AdView?) {
        // The next loadAd call destroys this view and then replaces the reference, so a view set
        // here is used only until loadAd or destroy runs.
        fbBannerAdView = adView
    }

    /**
     * Listener to handle all events of the ad from start to
     * end, see all implementation in [FanAdListener]
     * @param listener listener
     */
    fun adListener(listener: FanAdListener?) {
        this.listener = listener
    }

    /**
     * returns "Horizontal"
     * @return int
     */
    override fun getOrientation(): Int {
        // This always reports HORIZONTAL, whatever value setOrientation was given.
        return HORIZONTAL
    }

    /**
     * Load the ad on this view when the view is ready
     */
    fun loadAd() {
        // Clean up any self-created object before loading new ad
        destroy()
        // The old reference is dropped after destroy, so the new AdView below is the only one this
        // view holds.
        fbBannerAdView = null

        // Create ad view object first
        fbBannerAdView = AdView(
            context,
            fbBannerPlacementId,
            fbBannerAdSize,
        )

        // Init fb ad build
        val adListener: AdListener = object : AdListener {
            override fun onError(ad: Ad?, error: AdError?) {
                // The message passed on is the SDK error text prefixed with "Ad failed to load: ".
                listener?.onError("Ad failed to load: ${error!!.errorMessage}")
                isAnimation = false
                viewsVisibility()
            }

            override fun onAdLoaded(ad: Ad?) {
                // Ad loaded callback
                listener?.onAdLoaded()
                isAnimation = false
                viewsVisibility()
            }

            override fun onAdClicked(ad: Ad?) {
                // Ad clicked callback
                listener?.onAdClicked()
            }

            override fun onLoggingImpression(ad: Ad?) {
                // Ad impression logged callback
                listener?.onLoggingImpression()
            }
        }

        // req ad view to viewgroup
        fbBannerAdView?.let { adView ->
            adContainer?.removeAllViews()
            // Clearing the container first keeps exactly one AdView in it across repeated loadAd
            // calls.
            adContainer?.addView(adView)
            // The listener is attached through the load config, so the events of this request go
            // to the adListener object built above.
            val loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build()
            adView.loadAd(loadAdConfig)
        }
    }

    /**
     * Destroys the banner ad view
     */
    fun destroy() {
        // This releases the AdView but does not remove it from the container or clear the
        // reference.
        fbBannerAdView?.let {
            it.destroy()
        }
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?, defStyle: Int, styleRes: Int) {
        val a: TypedArray =
            context!!.obtainStyledAttributes(attrs, R.styleable.FbAdBannerView, defStyle, styleRes)
        try {
            isAnimation = a.getBoolean(R.styleable.FbAdBannerView_fbn_is_animation, false)
            animationAccentColor =
                a.getColor(R.styleable.FbAdBannerView_fbn_animation_accent_color, Color.WHITE)
            backgroundViewColor = a.getColor(R.styleable.FbAdBannerView_fbn_bg_color, Color.WHITE)
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
        setBackgroundColor(backgroundViewColor)
        initViews()
    }

    /**
     * Initialize views
     */
    private fun initViews() {
        inflate(context, R.layout.fb_banner_ad_unit, this)
        adContainer = findViewById(R.id.ad_unit)
        animationView = findViewById<View>(R.id.animation_view)
        avLoadingIndicatorView = findViewById<AVLoadingIndicatorView>(R.id.indicator_view)
        // The index is drawn from 0 until the list size. For example, a size of 5 gives an index
        // from 0 to 4. nextInt needs a positive bound, so the list must not be empty.
        avLoadingIndicatorView?.setIndicator(IndicatorHelper.getLoadingAnimationType()[Random().nextInt(
            IndicatorHelper.getLoadingAnimationType().size,
        )])
        avLoadingIndicatorView?.setIndicatorColor(animationAccentColor)

        // Set views visibility
        viewsVisibility()
    }

    /**
     * Visibility of views
     */
    private fun viewsVisibility() {
        if (isAnimation) {
            animationView?.visibility = View.VISIBLE
            // INVISIBLE keeps the container's space in the layout while the indicator is shown,
            // whereas GONE on the indicator below removes its space entirely.
            adContainer?.visibility = View.INVISIBLE
        } else {
            animationView?.visibility = View.GONE
            adContainer?.visibility = View.VISIBLE
        }
    }
}
