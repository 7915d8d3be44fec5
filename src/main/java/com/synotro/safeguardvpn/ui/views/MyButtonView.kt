/*
 * A card-styled button that reads the MyButtonView XML attributes and inflates one of two layouts:
 * a horizontal one with an arrow image (orientation 1) or a vertical one. It then applies
 * background, corner radius, icon, arrow and text to the inflated child views. Each constructor
 * goes through initAttrs, which fills the private m-fields and calls initBinding while the typed
 * array is still open; initBinding is the only place those fields are read. After construction,
 * the public setters change the inflated views directly and leave the stored fields untouched.
 * Clicks can be wrapped so that an AppAnimHelper animation runs and hands off to the caller's
 * listener.
 */
package com.synotro.safeguardvpn.ui.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.utils.animation.AppAnimHelper

@Suppress("unused")
class MyButtonView : FrameLayout {
    /**
     * All five views are lateinit and assigned in initBinding; imageArrow is assigned only when
     * mOrientation is 1, so it must not be touched for the vertical layout.
     */
    private lateinit var cardView: CardView
    private lateinit var viewContainer: RelativeLayout
    private lateinit var textView: TextView
    private lateinit var imageIcon: ImageView
    private lateinit var imageArrow: ImageView

    /**
     * Stays 0, a fully transparent color, unless mbv_background_color is given; it is used only
     * when there is no mbv_background drawable.
     */
    @ColorInt
    private var mBackgroundColor = 0

    /**
     * Null means the arrow is left untinted; mIconTint below works the same way for the main icon.
     */
    @ColorInt
    private var mArrowIconTint: Int? = null

    @ColorInt
    private var mIconTint: Int? = null

    @ColorInt
    private var mTextColor = 0
    private var mTextStyle = 0

    @Px
    private var mTextSize = 0f
    private var mText: String? = null

    @Px
    private var mElevation = 0f

    @Px
    private var mMaxElevation = 0f

    @Px
    private var mCornerRadius = 0f
    private var mBackgroundDrawable: Drawable? = null
    /**
     * Never reassigned in this class, so the card's compat padding is off.
     */
    private var mUsePadding = false
    private var mIconDrawable: Drawable? = null
    private var mArrowIconDrawable: Drawable? = null

    @Px
    private var mIconSize = 0

    private var mArrowIconSize = 0
    private var mGravity = Gravity.CENTER
    /**
     * 1 selects the horizontal layout with the arrow; any other value selects the vertical layout.
     */
    private var mOrientation = 0

    // region CONSTRUCTORS
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    /**
     * Reads each mbv_ attribute into the fields and then inflates. initBinding runs inside the try
     * so that it sees the filled fields, and recycle still runs if inflation throws.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyButtonView)
        try {
            mOrientation = a.getInt(R.styleable.MyButtonView_mbv_orientation, 0)
            if (a.hasValue(R.styleable.MyButtonView_mbv_background)) {
                mBackgroundDrawable = a.getDrawable(R.styleable.MyButtonView_mbv_background)
            }
            if (a.hasValue(R.styleable.MyButtonView_mbv_background_color)) mBackgroundColor =
                a.getColor(R.styleable.MyButtonView_mbv_background_color, Color.RED)
            mCornerRadius = a.getDimension(R.styleable.MyButtonView_mbv_corner, 0f)
            if (a.hasValue(R.styleable.MyButtonView_mbv_text)) mText =
                a.getString(R.styleable.MyButtonView_mbv_text)
            mTextColor = a.getColor(R.styleable.MyButtonView_mbv_text_color, Color.WHITE)
            // The pixel dimension is kept as pixels, and the text view later takes it in px.
            mTextSize = a.getDimension(
                R.styleable.MyButtonView_mbv_text_size,
                resources.getDimension(R.dimen._14dp)
            )
            mTextStyle = a.getInt(R.styleable.MyButtonView_mbv_text_style, 0)
            // The raw integer is later assigned to TextView.gravity, so attribute values must be
            // Gravity flags; the default is Gravity.CENTER through TappableButton.GravityOffset.
            mGravity = a.getInt(
                R.styleable.MyButtonView_mbv_text_gravity,
                TappableButton.GravityOffset.CENTER.value
            )
            if (a.hasValue(R.styleable.MyButtonView_mbv_icon)) {
                mIconDrawable = a.getDrawable(R.styleable.MyButtonView_mbv_icon)
            }
            if (a.hasValue(R.styleable.MyButtonView_mbv_icon_tint)) {
                mIconTint = a.getColor(R.styleable.MyButtonView_mbv_icon_tint, Color.WHITE)
            }
            if (a.hasValue(R.styleable.MyButtonView_mbv_arrow_icon)) {
                mArrowIconDrawable = a.getDrawable(R.styleable.MyButtonView_mbv_arrow_icon)
            }
            if (a.hasValue(R.styleable.MyButtonView_mbv_arrow_icon_tint)) {
                mArrowIconTint = a.getColor(R.styleable.MyButtonView_mbv_arrow_icon_tint, Color.WHITE)
            }
            // Both defaults are 80 raw pixels, not scaled by density; each size is used for both
            // width and height.
            mIconSize = a.getDimensionPixelSize(R.styleable.MyButtonView_mbv_icon_size, 80)
            mArrowIconSize = a.getDimensionPixelSize(R.styleable.MyButtonView_mbv_arrow_icon_size, 80)
            initBinding(context)
        } finally {
            a.recycle()
        }
    }
    // endregion


    override fun isInEditMode(): Boolean {
        // Always reports false, even inside a layout-editor preview, so any code checking it
        // treats the preview as a running app.
        return false
    }

    /**
     * Inflates into this FrameLayout as root, then looks children up by id. Both layouts must
     * contain card_view, view_container, text_view and image_icon, and the horizontal one must
     * also contain image_arrow.
     */
    private fun initBinding(context: Context) {
        LayoutInflater.from(context)
            .inflate(
                if (mOrientation == 1) R.layout.button_horz_layout else R.layout.button_ver_layout,
                this
            )
        cardView = findViewById(R.id.card_view)
        viewContainer = findViewById(R.id.view_container)
        textView = findViewById(R.id.text_view)
        imageIcon = findViewById(R.id.image_icon)
        if (mOrientation == 1) {
            imageArrow = findViewById(R.id.image_arrow)
            // Without an arrow drawable the arrow is GONE and takes no space; with one, it is
            // shown, tinted if a tint was given, and sized square to mArrowIconSize.
            if (mArrowIconDrawable != null) {
                imageArrow.visibility = View.VISIBLE
                imageArrow.setImageDrawable(mArrowIconDrawable)
                mArrowIconTint?.let { imageArrow.setTint(it) }
                val params = imageArrow.layoutParams
                params.width = mArrowIconSize
                params.height = mArrowIconSize
                imageArrow.layoutParams = params
            } else {
                imageArrow.visibility = View.GONE
            }
        }
        cardView.useCompatPadding = mUsePadding
        cardView.radius = mCornerRadius
        // A drawable background wins over mBackgroundColor; with neither set, the container gets
        // color 0, which is transparent.
        if (mBackgroundDrawable != null) viewContainer.background = mBackgroundDrawable
        else viewContainer.setBackgroundColor(mBackgroundColor)
        if (mIconDrawable != null) {
            imageIcon.visibility = View.VISIBLE
            imageIcon.setImageDrawable(mIconDrawable)
            if (mIconTint != null) {
                // Tinting goes through the setTint extension in TappableButton.kt, which sets a
                // single-color image tint list.
                imageIcon.setTint(mIconTint!!)
                Log.d("ICON_TINT", mIconTint.toString())
            }
            val params = imageIcon.layoutParams
            params.width = mIconSize
            params.height = mIconSize
            imageIcon.layoutParams = params
        } else {
            imageIcon.visibility = View.GONE
        }
        // Null or empty text hides the view with GONE; mTextStyle is applied as a Typeface style
        // on the default typeface because the base typeface passed is null.
        if (!mText.isNullOrEmpty()) {
            textView.visibility = View.VISIBLE
            textView.text = mText
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
            textView.setTextColor(mTextColor)
            textView.setTypeface(null, mTextStyle)
            textView.gravity = mGravity
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Loads the resource through ContextCompat and forces the icon visible, since it may have been
     * GONE at inflation.
     */
    fun setImageIcon(@DrawableRes icon: Int) {
        imageIcon.setImageDrawable(ContextCompat.getDrawable(context, icon))
        imageIcon.visibility = View.VISIBLE
        invalidate()
    }

    fun setImageIconUrl(url: String) {
        // Glide fills imageIcon asynchronously, so the view is made visible before the image
        // arrives.
        Glide.with(context).load(url).into(imageIcon)
        imageIcon.visibility = View.VISIBLE
        invalidate()
    }

    /**
     * Neither setText overload changes visibility, so if mbv_text was empty at inflation, the text
     * view stays GONE.
     */
    fun setText(@StringRes text: Int) {
        textView.text = context.getString(text)
        invalidate()
    }

    fun setText(text: String) {
        textView.text = text
        invalidate()
    }


    /**
     * Takes no argument and only ever turns all-caps on.
     */
    fun isTextAllCaps() {
        textView.isAllCaps = true
        invalidate()
    }

    /**
     * Replaces any existing click listener on this view. A click starts an AppAnimHelper animation
     * on this view and hands l.onClick(this) to its commit block.
     */
    fun setOnClickWithAnimListener(l: OnClickListener) {
        setOnClickListener {
            AppAnimHelper.with(this).commit {
                l.onClick(this)
            }
        }
    }
}
