/*
 * Shows an ad inside a RelativeLayout, filled from a JSON record fetched over HTTP. load stores
 * the connection settings, checks that the device is online and calls fetchInApp. fetchInApp
 * builds a Retrofit client, requests the record and passes it back on the main thread through a
 * Result callback. Based on the record's type string, setNative or setInstagram clears the view,
 * inflates the matching layout, looks up its child views and fills them, loading pictures through
 * one shared ImageLoader. The outcome reaches the host through a single NativeAdViewListener.
 */
package com.obriria.inapp.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

import com.obriria.inapp.R
import com.obriria.inapp.client.RetrofitClient
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.model.InAppModel
import com.obriria.inapp.model.InstagramModel
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.AppLogDebug
import com.norriro.utils.animation.AppAnimHelper
import com.norriro.utils.animation.AppAnimListener
import com.norriro.utils.client.AppRetrofitClientApi
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.wang.avi.AVLoadingIndicatorView

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * XML attributes are read once, at construction. The child views that show the ad exist only after
 * a load succeeds and one of the two layouts has been inflated.
 */
class InAppNativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Lazily takes the process-wide ImageLoader singleton, so every instance of this view shares
     * one loader and its caches.
     */
    private val imageLoader by lazy { ImageLoader.getInstance() }
    /**
     * Images are cached in memory and on disk and decoded at full 32-bit colour, with EXIF
     * orientation taken into account.
     */
    private val displayImageOptions = DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .build()

    /**
     * Connection settings, written by load or by the fluent setters below. fetchInApp reads them
     * through string templates.
     */
    private var mGithubApiUrl: String? = null
    private var mGithubToken: String? = null
    private var mGithubOwner: String? = null
    private var mGithubRepo: String? = null
    private var mGithubPath: String? = null
    /**
     * Only one listener is held. load sets it only when none is present, while addAdListener
     * always replaces it.
     */
    private var mListener: NativeAdViewListener? = null
    private var mAnimationAccentColor: Int = 0
    private var isAutoLoad: Boolean = false
    private var mTemplateType: TemplateType = TemplateType.APP

    /**
     * These references stay null until setNative inflates the app layout and findNativeViews fills
     * them, so every use goes through a safe call.
     */
    private var mAdContainer: FrameLayout? = null
    private var mMediaView: FrameLayout? = null
    private var mIconImage: ImageView? = null
    private var mChoicesInfoIcon: ImageView? = null
    internal var mChoicesInfoContainer: FrameLayout? = null
    private var mChoicesInfoCloseIcon: ImageView? = null
    private var mChoicesInfoPrivacyText: TextView? = null
    private var mTitleText: TextView? = null
    private var mPriceText: TextView? = null
    private var mBodyText: TextView? = null
    private var mRatingBarStars: RatingBar? = null
    private var mCallToAction: Button? = null
    private var mLoadingIndicatorView: AVLoadingIndicatorView? = null
    private var mLoadingView: View? = null

    /**
     * Filled only by findInstagramViews, after the instagram layout has been inflated.
     */
    private var mIGHeadlineTextView: TextView? = null
    private var mIGUsernameTextView: TextView? = null
    private var mIGAvatarImageView: CircleImageView? = null
    private var mIGBodyTextView: TextView? = null
    private var mIGCallToAction: Button? = null

   init {
       initViews(context, attrs, defStyleAttr, defStyleRes)
   }

    private fun initViews(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {

        // Merges the XML attributes with the default style attribute and style resource, so a
        // theme or style can supply values the layout omits.
        val typedArray = context!!.obtainStyledAttributes(attributeSet, R.styleable.InAppNativeAdView, defStyleAttr, defStyleRes)

        try {
            isAutoLoad = typedArray.getBoolean(R.styleable.InAppNativeAdView_autoLoad, false)

            if (typedArray.hasValue(R.styleable.InAppNativeAdView_loadingAccentColor))
                mAnimationAccentColor = typedArray.getColor(R.styleable.InAppNativeAdView_loadingAccentColor, -0x1)

            if (typedArray.hasValue(R.styleable.InAppNativeAdView_templateType))
                // fromId throws IllegalArgumentException for an id with no matching constant, so
                // an unknown templateType value fails construction. The finally block still
                // recycles the array.
                mTemplateType = InAppNativeAdView.TemplateType.fromId(typedArray.getInt(R.styleable.InAppNativeAdView_templateType,
                    InAppNativeAdView.TemplateType.APP.id
                ))

        } finally {
            // A TypedArray must be recycled once read. Doing it in finally releases it even when
            // an attribute lookup throws.
            typedArray.recycle()
        }

        initImageLoader()
    }

    private fun initImageLoader() {

        // Runs for every constructed view and passes the singleton a default configuration built
        // from this view's context.
        imageLoader?.init(ImageLoaderConfiguration.createDefault(context))
    }

    /**
     * Must run only after inflate. Ids missing from the inflated layout yield null, and later safe
     * calls then skip those views.
     */
    private fun findNativeViews() {
        mAdContainer = findViewById(R.id.ad_container)
        mMediaView = findViewById(R.id.inapp_ad_media)
        mIconImage = findViewById(R.id.inapp_ad_app_icon)
        mChoicesInfoIcon = findViewById(R.id.choices_info_image)
        mChoicesInfoContainer = findViewById(R.id.choices_info_container)
        mChoicesInfoCloseIcon = findViewById(R.id.choices_info_close)
        mChoicesInfoPrivacyText = findViewById(R.id.choices_info_privacy)
        mTitleText = findViewById(R.id.inapp_ad_headline)
        mPriceText  = findViewById(R.id.inapp_ad_price)
        mBodyText = findViewById(R.id.inapp_ad_body)
        mRatingBarStars   = findViewById(R.id.inapp_ad_stars)
        mCallToAction = findViewById(R.id.inapp_ad_call_to_action)
    }

    private fun findInstagramViews() {
        mIGAvatarImageView = findViewById(R.id.ig_avatar_icon)
        mIGHeadlineTextView = findViewById(R.id.ig_headline_text)
        mIGUsernameTextView = findViewById(R.id.ig_username_text)
        mIGBodyTextView = findViewById(R.id.ig_body_text)
        mIGCallToAction = findViewById(R.id.ig_call_to_action)
    }

    /**
     * Load the generated ad view from InApp Native Ad object.
     *
     * @param auth Your github auth keys @see(AppGithubAuth)
     * */
    fun load(auth: AppGithubAuth, listener : NativeAdViewListener? = null) {

        // These five fields are overwritten from auth on every call, so values given earlier
        // through setUrl and the other setters are replaced before the request is built.
        this.mGithubApiUrl = auth.baseUrl
        this.mGithubToken = auth.token
        this.mGithubOwner = auth.owner
        this.mGithubRepo = auth.repo
        this.mGithubPath = auth.path

        // A listener passed here is ignored if one was already registered, for example by an
        // earlier load or by addAdListener.
        if(mListener == null)
            mListener = listener

        // When offline, no request is made and only onNoInternet fires.
        if(AppCheckNetwork.getInstance(context).isOnline()) {
            fetchInApp(object : Result<InAppModel, String> {
                override fun success(result: InAppModel) {

                    // A type other than "app" or "instagram" leaves the view unchanged, yet
                    // onAdLoaded still fires.
                    when (result.type) {
                        "app" -> // which is match app template type...
                            setNative(result.app)

                        "instagram" -> // which is match instagram template type...
                            setInstagram(result.instagram)
                    }

                    // Fires after the layout has been inflated and filled, so a host can apply the
                    // text setters from here.
                    mListener?.onAdLoaded()
                }

                override fun failure(error: String) {
                    mListener?.onAdFailed(error)
                }

            })
        } else
            mListener?.onNoInternet("Error: no internet")
    }

    /**
     * Get the InApp ad data from github server...
     */
    private fun fetchInApp(callback: Result<InAppModel, String>? = null) {
        // The shared API helper builds the HTTP client, which receives the token as an argument.
        val clientApi = AppRetrofitClientApi.getInstance(context)
        // A new Retrofit instance is built on every fetch. A null field becomes the text "null" in
        // the URL or path; a base URL that Retrofit rejects (no URL, or no closing slash) is
        // reported as a failure.
        val builder = try {
            Retrofit.Builder().baseUrl("$mGithubApiUrl")
        } catch (e: IllegalArgumentException) {
            callback?.failure("Error code is ${e.message}")
            return
        }
        // The main-thread callback executor and the Gson converter must both be set before build.
        // The request then runs asynchronously through enqueue.
        builder
            .client(clientApi.newHttpClient("$mGithubToken"))
            .callbackExecutor(ContextCompat.getMainExecutor(context))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitClient::class.java)
            .getInAppAd("$mGithubOwner", "$mGithubRepo", "$mGithubPath")
            .enqueue(object : Callback<InAppModel> {
                // The callback executor delivers this on the main thread, so the listener may
                // touch views directly.
                override fun onResponse(call: Call<InAppModel>, response: Response<InAppModel>) {
                    AppLogDebug.d("RETROFIT_RESPONSE", "onResponse(${response.message()})")

                    if(response.isSuccessful) {
                        // A successful response with an empty body is reported as a failure.
                        if (response.body() != null) {
                            response.body()?.let {

                                // The record's available flag decides the outcome: false turns an
                                // otherwise good response into the failure "App is not available".
                                if (it.available)
                                    callback?.success(it)
                                else
                                    callback?.failure("App is not available")
                            }
                        } else callback?.failure("Error code is ${response.code()}")
                    } else
                        callback?.failure("Error code is ${response.code()}")
                }

                // Called for transport errors and for bodies that cannot be converted, such as
                // malformed JSON. The throwable's message goes into the failure text.
                override fun onFailure(call: Call<InAppModel>, t: Throwable) {
                    AppLogDebug.d(TAG, "onFailure(Message(${t.message}))")
                    callback?.failure("Error code is ${t.message}")
                }
            })
    }

    /**
     * Show App Template type
     * */
    private fun setNative(inAppAd: AppModel?) {
        // A later load replaces the layout a former one added.
        removeAllViews()
        // Passing this as the root attaches the inflated layout directly as a child of this view.
        inflate(context, R.layout.inapp_native_ad_layout, this)

        // find all the views...
        findNativeViews()

        // add the value to the view...
        inAppAd?.let {

            // Shows the container and hides the loading view only when a model is present. A null
            // app model leaves the freshly inflated layout untouched.
            mAdContainer?.visibility = View.VISIBLE
            mLoadingView?.visibility = View.GONE

            // Each field is applied only when non-null, so missing fields keep whatever the layout
            // defines.
            if (it.name != null)
                mTitleText?.text = it.name

            if (it.description != null)
                mBodyText?.text = it.description

            if (it.icon != null)
                imageLoader?.displayImage(it.icon, mIconImage, displayImageOptions)

            if (it.price != null)
                mPriceText?.text = it.price

            if (it.callToInstall != null)
                mCallToAction?.text = it.callToInstall

            if (it.cover != null)
                // Loads the cover asynchronously without binding it to a view. The listener sets
                // it as the media frame's background once decoding completes, and a failed or
                // cancelled load leaves the background as it was.
                imageLoader.loadImage(it.cover, displayImageOptions, object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String?, view: View?) {}
                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {}
                    override fun onLoadingCancelled(imageUri: String?, view: View?) {}
                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {

                        // Wrapping the bitmap with resources gives the drawable the screen
                        // density.
                        mMediaView?.background = BitmapDrawable(resources, loadedImage)
                        mLoadingView?.visibility = View.GONE
                    }
                })

            // Both 0.0 and null skip the rating bar. For example, 4.5 becomes 4.5f on the bar,
            // while 0.0 leaves the layout's default rating.
            if (it.ratedStars != 0.0)
                it.ratedStars?.let { stars -> mRatingBarStars?.rating = stars.toFloat() }

            if (it.packageName != null)
                // The click parameter is ignored here, so it still refers to the app model and its
                // packageName.
                mCallToAction?.setOnClickListener { _ ->
                    AppIntentHelper.openAppInPlayStore(context, it.packageName)
                    mListener?.onAdClick()
                }

            if (it.privacy != null) {
                // Inside this click listener, it is the clicked view, which is animated. The
                // container becomes visible only when the animation ends.
                mChoicesInfoIcon?.setOnClickListener {
                    AppAnimHelper.with(it).commit(object : AppAnimListener{
                        override fun onAnimationEnd() {
                            super.onAnimationEnd()
                            mChoicesInfoContainer?.visibility = View.VISIBLE
                        }
                    })
                }
                mChoicesInfoCloseIcon?.setOnClickListener {
                    AppAnimHelper.with(it).commit(object : AppAnimListener{
                        override fun onAnimationEnd() {
                            super.onAnimationEnd()
                            mChoicesInfoContainer?.visibility = View.GONE
                        }
                    })
                }
                // The parameter is named view so that it keeps referring to the model, whose
                // privacy value is opened once the animation ends.
                mChoicesInfoPrivacyText?.setOnClickListener { view ->
                    AppAnimHelper.with(view).commit(object : AppAnimListener{
                        override fun onAnimationEnd() {
                            super.onAnimationEnd()
                            AppIntentHelper.openBrowser(context, "${it.privacy}")
                        }
                    })
                }
            }

        }

    }

    /**
     * Show Instagram Template type
     * */
    private fun setInstagram(inAppAd: InstagramModel?) {
        removeAllViews()
        inflate(context, R.layout.inapp_instagram_layout, this)

        // find all the views...
        findInstagramViews()

        // A null instagram model leaves the freshly inflated layout with its default contents.
        inAppAd?.let { model ->

            model.name?.let {
                mIGHeadlineTextView?.text = it
            }

            model.icon?.let {
                try {
                    // Any exception thrown while starting the avatar load is printed and
                    // swallowed, so the remaining fields are still filled.
                    imageLoader?.displayImage(it, mIGAvatarImageView, displayImageOptions)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            model.callToAction?.let {
                mIGCallToAction?.text = it
            }

            model.shortDescription?.let {
                mIGBodyTextView?.text = it
            }

            model.username?.let {
                // The username is shown with an at sign in front, so "shop" becomes "@shop".
                mIGUsernameTextView?.text = "@$it"

                // The call-to-action gets a click handler only when a username is present. A click
                // opens that profile and reports onAdClick.
                mIGCallToAction?.setOnClickListener {
                    AppIntentHelper.openInstagram(context, "${model.username}")
                    mListener?.onAdClick()
                }
            }
        }

    }

    /**
     * These setters act only on the current app-layout views. They do nothing before the first
     * app-template load, and each new load inflates fresh views without the setting.
     */
    fun setTitleTypeface(font: Typeface) {
        mTitleText?.typeface = font
    }

    fun setTitleTextSize(size: Float) {
        mTitleText?.textSize = size
    }

    fun setCallToActionTextSize(size: Float) {
        mCallToAction?.textSize = size
    }

    fun setCallToActionTypeface(font: Typeface) {
        mCallToAction?.typeface = font
    }

    /**
     * Replaces any listener, including one that load kept earlier.
     */
    fun addAdListener(listener: NativeAdViewListener) {
        mListener = listener
    }

    /**
     * Each setter returns this, so calls can be chained.
     */
    fun setUrl(url: String?): InAppNativeAdView {
        mGithubApiUrl = url
        return this
    }

    fun setToken(token: String?): InAppNativeAdView {
        mGithubToken = token
        return this
    }

    fun setOwner(owner: String?): InAppNativeAdView {
        mGithubOwner = owner
        return this
    }

    fun setRepo(repo: String?): InAppNativeAdView {
        mGithubRepo = repo
        return this
    }

    fun setPath(path: String?): InAppNativeAdView {
        mGithubPath = path
        return this
    }

    /**
     * onAdLoaded and onAdFailed come from the fetch result, onNoInternet from the connectivity
     * check in load, and onAdClick from call-to-action taps.
     */
    interface NativeAdViewListener {
        fun onAdClick()
        fun onAdLoaded()
        fun onNoInternet(error: String)
        fun onAdFailed(error: String?)
    }

    /**
     * Generic two-way callback: fetchInApp calls either success or failure for each request that
     * gets past the base URL check.
     */
    interface Result<D, E> {
        fun success(result: D)
        fun failure(error: E)
    }

    enum class TemplateType(var id: Int) {
        APP(1),
        INSTAGRAM(2);

        companion object{
            /**
             * Scans the constants in declaration order and returns the first matching id. For
             * example, 2 gives INSTAGRAM, while 3 throws IllegalArgumentException.
             */
            fun fromId(id: Int) : TemplateType {
                values().forEach {
                    if (it.id == id)
                        return it
                }
                throw IllegalArgumentException()
            }
        }
    }

    companion object {
        /**
         * The class's canonical name, used as the log tag in fetchInApp's failure path.
         */
        @JvmField
        val TAG = InAppNativeAdView::class.java.canonicalName
    }
}
