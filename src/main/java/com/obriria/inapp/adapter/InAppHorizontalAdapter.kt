/*
 * Shows a horizontal row of app icons with names and passes icon taps to a call-to-action listener
 * after a short badge animation. When the adapter is built, it stores the item layout and sets up
 * the shared ImageLoader singleton and its display options. setItems adds only available apps that
 * are not the host package. onBindViewHolder sets the name, starts the icon load and wires the
 * tap. Each ViewHolder is also the image loading listener for its own icon, so the loader's
 * callbacks stop that row's avatar loading animation.
 */
package com.obriria.inapp.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obriria.inapp.R
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.util.InAppUtils
import com.norriro.utils.AppBadgeOval
import com.norriro.utils.AppLogDebug
import com.norriro.utils.animation.AppAnimHelper
import com.norriro.utils.animation.AppAnimListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import xyz.schwaab.avvylib.AvatarView

/**
 * resId is only the item layout to inflate, and it defaults to inapp_horizontal_items; context
 * must be non-null before any item is added.
 */
class InAppHorizontalAdapter @JvmOverloads constructor(private val context: Context?, resId: Int = R.layout.inapp_horizontal_items) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var imageLoader: ImageLoader? = null
    private var options: DisplayImageOptions? = null
    private var layoutResId = 0
    private val appModelList: ArrayList<AppModel> = ArrayList()
    internal var callToActionClickListener: InAppOnCallToActionClickListener? = null

    /**
     * Registered as the ImageLoader listener for its own icon, so load results act on this row's
     * avatar.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            ImageLoadingListener {
        internal var civInAppIcon: AvatarView
        internal var tvAppName: TextView
        internal var tvAdBadge: TextView

        override fun onLoadingStarted(imageUri: String?, view: View?) {}

        /**
         * Stops the loading animation that the init block started, so a failed icon does not keep
         * animating.
         */
        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
            civInAppIcon.setAnimating(false)
        }

        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
            civInAppIcon.setAnimating(false)
            AppLogDebug.d("IMAGE_LOADING_COMPLETED", imageUri)
        }

        override fun onLoadingCancelled(imageUri: String?, view: View?) {}

        /**
         * Builds the oval badge background with a two-color stroke, changes the text font across
         * the row, and sets up the avatar's animated border arcs.
         */
        init {
            civInAppIcon = itemView.findViewById(R.id.av_inapp_icon)
            tvAppName = itemView.findViewById(R.id.inapp_tv_name)
            tvAdBadge = itemView.findViewById(R.id.inapp_tv_civ_badge)
            val context: Context = itemView.context
            // Index 0 holds the stroke start color and index 1 the end color, passed together to
            // setStrokeColors.
            val colors = IntArray(2)
            val badgeBackground: AppBadgeOval = AppBadgeOval(itemView.getContext())
                    .setBadgeBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.inapp_civ_badge_bg_color))
                    .setStrokeWidth(2f)
            colors[0] = ContextCompat.getColor(itemView.getContext(), R.color.inapp_civ_badge_stroke_color_start)
            colors[1] = ContextCompat.getColor(itemView.getContext(), R.color.inapp_civ_badge_stroke_color_end)
            tvAdBadge.setBackground(badgeBackground.setStrokeColors(colors).draw())

            // set Font
            InAppUtils.deepChangeTextColor(context, itemView as ViewGroup, "ar_font.ttf", 9f)


            // Now init circle image view
            civInAppIcon.setAnimating(true)
            civInAppIcon.setBorderThickness(5)
            civInAppIcon.setBorderColor(ContextCompat.getColor(itemView.getContext(), R.color.inapp_civ_border_color))
            civInAppIcon.setHighlightBorderColor(ContextCompat.getColor(itemView.getContext(), R.color.inapp_highlight_border_color))
            civInAppIcon.setHighlightBorderColorEnd(ContextCompat.getColor(itemView.getContext(), R.color.inapp_civ_highlight_border_color_end))
            civInAppIcon.setDistanceToBorder(6)
            civInAppIcon.setNumberOfArches(5)
            civInAppIcon.setTotalArchesDegreeArea(90f)
        }
    }

    fun setItems(items: ArrayList<AppModel>) {
        for (model in items) {
            add(model)
        }
    }

    fun setItems(item: AppModel) {
        add(item)
    }

    /**
     * ImageLoader is a process-wide singleton, so every adapter instance calls init on the same
     * loader with a default configuration built from context.
     */
    private fun init() {
        imageLoader = ImageLoader.getInstance()
        if (imageLoader != null) {
            imageLoader!!.init(ImageLoaderConfiguration.createDefault(context))
        }
        // Icons are cached in memory and on disk and rotated by EXIF data; RGB_565 uses 2 bytes
        // per pixel instead of 4, with no alpha channel.
        options = DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build()
    }

    /**
     * Skips unavailable apps and the app's own package, for example the host listing itself. Each
     * accepted item calls notifyDataSetChanged, so adding 5 items redraws the whole list 5 times.
     */
    private fun add(item: AppModel) {
        if (item.available && item.packageName != context!!.getPackageName()) {
            appModelList.add(item)
            notifyDataSetChanged()
        }
    }

    /**
     * Inflates the layout chosen in the constructor, not a fixed layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = appModelList[position]
        // This cast always succeeds because onCreateViewHolder only creates this ViewHolder type.
        val viewHolder = holder as ViewHolder
        viewHolder.tvAppName.text = model.name
        // If imageLoader is null, no icon loads and the avatar keeps animating.
        imageLoader?.displayImage(model.icon, viewHolder.civInAppIcon, options, viewHolder)
        // Scales the badge to 80% over 260 ms, and the listener fires only when the animation
        // ends. adapterPosition is read at that moment, and packageName must be non-null.
        viewHolder.civInAppIcon.setOnClickListener { AppAnimHelper.with(viewHolder.tvAdBadge).scaleX(0.8f).scaleY(0.8f).setDuration(260).commit(object : AppAnimListener{
            override fun onAnimationEnd() {
                super.onAnimationEnd()
                if (callToActionClickListener != null) callToActionClickListener!!.onClick(model.packageName!!, viewHolder.adapterPosition)
            }
        }) }
    }

    override fun getItemCount(): Int {
        return appModelList.size
    }

    fun setOnCallToActionClickListener(listener: InAppOnCallToActionClickListener?) {
        callToActionClickListener = listener
    }

    /**
     * Runs after the property initializers, so layoutResId, set here from resId, replaces its
     * initial 0 before init() sets up the image loader.
     */
    init {
        layoutResId = resId
        init()
    }
}
