/*
 * Holds two View extensions and TappableButton, a RelativeLayout that builds its whole view tree
 * in code. The tree is a CardView around a FrameLayout that stacks a horizontal progress view, a
 * spinner, an icon/space/text content row and a lock overlay. Construction reads the
 * TappableButton attributes into fields, then initViews builds the views from them and applies the
 * enabled, animation and lock states. Afterwards, the public setters change the views, and
 * setCheckMark swaps background and tints between the normal and disabled colors. Progress runs on
 * a main-thread CoroutineScope: startProgress creates a fresh scope, setProgress widens the
 * progress view using the width measured by a one-shot layout listener, and stopProgress restores
 * the button and cancels the scope.
 */
package com.synotro.safeguardvpn.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.ImageViewCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.synotro.safeguardvpn.R
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Uses a single-color tint list, so the color applies in every view state; the argument is a color
 * int, not a resource id.
 */
fun ImageView.setTint(@ColorInt colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorRes))
}

/**
 * Resolves the theme's selectableItemBackground to a resource id and sets it as the background;
 * false sets resource 0, which clears the background.
 */
fun View.addRipple(enable: Boolean) {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(if (enable) outValue.resourceId else 0)
}


class TappableButton : RelativeLayout {
    private var mText: String? = null
    private var mIconDrawable: Drawable? = null
    private var mLockIconDrawable: Drawable? = null
    private var mIconImageView: ImageView? = null
    private var mLockIconImageView: ImageView? = null
    private var mLoadingProgressBar: ProgressBar? = null
    private var mHorizontalProgressView: View? = null

    /**
     * Starts true, but setEnabledState at the end of initViews overwrites it from hasEnable.
     */
    private var isChecked = true
    private var hasIconAnimate = false
    /**
     * Public, but assigning it directly changes no view; setLock assigns it and also refreshes the
     * overlay through setLockView.
     */
    var hasLocked = false
    private var mBottomMargin: Int = 0
    private var mLeftMargin: Int = 0
    private var mRightMargin: Int = 0
    private var mTopMargin: Int = 0
    private var mMargin: Int = 0
    private var mPadding: Int = 0
    /**
     * Runs on Dispatchers.Main, so launched blocks may touch views. startProgress replaces the
     * scope and stopProgress cancels it; blocks launched on a cancelled scope do not run until
     * startProgress creates a new one.
     */
    private var mCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    
    private var mProgressBarTintColor = Color.WHITE
    private var mProgressBarVisible = View.GONE
    private var mTextColor = 0
    private var mDisabledColor = 0
    private var mLockIconTint = Color.WHITE
    private var mIconTint = Color.WHITE
    private var mBackgroundColor = 0
    private var mProgressStatus = 0
    private var mGravity = Gravity.CENTER
    /**
     * The field default 0 (vertical) applies only when attrs is null; from XML the default read is
     * 1 (horizontal).
     */
    private var mOrientation = 0
    private var mTextSize = 0f
    private var mMaxElevation = 0f
    private var mElevation = 0f
    private var mCornerRadius = 0f
    private var hasUsePadding = true
    private var hasVisible = true
    private var hasEnable = true
    private var mProgressBarSize = 0
    /**
     * Measured width and height of the root card, filled by the first global layout; until then
     * mWidth is 0, so setProgress computes a width of 0.
     */
    private var mWidth = 0
    private var mHeight = 0
    private var mIconSize = 0
    private var mLockIconSize = 0
    private var mTextStyle = Typeface.NORMAL

    private var mBackgroundDrawable: Drawable? = null
    private var mRootCardView: CardView? = null
    private var mRootContainer: FrameLayout? = null
    private var mContentContainer: LinearLayout? = null
    private var mLockContainer: LinearLayout? = null
    private var mSpaceView: Space? = null
    private var mTextView: TextView? = null

    /**
     * Maps names to Gravity flags; mGravity stores the raw int, and MyButtonView also uses CENTER
     * as its default.
     */
    enum class GravityOffset(var value: Int) {
        LEFT(Gravity.START),
        CENTER(Gravity.CENTER),
        RIGHT(Gravity.END),
        CENTER_VERTICAL(Gravity.CENTER_VERTICAL),
        CENTER_HORIZONTAL(Gravity.CENTER_HORIZONTAL)
    }

    constructor(context: Context?) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context?, attrs: AttributeSet?) {
        // The constructors accept a nullable context, but !! throws here if it is null. With attrs
        // null the whole block below is skipped, so every field keeps its initializer, including a
        // null lock drawable.
        val a = context!!.obtainStyledAttributes(attrs, R.styleable.TappableButton)
        try {
            if (attrs != null) {
                if (a.hasValue(R.styleable.TappableButton_uib_background)) {
                    mBackgroundDrawable = a.getDrawable(R.styleable.TappableButton_uib_background)
                }
                mBackgroundColor = a.getColor(R.styleable.TappableButton_uib_background_color, 0)
                mCornerRadius = a.getDimension(R.styleable.TappableButton_uib_corner, 0f)
                mMaxElevation = a.getDimension(R.styleable.TappableButton_uib_max_elevation, 0f)
                mElevation = a.getDimension(R.styleable.TappableButton_uib_elevation, 0f)
                mOrientation = a.getInt(R.styleable.TappableButton_uib_orientation, 1)
                mProgressBarTintColor = a.getColor(
                    R.styleable.TappableButton_uib_progress_color, ContextCompat.getColor(
                        context, R.color.indeterminateColorWhite
                    )
                )
                // dp(0f) returns 0, so an absent uib_progress_size later means WRAP_CONTENT.
                mProgressBarSize = a.getDimensionPixelSize(
                    R.styleable.TappableButton_uib_progress_size, context
                        .dp(0f)
                )
                mProgressBarVisible =
                    a.getInt(R.styleable.TappableButton_uib_progress_visibility, View.GONE)
                mPadding = a.getDimensionPixelSize(
                    R.styleable.TappableButton_uib_padding,
                    context.dp(0f)
                )
                // The only default above zero here: 10 dp rounded up by dp, for example 28 px at
                // density 2.75.
                mMargin =
                    a.getDimensionPixelSize(R.styleable.TappableButton_uib_margin, context.dp(10f))
                mTopMargin =
                    a.getDimensionPixelSize(R.styleable.TappableButton_uib_top_margin, context.dp(0f))
                mLeftMargin =
                    a.getDimensionPixelSize(R.styleable.TappableButton_uib_left_margin, context.dp(0f))
                mRightMargin =
                    a.getDimensionPixelSize(R.styleable.TappableButton_uib_right_margin, context.dp(0f))
                mBottomMargin =
                    a.getDimensionPixelSize(R.styleable.TappableButton_uib_bottom_margin, context.dp(0f))
                isChecked = a.getBoolean(R.styleable.TappableButton_uib_checked, true)
                hasIconAnimate = a.getBoolean(R.styleable.TappableButton_uib_icon_animate, false)
                mText = a.getString(R.styleable.TappableButton_uib_text)
                mTextColor = a.getColor(R.styleable.TappableButton_uib_text_color, Color.WHITE)
                // The pixel dimension is divided by 3.5 and later given to TextView.textSize,
                // which reads sp; for example, 49 px becomes 14f.
                mTextSize =
                    a.getDimension(R.styleable.TappableButton_uib_text_size, resources.getDimension(R.dimen._14dp)) / 3.5f
                mTextStyle = a.getInt(R.styleable.TappableButton_uib_text_style, Typeface.NORMAL)
                mGravity = a.getInt(R.styleable.TappableButton_uib_gravity, GravityOffset.CENTER.value)
                if (a.hasValue(R.styleable.TappableButton_uib_icon)) {
                    mIconDrawable = a.getDrawable(R.styleable.TappableButton_uib_icon)
                }
                // Falls back to the bundled lock drawable, so when attrs is given the lock image
                // has a drawable even without uib_lock_icon.
                mLockIconDrawable = if (a.hasValue(R.styleable.TappableButton_uib_lock_icon)) {
                    a.getDrawable(R.styleable.TappableButton_uib_lock_icon)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_24)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_lock_icon_tint)) {
                    mLockIconTint = a.getColor(R.styleable.TappableButton_uib_lock_icon_tint, Color.WHITE)
                }
                // The defaults 120 and 80 are raw pixels, not density-scaled.
                mIconSize = a.getDimensionPixelSize(R.styleable.TappableButton_uib_icon_size, 120)
                mLockIconSize = a.getDimensionPixelSize(R.styleable.TappableButton_uib_lock_icon_size, 80)
                hasVisible = a.getBoolean(R.styleable.TappableButton_uib_visibility, true)
                hasEnable = a.getBoolean(R.styleable.TappableButton_uib_enable, true)

                // The hasValue checks keep the field initializers (hasLocked false, mDisabledColor
                // 0, white icon tint, padding on) when an attribute is missing.
                if (a.hasValue(R.styleable.TappableButton_uib_lock)) {
                    hasLocked = a.getBoolean(R.styleable.TappableButton_uib_lock, false)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_disabled_color)) {
                    mDisabledColor = a.getColor(R.styleable.TappableButton_uib_disabled_color, 0)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_icon_tint)) {
                    mIconTint = a.getColor(R.styleable.TappableButton_uib_icon_tint, Color.WHITE)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_icon_size)) {
                    mIconSize = a.getDimensionPixelSize(R.styleable.TappableButton_uib_icon_size, -2)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_use_padding)) {
                    hasUsePadding = a.getBoolean(R.styleable.TappableButton_uib_use_padding, false)
                }
                if (a.hasValue(R.styleable.TappableButton_uib_progress)) {
                    mProgressStatus = a.getInt(R.styleable.TappableButton_uib_progress, 0)
                }
            }
        } finally {
            a.recycle()
        }
        // Runs after recycle because only the fields are needed; the earlier !! has already
        // smart-cast context to non-null.
        initViews(context)
    }

    /**
     * The tree is card, then root FrameLayout, then progress view, spinner, content container and
     * lock container in order. FrameLayout draws later children on top, so the lock overlay covers
     * the content and the progress view lies behind it.
     */
    private fun initViews(context: Context) {
        // Registered before any child exists; the listener acts only after a layout pass, once
        // mRootCardView is set.
        viewWidthTreeObserver()

        // Root View
        mRootCardView = CardView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            setCardBackgroundColor(mBackgroundColor)
            cardElevation = mElevation
            maxCardElevation = mMaxElevation
            useCompatPadding = hasUsePadding
            radius = mCornerRadius
        }

        mRootContainer = FrameLayout(context).apply {
            background = mBackgroundDrawable
            // addRipple replaces the background set on the line above with
            // selectableItemBackground; the final background is applied later by setEnabledState
            // through setCheckMark.
            addRipple(true)

            // Starts GONE; startProgress shows it at width 0 and setProgress widens it across the
            // card.
            mHorizontalProgressView = FrameLayout(context).apply {
                visibility = View.GONE
                background = mBackgroundDrawable
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            addView(mHorizontalProgressView)
            mLoadingProgressBar = ProgressBar(context).apply {
                visibility = mProgressBarVisible
                // MULTIPLY multiplies the indeterminate drawable's colors by the tint, so the tint
                // darkens rather than replaces them.
                indeterminateDrawable.setColorFilter(
                    mProgressBarTintColor,
                    PorterDuff.Mode.MULTIPLY
                )
                // A size of 0 or less (the default) keeps the spinner at WRAP_CONTENT; any
                // positive size makes it square.
                layoutParams = FrameLayout.LayoutParams(
                    if (mProgressBarSize <= 0)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        mProgressBarSize,
                    if (mProgressBarSize <= 0)
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    else
                        mProgressBarSize
                ).apply {
                    leftMargin = context.resources.getDimensionPixelSize(R.dimen._10sdp)
                    rightMargin = context.resources.getDimensionPixelSize(R.dimen._10sdp)
                    topMargin = context.resources.getDimensionPixelSize(R.dimen._5sdp)
                    bottomMargin = context.resources.getDimensionPixelSize(R.dimen._5sdp)
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            addView(mLoadingProgressBar)

            // Content View
            mContentContainer = LinearLayout(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = mGravity
                addRipple(true)
                setPadding(mPadding, mPadding, mPadding, mPadding)

                val innerContainer = LinearLayout(context).apply {
                    // mOrientation 1 puts icon, space and text side by side; any other value
                    // stacks them.
                    orientation = if (mOrientation == 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    gravity = mGravity
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = mTopMargin
                        bottomMargin = mBottomMargin
                        leftMargin = mLeftMargin
                        rightMargin = mRightMargin
                    }
                }

                mIconImageView = ImageView(context).apply {
                    // Square icon of mIconSize px, which stays GONE unless a drawable was given.
                    layoutParams = LayoutParams(mIconSize, mIconSize)
                    visibility = View.GONE
                    if (mIconDrawable != null) {
                        setImageDrawable(mIconDrawable)
                        visibility = View.VISIBLE
                    }
                }
                innerContainer.addView(mIconImageView, 0)

                // A 15 px gap, as width when horizontal and as height when vertical; shown only
                // when both text and icon are set.
                mSpaceView = Space(context).apply {
                    layoutParams = if (mOrientation == 1) {
                        LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT)
                    } else {
                        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 15)
                    }
                    if (mText == null || mIconDrawable == null) {
                        visibility = View.GONE
                    }
                }
                innerContainer.addView(mSpaceView, 1)

                mTextView = TextView(context).apply {
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // For null mText this sets the literal string "null", but the view is GONE in
                    // that case.
                    text = mText.toString()
                    textSize = mTextSize
                    setTextColor(mTextColor)
                    setTypeface(null, mTextStyle)
                    if (mText == null) {
                        visibility = View.GONE
                    }
                }
                innerContainer.addView(mTextView, 2)

                addView(innerContainer)
            }
            addView(mContentContainer)

            mLockContainer = LinearLayout(context).apply {
                layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(mPadding, mPadding, mPadding, mPadding)

                // Inner row with fixed 3 px margins that holds only the lock icon, at index 0.
                val lockContainer = LinearLayout(context).apply {
                    orientation = if (mOrientation == 1) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                    gravity = mGravity
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 3
                        bottomMargin = 3
                        leftMargin = 3
                        rightMargin = 3
                    }
                }

                mLockIconImageView = ImageView(context).apply {
                    layoutParams = LayoutParams(mLockIconSize, mLockIconSize)
                    visibility = View.GONE
                    if (mLockIconDrawable != null) {
                        setImageDrawable(mLockIconDrawable)
                        visibility = View.VISIBLE
                        // The tint is applied only when a drawable exists; mLockIconTint defaults
                        // to white.
                        setTint(mLockIconTint)
                    }
                }
                lockContainer.addView(mLockIconImageView, 0)

                addView(lockContainer)
            }
            addView(mLockContainer)

            // Inside this apply, this is the root FrameLayout, so the card ends up wrapping it.
            mRootCardView?.addView(this)
        }

        addView(mRootCardView)
        // setEnabledState also calls setCheckMark. The initial state therefore takes its background
        // and tints from the enable flag, not from uib_checked.
        setEnabledState(hasEnable)
        // The bounce starts only if uib_icon_animate was true; setLockView runs last and shows the
        // overlay when hasLocked is set.
        setIconAnimate(hasIconAnimate)
        setLockView()
    }

    /**
     * mText is also what stopProgress restores after showing progress text.
     */
    fun setText(text: String) {
        mText = text
        mTextView?.text = text
    }

    /**
     * Returns "null" when no text was ever set, because toString on a null String? gives that
     * string.
     */
    val text: String
        get() = mText.toString()

    fun setText(text: Int) {
        mText = resources.getString(text)
        // Stores the resolved string so that stopProgress can restore it.
        if (mTextView != null) mTextView!!.text = mText
    }

    fun setTextColor(color: Int) {
        mTextView?.setTextColor(color)
    }

    /**
     * Treats the Int as dp and converts it to px with the display density, then passes that number
     * to textSize, which reads sp; for example, 14 at density 2 gives 28f.
     */
    fun setTextSize(textSize: Int) {
        mTextView?.textSize = dimension(textSize)
    }

    fun setTextSize(textSize: Float) {
        mTextView?.textSize = textSize
    }

    fun setTextVisibility(visibility: Int) {
        mTextView?.visibility = visibility
    }

    fun setIcon(resId: Int) {
        mIconImageView?.apply {
            setImageResource(resId)
            // A GONE icon is made visible; an INVISIBLE one stays invisible.
            if (visibility == View.GONE) {
                visibility = View.VISIBLE
            }
        }
    }

    private fun setIconTint(color: Int) {
        // MULTIPLY multiplies the icon's colors by the given color, so a white tint leaves the
        // icon unchanged.
        mIconImageView?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Sets width and height to the same truncated pixel count; for example, 47.9f gives 47.
     */
    fun setIconSize(pixels: Float) {
        mIconImageView?.let { imageView ->
            val lp = imageView.layoutParams
            lp.width = pixels.toInt()
            lp.height = lp.width
            imageView.layoutParams = lp
        }
    }

    fun setIconVisible(hasVisible: Boolean) {
        // false gives INVISIBLE, which keeps the icon's space in the row.
        mIconImageView?.visibility = if (hasVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setTextVisible(hasVisible: Boolean) {
        mTextView?.visibility = if (hasVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Changes colors and background only; clickability and enabled flags stay as they are.
     */
    fun setCheck(hasCheck: Boolean) {
        setCheckMark(hasCheck)
    }

    fun setVisibility(hasVisible: Boolean) {
        // false gives INVISIBLE, so the button keeps its layout space.
        visibility = if (hasVisible) View.VISIBLE else View.INVISIBLE
    }

    fun setLockIcon(drawable: Int) {
        // Only the image changes; setLockView re-applies hasLocked and does not touch the icon's
        // own visibility.
        mLockIconImageView?.setImageResource(drawable)
        setLockView()
    }

    fun setLockIcon(drawable: Drawable) {
        mLockIconImageView?.setImageDrawable(drawable)
        setLockView()
    }

    fun setLock(hasLock: Boolean) {
        hasLocked = hasLock
        setLockView()
    }

    /**
     * The whole lock container is shown over the content when hasLocked is true.
     */
    private fun setLockView() {
        mLockContainer?.visibility = if (hasLocked) View.VISIBLE else View.GONE
    }

    /**
     * Checked uses the stored drawable, text color and icon tint. Unchecked uses mDisabledColor
     * (transparent when 0) and the iconTintColor and textTintColor resources. Every call also
     * requests focus and redraws.
     */
    private fun setCheckMark(hasCheck: Boolean) {
        isChecked = hasCheck
        mRootContainer?.background = if (hasCheck) mBackgroundDrawable else ColorDrawable(mDisabledColor)
        setIconTint(if (hasCheck) mIconTint else ContextCompat.getColor(context, R.color.iconTintColor))
        mTextView?.setTextColor(if (hasCheck) mTextColor else ContextCompat.getColor(context, R.color.textTintColor))
        requestFocus()
        invalidate()
    }

    /**
     * Converts the current icon drawable to a bitmap, paints the gradient over it and replaces the
     * drawable. Exceptions, for example from an icon with no drawable or from fewer than two
     * colors, are printed and ignored.
     */
    fun setIconFilterColor(colors: IntArray) {
        try {
            if (mIconImageView != null) {
                val icon = mIconImageView!!.drawable.toBitmap()
                val background = addGradient(icon, colors)
                mIconImageView!!.setImageDrawable(
                    BitmapDrawable(resources, background)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Bounces for 700 ms with repeat -1, the animator value for infinite repetition.
     */
    private fun setIconAnimate(hasAnimate: Boolean) {
        if (hasAnimate && mIconImageView != null) {
            try {
                YoYo.with(Techniques.Bounce).duration(700).repeat(-1)
                    .playOn(mIconImageView)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The flags are set first and setCheckMark runs last, so the background left in place is the
     * one chosen by setCheckMark.
     */
    private fun setEnabledState(hasEnable: Boolean) {
        isClickable = hasEnable
        isFocusable = hasEnable
        isEnabled = hasEnable

        mRootContainer?.background = if (hasEnable) mBackgroundDrawable else ColorDrawable(Color.LTGRAY)

        setCheckMark(hasEnable)
    }

    /**
     * Call this first, since it creates the scope that setProgress and stopProgress use. The block
     * shows the progress view at width 0, hides an icon that has a drawable, then calls
     * setEnabledState(false), whose setCheckMark replaces the LTGRAY background with
     * mDisabledColor.
     */
    fun startProgress() {
        mCoroutineScope = CoroutineScope(Dispatchers.Main)
        mCoroutineScope.launch {
            mRootContainer?.background = ColorDrawable(Color.LTGRAY)

            mHorizontalProgressView?.visibility = View.VISIBLE
            mHorizontalProgressView?.let { view ->
                val params = view.layoutParams
                params.width = 0
                view.layoutParams = params
            }
            // The !! relies on initViews having created the icon view, which every constructor
            // does.
            if (mIconImageView!!.visibility == View.VISIBLE) {
                if (mIconDrawable != null) {
                    mIconImageView?.visibility = View.GONE
                }
            }

            setEnabledState(false)
        }
    }

    /**
     * Example: mWidth 400 and percentage 25 give 25 * 400 / 100 = 100 px, with integer truncation.
     * The text becomes text + " 25%", so the default empty text yields " 25%".
     */
    fun setProgress(percentage: Int, text: String = "") {
        mCoroutineScope.launch {
            mTextView?.text = text + " " + percentage + "%"
            var width = percentage * mWidth / 100
            mHorizontalProgressView?.let { view ->
                val params = view.layoutParams
                params.width = width
                view.layoutParams = params
            }
            Log.d("COROUTINE_SCOPE", width.toString())
        }
    }

    /**
     * Restores the background, hides and zeroes the progress view, puts back mText and the icon,
     * re-enables the button, then cancels the scope, so later setProgress calls need a new
     * startProgress.
     */
    fun stopProgress() {
        mCoroutineScope.launch {
            mRootContainer?.background = mBackgroundDrawable

            mHorizontalProgressView?.visibility = View.INVISIBLE
            mHorizontalProgressView?.let { view ->
                val params = view.layoutParams
                params.width = 0
                view.layoutParams = params
            }

            mTextView?.text = mText.toString()

            if (mIconImageView!!.visibility == View.GONE) {
                if (mIconDrawable != null) {
                    mIconImageView?.visibility = View.VISIBLE
                }
            }
            setEnabledState(true)
            if (isActive) {
                mCoroutineScope.cancel()
            }
        }
    }

    /**
     * Only toggles spinner visibility and is independent of the coroutine-driven progress flow.
     */
    fun startLoading() {
        mLoadingProgressBar?.visibility = View.VISIBLE
    }

    fun stopLoading() {
        mLoadingProgressBar?.visibility = View.GONE
    }

    fun setEnableButton(hasEnable: Boolean) {
        setEnabledState(hasEnable)
    }

    /**
     * One-shot: on the first layout where mRootCardView exists, the listener removes itself,
     * stores the card's measured size and sets the content container's height to the card's
     * height.
     */
    private fun viewWidthTreeObserver() {
        val vto = viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mRootCardView?.let { view ->
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mWidth = view.measuredWidth
                    mHeight = view.measuredHeight

                    mContentContainer?.let {
                        val params = it.layoutParams
                        params.height = mHeight
                        it.layoutParams = params
                    }

                    mContentContainer?.let {
                        val params = it.layoutParams
                        params.height = mHeight
                        it.layoutParams = params
                    }
                }
            }
        })
    }

    /**
     * 0 maps to 0; otherwise density × value is rounded up, so density 2.75 and 10f give 27.5,
     * which becomes 28.
     */
    private fun Context.dp(value: Float): Int {
        return if (value == 0f) {
            0
        } else {
            ceil(resources.displayMetrics.density * value).toInt()
        }
    }

    /**
     * Copies the bitmap, then draws a top-to-bottom gradient with SRC_IN, which keeps the gradient
     * only where the copy already has pixels, so the icon's shape takes the gradient colors. Null
     * positions spread the colors evenly.
     */
    private fun addGradient(originalBitmap: Bitmap, colors: IntArray): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val updatedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(updatedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        val paint = Paint()
        val shader: Shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(), colors,
            null, Shader.TileMode.CLAMP
        )
        paint.setShader(shader)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return updatedBitmap
    }

    /**
     * Converts dp to px with the current display metrics.
     */
    private fun dimension(value: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(), metrics
        )
    }

    private val metrics: DisplayMetrics
        get() = resources.displayMetrics
}
