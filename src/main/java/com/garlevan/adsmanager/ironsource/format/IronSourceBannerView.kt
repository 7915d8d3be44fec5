/*
 * A horizontal LinearLayout that hosts an ironSource banner and can show a loading indicator until
 * the load finishes. Every constructor goes through initAttrs, which reads the styled colours and
 * the animation flag, inflates the child layout and sets the first visibility state. loadAd
 * creates a banner layout of the chosen size, puts it in the container and starts loading under
 * the stored placement name or "DefaultBanner". The inner BannerListener passes SDK events on to
 * the optional IronSourceBannerListener and, when a load succeeds or fails, hides the indicator
 * and shows the container. setAdSize and setPlacementName only affect the next loadAd call.
 */
package com.garlevan.adsmanager.ironsource.format

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppIndicatorTypes
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.garlevan.adsmanager.R
import com.garlevan.adsmanager.ironsource.listener.IronSourceBannerListener
import com.wang.avi.AVLoadingIndicatorView
import java.util.Random

class IronSourceBannerView : LinearLayout {

    private var mActivity: Context? = null

    /**
     * When true, the indicator is shown and the ad container is kept INVISIBLE, so it still takes
     * up space; cleared once a load ends or the device is offline.
     */
    private var isAnimation = false
    private var mAnimationAccentColor = Color.WHITE
    private var mBackgroundViewColor = Color.WHITE
    private var mAdContainer: FrameLayout? = null
    private var mAvLoadingIndicatorView: AVLoadingIndicatorView? = null

    private var mBannerAdView: IronSourceBannerLayout? = null
    /**
     * Size passed to IronSource.createBanner; stays BANNER until setAdSize changes it.
     */
    private var mBannerAdSize = ISBannerSize.BANNER
    private var mPlacementName: String? = null

    private var mIronSourceBannerListener: IronSourceBannerListener? = null

    constructor(context: Context) : super(context) {
        initAttrs(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs, defStyleAttr, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * A null argument falls through to BANNER, so the size is never left unset.
     */
    fun setAdSize(adSize: IronSourceBannerAdSizes?) {
        when (adSize) {
            IronSourceBannerAdSizes.BANNER -> mBannerAdSize = ISBannerSize.BANNER
            IronSourceBannerAdSizes.SMART -> mBannerAdSize = ISBannerSize.SMART
            IronSourceBannerAdSizes.RECTANGLE -> mBannerAdSize = ISBannerSize.RECTANGLE
            IronSourceBannerAdSizes.LARGE -> mBannerAdSize = ISBannerSize.LARGE
            else -> mBannerAdSize = ISBannerSize.BANNER
        }
    }

    fun loadAd(activity: Activity?) {
        // When offline, the indicator and the container are both set to GONE so the view
        // collapses, and no banner is created or requested.
        if (AppCheckNetwork.getInstance(activity).isOffline()) {
            if (mAvLoadingIndicatorView != null)
                mAvLoadingIndicatorView!!.visibility = GONE

            if (mAdContainer != null)
                mAdContainer!!.visibility = GONE

            isAnimation = false
            return
        }

        // Each call destroys the earlier banner, then creates a new banner layout and replaces the
        // reference that destroy() releases.
        mBannerAdView?.let { IronSource.destroyBanner(it) }
        mBannerAdView = IronSource.createBanner(activity, mBannerAdSize)
        if (mBannerAdView != null) {
            // The listener is attached before loadBanner so that the load result reaches
            // mBannerListener.
            mBannerAdView!!.setBannerListener(mBannerListener)
        }
        // The banner fills the container's width and wraps its own height.
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        if (mBannerAdView != null) {
            if (mAdContainer != null)
                // Clearing the container first means it holds only one banner across repeated
                // loads.
                mAdContainer!!.removeAllViews()

            if (mAdContainer != null)
                mAdContainer!!.addView(mBannerAdView, 0, layoutParams)

            val placementName = mPlacementName
            // A null or empty placement falls back to the placement name "DefaultBanner".
            if (placementName.isNullOrEmpty()) {
                IronSource.loadBanner(mBannerAdView , "DefaultBanner")
            } else {
                IronSource.loadBanner(mBannerAdView , mPlacementName)
            }
        }
    }

    /**
     * Reads the IronSourceBannerView attributes, defaulting to false and white, and recycles the
     * TypedArray in finally even if a read throws. This has to run before initViews, which uses
     * the accent colour and the animation flag set here.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.IronSourceBannerView, defStyleAttr, defStyleRes)
            try {
                isAnimation = typedArray.getBoolean(R.styleable.IronSourceBannerView_ironsource_banner_is_animation, false)
                mAnimationAccentColor = typedArray.getColor(R.styleable.IronSourceBannerView_ironsource_banner_animation_accent_color, Color.WHITE)
                mBackgroundViewColor = typedArray.getColor(R.styleable.IronSourceBannerView_ironsource_banner_background_color, Color.WHITE)
            } finally {
                typedArray.recycle()
            }
            setBackgroundColor(mBackgroundViewColor)
            initViews()
    }

    private fun initViews() {
        // Inflates into this view itself, so banner_container and indicator_view become its
        // children and can be found by the lookups below.
        inflate(context, R.layout.ironsource_banner_layout, this)
        mAdContainer = findViewById(R.id.banner_container)
        mAvLoadingIndicatorView = findViewById(R.id.indicator_view)
        if (mAvLoadingIndicatorView != null)
            // Picks a random indicator type: for a list of n entries, nextInt(n) gives an index
            // from 0 to n-1.
            mAvLoadingIndicatorView!!.setIndicator(AppIndicatorTypes.loadingAnimationType!![Random().nextInt(AppIndicatorTypes.loadingAnimationType!!.size)])
        if (mAvLoadingIndicatorView != null)
            mAvLoadingIndicatorView!!.setIndicatorColor(mAnimationAccentColor)
        viewsVisibility()
    }

    /**
     * Switches between two states: while isAnimation is true the indicator shows and the container
     * is INVISIBLE; otherwise the indicator is GONE and the container is VISIBLE.
     */
    private fun viewsVisibility(){
        if (isAnimation) {
            if (mAvLoadingIndicatorView != null)
                mAvLoadingIndicatorView!!.visibility = VISIBLE
            if (mAdContainer != null)
                mAdContainer!!.visibility = INVISIBLE
        } else {
            if (mAvLoadingIndicatorView != null)
                mAvLoadingIndicatorView!!.visibility = GONE
            if (mAdContainer != null)
                mAdContainer!!.visibility = VISIBLE
        }
    }

    /**
     * Releases the current banner through the SDK without clearing mBannerAdView.
     */
    fun destroy(){
        if(mBannerAdView != null)
            IronSource.destroyBanner(mBannerAdView)
    }


    /**
     * Receives SDK callbacks for banners created in loadAd and passes each one to
     * mIronSourceBannerListener when one is set.
     */
    private val mBannerListener: BannerListener = object : BannerListener {

        override fun onBannerAdLoaded() {
            mIronSourceBannerListener?.onBannerAdLoaded()
            // Ending the animation state hides the indicator and reveals the container that holds
            // the loaded banner.
            isAnimation = false
            viewsVisibility()
        }

        override fun onBannerAdLoadFailed(ironSourceError: IronSourceError?) {
            // The SDK error's message is appended after "Ad failed to load: "; the container is
            // revealed afterwards even though no ad loaded.
            mIronSourceBannerListener?.onBannerAdLoadFailed("Ad failed to load: " + ironSourceError!!.errorMessage)
            isAnimation = false
            viewsVisibility()
        }

        override fun onBannerAdClicked() {
            mIronSourceBannerListener?.onBannerAdClicked()
        }

        override fun onBannerAdScreenPresented() {
            mIronSourceBannerListener?.onBannerAdScreenPresented()
        }

        override fun onBannerAdScreenDismissed() {
            mIronSourceBannerListener?.onBannerAdScreenDismissed()
        }

        override fun onBannerAdLeftApplication() {
            mIronSourceBannerListener?.onBannerAdLeftApplication()
        }
    }

    /**
     * Replaces any earlier listener; passing null stops events from being passed on.
     */
    fun addListener(listener : IronSourceBannerListener?){
        this.mIronSourceBannerListener = listener
    }

    fun getBannerAdView(): IronSourceBannerLayout? {
        return mBannerAdView
    }

    /**
     * Swaps the stored banner without adding it to the container or setting its listener; later
     * destroy and loadAd calls act on this reference.
     */
    fun setAdView(bannerLayout: IronSourceBannerLayout?) {
        mBannerAdView = bannerLayout
    }

    fun getBannerListener(): BannerListener {
        return mBannerListener
    }

    fun setPlacementName(placement: String?) {
        this.mPlacementName = placement
    }

    /**
     * Always reports HORIZONTAL, whatever orientation was set.
     */
    override fun getOrientation(): Int {
        return HORIZONTAL
    }
}
