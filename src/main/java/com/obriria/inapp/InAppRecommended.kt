/*
 * Shows one recommended app as a card with an icon, name, developer, price, install count, rating,
 * badge and call-to-action button, inflated from a layout into this RelativeLayout. Construction
 * first reads styled attributes into the rd fields. It then inflates and looks up the child views,
 * and applies the card settings and the choice between the animation view and the content from
 * those fields. Callers fill the views through the setters afterwards. A URL icon loads through
 * the shared image loader, which reports back through the ImageLoadingListener callbacks that hide
 * the preloading indicator, and setAnimation and apply switch between the animation view and the
 * content after construction.
 */
package com.obriria.inapp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.obriria.inapp.theme.InAppRecommendedStyles
import com.obriria.inapp.util.InAppUtils
import com.norriro.utils.AppIndicatorTypes
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.wang.avi.AVLoadingIndicatorView

import java.util.Locale
import java.util.Random

/**
 * Acts as its own image-loading listener, so a URL icon load can hide the preloader when it ends.
 */
class InAppRecommended : RelativeLayout, ImageLoadingListener {

    private var llInAppAnimationView: View? = null
    private var llInAppContent: LinearLayout? = null
    private var cvInAppContainer: CardView? = null
    private var llInAppContainer: RelativeLayout? = null
    private var ivInAppIcon: ImageView? = null
    private var pbInAppPreLoaded: AVLoadingIndicatorView? = null
    private var tvInAppName: TextView? = null
    private var tvInAppDeveloper: TextView? = null
    private var tvInAppPrice: TextView? = null
    private var tvInAppInstalls: TextView? = null
    private var tvInAppAdBadge: TextView? = null
    private var rbInAppReview: RatingBar? = null
    private var btnInAppInstall: Button? = null
    private var inAppRecommendedStyles: InAppRecommendedStyles? = null

    /**
     * Values read from XML attributes in init. rdElevation and rdCorner stay at -1 when their
     * attribute is absent, which defaultAttrs reads as keeping the card's own value.
     */
    private var rdBackgroundColor: Int = -1
    private var rdUseCompatPadding: Boolean = false
    private var rdCornerOverlap: Boolean = false
    private var rdElevation: Float = -1f
    private var rdCorner: Float = -1f
    /**
     * Decides whether viewsVisibility shows the animation view or the content; it starts from the
     * attribute and is changed later by setAnimation.
     */
    private var rdIsAnimation: Boolean = false
    private var rdAnimationAccentColor: Int = Color.RED

    private var imageLoader: ImageLoader? = null
    /**
     * Read at click time by the button handler set in the lambda overload, so it holds the most
     * recent lambda.
     */
    private var mListener: (() -> Unit)? = null
    private var avLoadingIndicatorView: AVLoadingIndicatorView? = null

    /**
     * Both constructors pass the attributes and style defaults straight through to init, so setup
     * is the same either way.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs, defStyleAttr, 0)
        if (isInEditMode) {
        }
    }

    @JvmOverloads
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
        init(context, attrs, defStyleAttr, defStyleRes)
        if (isInEditMode) {
        }
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.InAppRecommended, defStyleAttr, defStyleRes
        )
        try {
            // The background color defaults to white.
            rdBackgroundColor =
                array.getColor(R.styleable.InAppRecommended_inapp_rd_background, Color.WHITE)
            rdUseCompatPadding =
                array.getBoolean(R.styleable.InAppRecommended_inapp_rd_use_compat_padding, false)
            rdCornerOverlap =
                array.getBoolean(R.styleable.InAppRecommended_inapp_rd_corner_overlap, false)
            rdElevation = array.getFloat(R.styleable.InAppRecommended_inapp_rd_elevation, -1f)
            rdCorner = array.getDimension(R.styleable.InAppRecommended_inapp_rd_corner, -1f)
            rdIsAnimation = array.getBoolean(R.styleable.InAppRecommended_inapp_rd_animation, false)
            rdAnimationAccentColor =
                array.getColor(R.styleable.InAppRecommended_inapp_rd_animation_accent_color, -1)
        } finally {
            // Recycled in finally so the TypedArray is released even when a read throws.
            array.recycle()
        }
        // Views must be inflated before defaultAttrs, which writes to the card found here. They
        // must also come after the attribute reads, since viewsVisibility inside initViews uses
        // rdIsAnimation.
        initViews(context)
        defaultAttrs()
    }

    private fun initViews(context: Context) {
        // Inflates with this as the root, so the layout's views become children of this card and
        // the findViewById calls below find them.
        View.inflate(context, R.layout.inapp_vertical_items, this)
        llInAppAnimationView = findViewById(R.id.inapp_animation_view)
        llInAppContent = findViewById(R.id.inapp_ll_content)
        cvInAppContainer = findViewById(R.id.inapp_cv_container)
        llInAppContainer = findViewById(R.id.inapp_ll_container)
        ivInAppIcon = findViewById(R.id.inapp_iv_icon)
        pbInAppPreLoaded = findViewById(R.id.inapp_pb_preloading)
        tvInAppName = findViewById(R.id.inapp_tv_name)
        tvInAppDeveloper = findViewById(R.id.inapp_tv_developer)
        tvInAppPrice = findViewById(R.id.inapp_tv_price)
        tvInAppInstalls = findViewById(R.id.inapp_tv_installs)
        tvInAppAdBadge = findViewById(R.id.inapp_tv_badge)
        rbInAppReview = findViewById(R.id.inapp_rb_review)
        btnInAppInstall = findViewById(R.id.inapp_call_to_action)
        avLoadingIndicatorView = findViewById(R.id.inapp_avl_indicator)
        // Both indicators get a randomly chosen loading animation
        avLoadingIndicatorView?.setIndicator(
            AppIndicatorTypes.loadingAnimationType[Random().nextInt(AppIndicatorTypes.loadingAnimationType.size)]
        )
        // A new Random is made for each draw, so the two picks are independent and the indicators
        // may show different animations.
        pbInAppPreLoaded?.setIndicator(
            AppIndicatorTypes.loadingAnimationType[Random().nextInt(AppIndicatorTypes.loadingAnimationType.size)]
        )
        viewsVisibility()
    }

    override fun onLoadingStarted(imageUri: String?, view: View?) {
    }

    /**
     * Success and failure both hide the preloader, so it does not stay over the icon once a URL
     * load ends; a cancelled load leaves it as it is.
     */
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        pbInAppPreLoaded?.visibility = View.GONE
    }

    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
        pbInAppPreLoaded?.visibility = View.GONE
    }

    override fun onLoadingCancelled(imageUri: String?, view: View?) {
    }

    /**
     * With animation on, the content is INVISIBLE rather than GONE, so it keeps its space in the
     * layout while the animation view is shown.
     */
    private fun viewsVisibility() {
        /*  -------- Visibility - animation true/false --------  */
        if (rdIsAnimation) {
            llInAppAnimationView?.visibility = View.VISIBLE
            llInAppContent?.visibility = View.INVISIBLE
        } else {
            llInAppAnimationView?.visibility = View.GONE
            llInAppContent?.visibility = View.VISIBLE
        }
    }

    private fun defaultAttrs() {
        cvInAppContainer?.setCardBackgroundColor(rdBackgroundColor)
        cvInAppContainer?.useCompatPadding = rdUseCompatPadding
        // A negative value means unset: a missing attribute (default -1) keeps the elevation and
        // radius from the card layout, while 0 gives a flat or square card.
        if (rdElevation >= 0) cvInAppContainer?.cardElevation = rdElevation
        cvInAppContainer?.preventCornerOverlap = rdCornerOverlap
        if (rdCorner >= 0) cvInAppContainer?.radius = rdCorner
    }

    fun setIcon(url: String?) {
        // ImageLoader is a process-wide singleton, so this card is passed as the listener of its own
        // load only. Only the first init call applies the configuration.
        imageLoader = ImageLoader.getInstance()
        imageLoader?.init(ImageLoaderConfiguration.createDefault(this.context))
        val options = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
        // Passing this as the listener routes completion and failure back to onLoadingComplete and
        // onLoadingFailed, which hide the preloader.
        imageLoader?.displayImage(url, ivInAppIcon, options, this)
    }

    /**
     * Local icons are set at once with no loader callback, so the preloader is hidden here
     * directly; the same holds for the bitmap and resource overloads.
     */
    fun setIcon(drawable: Drawable) {
        ivInAppIcon?.setImageDrawable(drawable)
        if (pbInAppPreLoaded!!.visibility == View.VISIBLE)
            pbInAppPreLoaded?.visibility = View.GONE
    }

    fun setIcon(bitmap: Bitmap) {
        ivInAppIcon?.setImageBitmap(bitmap)
        if (pbInAppPreLoaded!!.visibility == View.VISIBLE)
            pbInAppPreLoaded?.visibility = View.GONE
    }

    fun setIcon(resId: Int) {
        ivInAppIcon?.setImageResource(resId)
        if (pbInAppPreLoaded!!.visibility == View.VISIBLE)
            pbInAppPreLoaded?.visibility = View.GONE
    }

    /**
     * A null name becomes the text "null", since toString on a null String? returns that word.
     * setDeveloper, setPrice and setCallToAction behave the same way.
     */
    fun setName(name: String?) {
        tvInAppName?.text = name.toString()
    }

    fun setDeveloper(developer: String?) {
        tvInAppDeveloper?.text = developer.toString()
    }

    fun setPrice(price: String?) {
        tvInAppPrice?.text = price.toString()
    }

    fun setReview(rating: Float) {
        rbInAppReview?.rating = rating
    }

    fun setCallToAction(action: String?) {
        btnInAppInstall?.text = action.toString()
    }

    /**
     * The text from InAppUtils.getFormattedNumber is used as the format pattern under
     * Locale.ENGLISH. It must be non-null, or the !! throws before anything is shown.
     */
    fun setInstalls(number: Number) {
        tvInAppInstalls?.text = String.format(
            Locale.ENGLISH,
            InAppUtils.getFormattedNumber(number)!!,
            null
        )
    }

    /**
     * Styles apply at once to the current views. Passing null stores it but leaves previously
     * applied styles in place, since applyStyles returns early.
     */
    fun setStyles(styles: InAppRecommendedStyles?) {
        this.inAppRecommendedStyles = styles
        applyStyles()
    }

    private fun applyStyles() {
        // Without styles the card keeps the text styles of its layout.
        if (inAppRecommendedStyles == null) return
        val nameTypeface = inAppRecommendedStyles!!.getRecommendedNameTextTypeface()
        val developerTypeface = inAppRecommendedStyles!!.getRecommendedDeveloperTextTypeface()
        val priceTypeface = inAppRecommendedStyles!!.getRecommendedPriceTextTypeface()
        val badgeTypeface = inAppRecommendedStyles!!.getRecommendedBadgeTextTypeface()
        val ctaTypeface = inAppRecommendedStyles!!.getRecommendedCallToActionTextTypeface()

        val nameTextSize = inAppRecommendedStyles!!.getRecommendedNameTextSize()
        val developerTextSize = inAppRecommendedStyles!!.getRecommendedDeveloperTextSize()
        val priceTextSize = inAppRecommendedStyles!!.getRecommendedPriceTextSize()
        val badgeTextSize = inAppRecommendedStyles!!.getRecommendedBadgeTextSize()
        val ctaTextSize = inAppRecommendedStyles!!.getRecommendedCallToActionTextSize()

        val nameTextColor = inAppRecommendedStyles!!.getRecommendedNameTextColor()
        val developerTextColor = inAppRecommendedStyles!!.getRecommendedDeveloperTextColor()
        val priceTextColor = inAppRecommendedStyles!!.getRecommendedPriceTextColor()
        val badgeTextColor = inAppRecommendedStyles!!.getRecommendedBadgeTextColor()
        val ctaTextColor = inAppRecommendedStyles!!.getRecommendedCallToActionTextColor()

        tvInAppName?.typeface = nameTypeface
        // The textSize property on a TextView takes scaled pixels (sp), so the style sizes are
        // read as sp.
        tvInAppName?.textSize = nameTextSize
        tvInAppName?.setTextColor(nameTextColor)

        tvInAppDeveloper?.typeface = developerTypeface
        tvInAppDeveloper?.textSize = developerTextSize
        tvInAppDeveloper?.setTextColor(developerTextColor)

        tvInAppPrice?.typeface = priceTypeface
        tvInAppPrice?.textSize = priceTextSize
        tvInAppPrice?.setTextColor(priceTextColor)

        tvInAppAdBadge?.typeface = badgeTypeface
        tvInAppAdBadge?.textSize = badgeTextSize
        tvInAppAdBadge?.setTextColor(badgeTextColor)

        btnInAppInstall?.typeface = ctaTypeface
        btnInAppInstall?.textSize = ctaTextSize
        btnInAppInstall?.setTextColor(ctaTextColor)

    }

    /**
     * Each call replaces the button's previous click listener, whichever overload set it.
     */
    fun setOnCallToActionClickListener(listener: View.OnClickListener) {
        btnInAppInstall?.setOnClickListener(listener)
    }

    fun setOnCallToActionClickListener(listener: (() -> Unit)) {
        this.mListener = listener
        // The handler reads mListener when clicked instead of capturing the parameter, so the
        // field's current value is the one invoked.
        btnInAppInstall?.setOnClickListener { mListener?.invoke() }
    }

    /**
     * Ends the animation state, showing the content and hiding the animation view.
     */
    fun apply() {
        setAnimation(false)
    }

    /**
     * Can be called at any time after construction and overrides the value read from the
     * inapp_rd_animation attribute.
     */
    fun setAnimation(animation: Boolean) {
        rdIsAnimation = animation
        viewsVisibility()
    }
}
