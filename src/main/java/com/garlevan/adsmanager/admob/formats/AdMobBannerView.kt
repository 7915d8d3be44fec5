/*
 * A horizontal LinearLayout shows an animated loading indicator and then hosts an AdMob AdView
 * created in loadAd. XML attributes supply the unit id, the size and whether the indicator shows
 * first; the setters can override these, but only before loadAd, because the AdView takes the id
 * and size when it is created. Ad events go to the registered AdMobViewLoadCallback. Once the ad
 * loads or fails, the indicator is hidden and the container is shown. The host forwards resume,
 * pause and destroy to the current AdView.
 */
package com.garlevan.adsmanager.admob.formats

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.norriro.utils.AppIndicatorTypes
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.admob.listener.AdMobViewLoadCallback
import com.wang.avi.AVLoadingIndicatorView
import java.util.Random

class AdMobBannerView : LinearLayout {

    /**
     * Stays 0 only until initView sets it from the attribute or from holo_red_light.
     */
    private var animationAccentColor: Int = 0
    /**
     * When true, the indicator is visible and the banner container is gone until loading succeeds
     * or fails.
     */
    private var isLoadAnimationBeforeLoadAd: Boolean = false
    private lateinit var inflater: LayoutInflater
    private var adView: AdView? = null
    private var adViewUnitId: String? = null
    /**
     * Remains BANNER when the size attribute is missing or matches no known value.
     */
    private var adViewSize: AdSize = AdSize.BANNER

    private var bannerContainer: LinearLayout? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    var adMobViewLoadCallback: AdMobViewLoadCallback? = null
    var adLoaderBuilder: AdLoader.Builder? = null

    constructor(context: Context?) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs)
    }

    companion object {
        private val TAG = AdMobBannerView::class.java.canonicalName
        /**
         * These are the integer values of the size attribute; SMART_BANNER maps to a plain BANNER
         * in initSize.
         */
        private const val SMART_BANNER = 2
        private const val BANNER = 1
        private const val LARGE_BANNER = 3
        private const val FULL_BANNER = 4
        private const val MEDIUM_RECTANGLE = 5
    }

    @SuppressLint("Recycle")
    private fun initView(context: Context?, attributeSet: AttributeSet?) {
        // A null context fails this cast, so the lines below can use context as non-null.
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val attributes = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.AdMobBannerView,
            0, 0
        )
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            isLoadAnimationBeforeLoadAd = attributes
                .getBoolean(R.styleable.AdMobBannerView_banner_animation, true)

            animationAccentColor = attributes.getColor(
                R.styleable.AdMobBannerView_banner_animation_accent_color,
                ContextCompat.getColor(context, android.R.color.holo_red_light)
            )

            adViewUnitId = attributes.getString(R.styleable.AdMobBannerView_banner_unit_id)
            // The default of -1 matches no case, so the size stays BANNER.
            initSize(
                attributes.getInt(R.styleable.AdMobBannerView_banner_unit_size, -1)
            )
        } finally {
            attributes.recycle()
        }
        // Inflation runs after the attributes are read, so the indicator's color and the initial
        // visibility use them.
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.admob_banner_layout, this)
        bannerContainer = findViewById(R.id.banner_container)
        avLoadingIndicatorView = findViewById(R.id.indicator_view)

        avLoadingIndicatorView?.setIndicatorColor(animationAccentColor)
        // Each instance picks a random animation type from the shared list.
        avLoadingIndicatorView?.setIndicator(
            AppIndicatorTypes.loadingAnimationType[
                Random().nextInt(AppIndicatorTypes.loadingAnimationType.size)
            ]
        )

        viewsVisibility()
    }

    private fun viewsVisibility() {
        if (isLoadAnimationBeforeLoadAd) {
            avLoadingIndicatorView?.visibility = View.VISIBLE
            bannerContainer?.visibility = View.GONE
        } else {
            avLoadingIndicatorView?.visibility = View.GONE
            bannerContainer?.visibility = View.VISIBLE
        }
    }

    @Suppress("DEPRECATION")
    fun setAdaptiveSize(size: Int) {
        adViewSize = AdSize
            .getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, size)
    }

    /**
     * Throws when the request is null or the unit id is null or empty. Each call builds a new
     * AdView, adds it to the container, and points adView at it, so later lifecycle calls act on
     * that newest one.
     */
    fun loadAd(adRequest: AdRequest?) {
        if (adRequest == null) {
            throw IllegalStateException("adRequest is not initialized yet")
        } else {
            if (TextUtils.isEmpty(adViewUnitId)) {
                throw IllegalStateException(
                    "The ad unit ID must be set on Banner Unit Id before loadAd is called."
                )
            } else {
                adView = AdView(context)
                // The emptiness check above rules out null, so toString yields the id itself.
                adView?.adUnitId = adViewUnitId.toString()
                adView?.setAdSize(adViewSize)

                val adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adMobViewLoadCallback?.onAdLoaded()

                        // Clearing the flag makes viewsVisibility hide the indicator and show the
                        // container.
                        isLoadAnimationBeforeLoadAd = false
                        viewsVisibility()
                    }

                    override fun onAdOpened() {
                        super.onAdOpened()
                        adMobViewLoadCallback?.onAdOpened()
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                        adMobViewLoadCallback?.onAdClicked()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adMobViewLoadCallback?.onAdClosed()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        adMobViewLoadCallback?.onAdImpression()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        adMobViewLoadCallback?.onAdFailedToLoad(loadAdError.message)

                        // A failure also clears the flag, which shows the container with nothing
                        // loaded in place of the spinner.
                        isLoadAnimationBeforeLoadAd = false
                        viewsVisibility()
                    }
                }
                adView?.let {
                    bannerContainer?.addView(it)
                    // The listener is attached before loadAd so that no event of this load goes
                    // unreported.
                    it.adListener = adListener
                    it.loadAd(adRequest)
                }
            }
        }
    }

    /**
     * Values outside these cases leave adViewSize unchanged.
     */
    private fun initSize(size: Int) {
        when (size) {
            SMART_BANNER -> adViewSize = AdSize.BANNER
            BANNER -> adViewSize = AdSize.BANNER
            LARGE_BANNER -> adViewSize = AdSize.LARGE_BANNER
            FULL_BANNER -> adViewSize = AdSize.FULL_BANNER
            MEDIUM_RECTANGLE -> adViewSize = AdSize.MEDIUM_RECTANGLE
        }
    }

    /**
     * Does nothing until loadAd has created an AdView.
     */
    fun resume() {
        adView?.let {
            if (it != null) it.resume()
        }
    }

    fun pause() {
        adView?.let {
            if (it != null) it.pause()
        }
    }

    fun destroy() {
        adView?.let {
            if (it != null) it.destroy()
        }
    }

    /**
     * Always reports HORIZONTAL, whatever orientation the XML sets.
     */
    override fun getOrientation(): Int {
        return HORIZONTAL
    }

    /**
     * Replaces any earlier callback, and passing null stops forwarding.
     */
    fun addListener(callback: AdMobViewLoadCallback?) {
        adMobViewLoadCallback = callback
    }

    fun setAdSize(size: AdSize) {
        adViewSize = size
    }

    fun setAdUnitId(unitId: String?) {
        adViewUnitId = unitId
    }
}
