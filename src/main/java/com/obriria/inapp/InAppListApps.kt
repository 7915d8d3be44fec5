/*
 * Builds a dialog, either a plain one or a bottom sheet, that lists apps fetched over Retrofit,
 * and is configured through chained setters before build is called. Each setter stores one value
 * in a field and returns the same instance, and build reads those fields when it runs, so most
 * settings changed later do not reach a dialog already shown. build creates the views, shows the
 * dialog, checks connectivity and, only when online, enqueues a request. Its callback either fills
 * the adapter with a filtered list, or dismisses the dialog and opens AppIntentHelper.moreApps
 * after 300 ms. The context is held weakly throughout, and build does nothing once it has been
 * cleared.
 */
package com.obriria.inapp

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obriria.inapp.adapter.InAppVerticalAdapter
import com.obriria.inapp.client.RetrofitClient
import com.obriria.inapp.enums.InAppDialogMode
import com.obriria.inapp.listener.InAppListAppsListener
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.theme.InAppRecommendedStyles
import com.obriria.inapp.util.InAppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norriro.utils.AppBase
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppDrawableVector
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.AppLogDebug
import com.norriro.utils.AppResourcesCompat
import com.norriro.utils.AppUtils
import com.norriro.utils.client.AppRetrofitClientApi
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Instances come from three constructors or the matching with factories; the url form and the auth
 * form also preset the base URL and token, and the auth form presets owner, repo and path as well.
 */
class InAppListApps {

    private var isDebugging: Boolean = false
    private var mGithubPath: String? = null
    private var mGithubRepo: String? = null
    private var mGithubOwner: String? = null
    private var mTitleTypeFace: Typeface? = null
    /**
     * Keeps the caller's context only weakly; every get() may return null, and the !! uses in
     * setTitleTypeFace and in the network callbacks throw NullPointerException once it has been
     * cleared.
     */
    private var weakReferenceCnx: WeakReference<Context>
    private var mStyles: InAppRecommendedStyles? = null
    private var mQueryValue: String? = ""
    private var mQueryName: String? = ""
    private var mPathSegments: Array<out String>? = null
    private var mGithubToken: String? = null
    private var mGithubApiUrl: String? = null
    /**
     * -1f marks "keep the TextView default"; build applies the size only when it differs from -1f,
     * so setTitleTextSize(-1f) also keeps the default.
     */
    private var mTitleTextSize: Float = -1f
    private var mCallToActionClickListener: InAppOnCallToActionClickListener? = null

    /**
     * Replaces any segments with a one-element array; through the string template a null path is
     * stored as the text "null".
     */
    @Deprecated("")
    fun addPath(path: String?): InAppListApps {
        mPathSegments = arrayOf("$path")
        return this
    }

    /**
     * The owner, repo and path reach the request through string templates, so any that were never
     * set are sent as the text "null".
     */
    fun build(mode: InAppDialogMode) {

        // The context is taken once into a strong local for the rest of the method; if the
        // reference is already cleared, the whole build is skipped with no callback.
        weakReferenceCnx.get()?.let { context ->
            val layoutBody = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER

                // Gives the body rounded top corners using the same corner dimension as the title
                // background, so the two edges line up.
                background = ContextCompat.getColor(context, R.color.inapp_dialog_background_color).let { color ->
                    AppDrawableVector(context)
                        .backgroundColor(color)
                        .cornerRadiusTop(resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner))
                        .apply()
                }
            }

            val pb = ProgressBar(context).apply {
                val heightLoader = InAppUtils.dimension(context, 50).toInt()
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, heightLoader
                )
                // These margins are raw pixels, unlike the height, which is first converted by
                // InAppUtils.dimension.
                layoutParams.leftMargin = 50
                layoutParams.rightMargin = 50
                layoutParams.bottomMargin = 50
                layoutParams.topMargin = 50

                this.layoutParams = layoutParams

            }

            // The title starts GONE and becomes visible only after a successful response;
            // onFailure hides it again.
            val titleDialog = TextView(context).apply {

                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )

                background = ContextCompat.getColor(context, R.color.inapp_dialog_title_bg_color).let { color ->
                    AppDrawableVector(context)
                        .backgroundColor(color)
                        .cornerRadiusTop(resources.getDimensionPixelSize(R.dimen.inapp_bottom_dialog_corner))
                        .apply()
                }

                setTextColor(AppResourcesCompat.getColor(context, R.color.inapp_dialog_title_text_color))
                text =
                    AppResourcesCompat.getString(context, R.string.inapp_list_apps_dialog_label)
                gravity = Gravity.CENTER_HORIZONTAL
                visibility = View.GONE
                val size = InAppUtils.dimension(context, 15).toInt()
                setPadding(size, size, size, size)
                // Applies the size only when it was set to something other than the -1f marker.
                if (mTitleTextSize != -1f) {
                    textSize = mTitleTextSize
                }

                mTitleTypeFace?.let {
                    typeface = mTitleTypeFace
                }

            }

            // Starts with the offline icon; a successful but empty response swaps it for
            // no_data_icon and changes the text beside it.
            val imageNoInternet = ImageView(context).apply {

                val width = InAppUtils.dimension(context, 80).toInt()
                val height = LinearLayout.LayoutParams.WRAP_CONTENT

                this.layoutParams = LinearLayout.LayoutParams(width, height).apply {
                    setMarginStart(AppBase.dimension(10).toInt())
                    setMarginEnd(AppBase.dimension(10).toInt())
                }

                setImageResource(R.drawable.ic_offline)

                imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.inapp_dialog_body_text_color
                    )
                )
            }
            val textNoInternet = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                text =
                    AppResourcesCompat.getString(context, R.string.inapp_error_connection)
                textSize = 16f
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.inapp_dialog_body_text_color
                    )
                )
            }


            // Holds the image and text that are shared by the offline message and the no-apps
            // message.
            val containerNoInternet = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = 50
                    topMargin = 50
                    marginStart = 10
                    marginEnd = 10
                }
                gravity = Gravity.CENTER_VERTICAL
                addView(imageNoInternet)
                addView(textNoInternet)
            }

            val containerList = RecyclerView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                )
            }


            layoutBody.addView(titleDialog)
            layoutBody.addView(pb)
            layoutBody.addView(containerNoInternet)
            layoutBody.addView(containerList)
            AppUtils.deepChangeTextColor(context, layoutBody, R.font.ar_font)


            // Adapter for RecyclerView
            val adapter =
                InAppVerticalAdapter(
                    context, mStyles
                )

            containerList.layoutManager =
                LinearLayoutManager(
                    context
                )
            containerList.adapter = adapter

            // Forwards adapter clicks to mCallToActionClickListener, which is read at click time,
            // so a listener set after build still receives them.
            adapter.setOnButtonInstallClickListener(object : InAppOnCallToActionClickListener {
                override fun onClick(packageName: String, position: Int) {
                    mCallToActionClickListener?.onClick(packageName, position)
                }
            })



            // Stays null only if the context was cleared between the two get() calls; for that
            // reason the callbacks dismiss it with a safe call.
            var dialog: Dialog? = null
            if (weakReferenceCnx.get() != null) {
                when (mode) {
                    InAppDialogMode.NORMAL -> {
                        dialog = Dialog(weakReferenceCnx.get()!!, R.style.inapp_MyDialogTheme)
                        dialog.apply {
                            setContentView(layoutBody)
                            // The window exists once the Dialog is constructed, and the animation
                            // style is set before show so it applies to the entrance.
                            window!!.attributes.windowAnimations = R.style.inapp_DialogAnimation
                            show()
                        }
                    }

                    InAppDialogMode.SHEET_BOTTOM -> {
                        dialog =
                            BottomSheetDialog(
                                weakReferenceCnx.get()!!,
                                R.style.inapp_BottomSheetDialogTheme
                            )
                        dialog.apply {
                            setContentView(layoutBody)
                            // The expansion is posted with zero delay, so it runs as a later
                            // main-loop message after this show callback returns, when the sheet
                            // view can be found by its Material id.
                            setOnShowListener { dialogInterface ->
                                mHandler.postDelayed({
                                    val bd = dialogInterface as BottomSheetDialog
                                    val bottomSheetInternal: FrameLayout = bd.findViewById(
                                        com.google.android.material.R.id.design_bottom_sheet
                                    )!!
                                    BottomSheetBehavior.from(bottomSheetInternal).state =
                                        BottomSheetBehavior.STATE_EXPANDED
                                }, 0)
                            }
                            show()
                        }
                    }
                }
            }


            // Connectivity is checked only after the dialog is shown; when offline the dialog
            // stays open with the offline message, the progress bar is hidden and no request is
            // sent.
            var isNoInternet = false

            if (AppCheckNetwork.getInstance(weakReferenceCnx.get()).isOnline()) {
                isNoInternet = false
                containerNoInternet.visibility = View.GONE
                containerList.visibility = View.GONE
            } else {
                isNoInternet = true
                containerNoInternet.visibility = View.VISIBLE
                containerList.visibility = View.VISIBLE
                pb.visibility = View.GONE
            }

            if (isNoInternet) {
                return
            }

            val fetchCallback = object : Callback<List<AppModel>> {
                    override fun onResponse(
                        call: Call<List<AppModel>>,
                        response: Response<List<AppModel>>
                    ) {
                        AppLogDebug.d("RETROFIT_RESPONSIVE_SUCCESS", "onResponse($response)")
                        // A response that is not successful, or that has no body, takes the
                        // failure path.
                        if (response.isSuccessful && response.body() != null) {
                            val appsList: List<AppModel>? = response.body()
                            if (appsList != null) {
                                val filteredList: MutableList<AppModel> = ArrayList<AppModel>()
                                for (appModel in appsList) {
                                    // Keeps only entries marked available and drops the host app
                                    // by package name; for example [A available, B unavailable,
                                    // host app available] becomes [A].
                                    if (appModel.available && appModel.packageName != weakReferenceCnx.get()!!.packageName) {
                                        filteredList.add(appModel)
                                    }
                                }
                                // The listener receives the filtered list, not the raw body; an
                                // empty result dismisses the dialog and hands off to moreApps
                                // instead of showing an empty list.
                                if (filteredList.isNotEmpty()) {
                                    adapter.setItems(filteredList)
                                    mInAppListAppsListener?.onResponse(filteredList)
                                    containerList.visibility = View.VISIBLE
                                } else {
                                    containerList.visibility = View.GONE

                                    imageNoInternet.setImageResource(R.drawable.no_data_icon)
                                    textNoInternet.text =
                                        AppResourcesCompat.getString(
                                            weakReferenceCnx.get()!!,
                                            R.string.inapp_no_apps
                                        )
                                    dialog?.dismiss()
                                    // The 300 ms delay runs on the main handler after the dismiss;
                                    // if the context is cleared by then, the !! throws.
                                    mHandler.postDelayed({
                                        AppIntentHelper.moreApps(weakReferenceCnx.get()!!)
                                    }, 300)
                                }
                                pb.visibility = View.GONE
                                titleDialog.visibility = View.VISIBLE
                            }

                        } else onFailure(call, HttpException(response))
                    }

                    // call is nullable because the catch block below invokes this method directly
                    // with null.
                    override fun onFailure(call: Call<List<AppModel>>?, throwable: Throwable) {
                        AppLogDebug.d(
                            "RETROFIT_RESPONSIVE_FAILURE",
                            "onFailure(${throwable.message})"
                        )
                        // A throwable with no message reaches the listener as the text "null".
                        mInAppListAppsListener?.onFailure(throwable.message.toString())
                        pb.visibility = View.GONE
                        containerList.visibility = View.GONE
                        titleDialog.visibility = View.GONE
                        dialog?.dismiss()
                        mHandler.postDelayed({
                            AppIntentHelper.moreApps(weakReferenceCnx.get()!!)
                        }, 300)
                    }
                }

            // A base URL that Retrofit rejects (no URL, or no closing slash) takes the failure path.
            try {
                // A null token reaches newHttpClient as the text "null" through the template.
                val okHttpClient: OkHttpClient = AppRetrofitClientApi.getInstance(weakReferenceCnx.get()).newHttpClient("$mGithubToken")

                val retrofitApp = Retrofit.Builder()
                    .baseUrl("$mGithubApiUrl")
                    .client(okHttpClient)
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val retrofitClient =
                    retrofitApp.create(
                        RetrofitClient::class.java
                    )
                // The request is asynchronous. The callbacks are delivered on the main thread (on
                // any host, not only where Retrofit sees Android), and the view updates inside them
                // rely on that.
                retrofitClient.getInApps("$mGithubOwner", "$mGithubRepo", "$mGithubPath")
                    .enqueue(fetchCallback)
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is turned into a failure callback; any other
                // exception thrown while building the client escapes build.
                fetchCallback.onFailure(null, e)
            }

        }

    }

    /**
     * Set after build has started, the listener still gets the result, because the callback reads
     * this field when the response arrives.
     */
    private var mInAppListAppsListener: InAppListAppsListener? = null
    fun addListener(inAppListAppsListener: InAppListAppsListener): InAppListApps {
        this.mInAppListAppsListener = inAppListAppsListener
        return this
    }

    /**
     * Bound to the main looper, so the delayed posts above run on the main thread whatever thread
     * build was called on. As a property initializer it runs before any secondary constructor
     * body.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    constructor(
        context: Context?
    ) {
        weakReferenceCnx = WeakReference(context)
    }

    /**
     * Copies the five auth values once; later setters override them field by field.
     */
    constructor(
        context: Context?,
        auth: AppGithubAuth
    ) {
        weakReferenceCnx = WeakReference(context)
        mGithubApiUrl = auth.baseUrl
        mGithubToken = auth.token
        mGithubOwner = auth.owner
        mGithubRepo = auth.repo
        mGithubPath = auth.path
    }

    /**
     * Sets only the base URL and token; owner, repo and path must still come from the setters.
     */
    constructor(
        context: Context,
        url: String,
        token: String? = null
    ) {
        weakReferenceCnx = WeakReference(context)
        mGithubApiUrl = url
        mGithubToken = token
    }

    fun setDebugging(isDebugging: Boolean): InAppListApps {
        this.isDebugging = isDebugging
        return this
    }

    fun setOnCallToActionClickListener(listener: InAppOnCallToActionClickListener?): InAppListApps {
        this.mCallToActionClickListener = listener
        return this
    }

    fun setOwner(owner: String?): InAppListApps {
        this.mGithubOwner = owner
        return this
    }

    fun setPath(path: String?): InAppListApps {
        this.mGithubPath = path
        return this
    }

    /**
     * Replaces whatever addPath stored with the given vararg array.
     */
    fun setPaths(vararg path: String): InAppListApps {
        this.mPathSegments = path
        return this
    }

    fun setQuery(queryName: String?, queryValue: String?): InAppListApps {
        this.mQueryName = queryName
        this.mQueryValue = queryValue
        return this
    }

    fun setRepo(repo: String?): InAppListApps {
        this.mGithubRepo = repo
        return this
    }


    fun setStyles(styles: InAppRecommendedStyles?): InAppListApps {
        this.mStyles = styles
        return this
    }

    fun setTitleTextSize(textSize: Float): InAppListApps {
        mTitleTextSize = textSize
        return this
    }

    /**
     * Loads the typeface from assets at once, so the context must still be alive here;
     * createFromAsset throws if no asset exists at that name, and a null name is looked up as
     * "null".
     */
    fun setTitleTypeFace(typeface: String?): InAppListApps {
        mTitleTypeFace =
            Typeface.createFromAsset(weakReferenceCnx.get()!!.assets, "${typeface}")
        return this
    }

    /**
     * Resolves a font resource id right away through AppResourcesCompat, so the context must still
     * be alive here.
     */
    fun setTitleTypeFace(typeface: Int): InAppListApps {
        mTitleTypeFace = AppResourcesCompat.getFont(weakReferenceCnx.get()!!, typeface)
        return this
    }

    fun setToken(token: String?): InAppListApps {
        this.mGithubToken = token
        return this
    }

    fun setUrl(url: String?): InAppListApps {
        this.mGithubApiUrl = url
        return this
    }

    /**
     * The with factories mirror the constructors one to one but take a non-null Context; each call
     * returns a new instance.
     */
    companion object {

        fun with(context: Context): InAppListApps {
            return InAppListApps(context)
        }

        fun with(
            context: Context,
            url: String,
            token: String? = null
        ): InAppListApps {
            return InAppListApps(
                context, url, token
            )
        }

        fun with(
            context: Context, auth: AppGithubAuth
        ): InAppListApps {
            return InAppListApps(
                context, auth
            )
        }
    }
}
