/*
 * Builds an About screen list with a header row at adapter position 0 (app name, version and
 * social links) followed by one card per AboutModel. The header is not stored in the list, so
 * getItemCount adds one and onBindViewHolder subtracts one to reach the model. Every tap first
 * runs an AppAnimHelper animation and acts only when it ends. Apart from the profile link, taps go
 * to mListener with an Int id, so a listener should be set before taps are expected; with none,
 * taps only animate.
 */
package com.synotro.safeguardvpn.ui.adapters

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.norriro.utils.AppBase
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.AppUtils
import com.norriro.utils.Facebook
import com.synotro.safeguardvpn.BuildConfig
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.ui.listeners.OnItemClickListener
import com.synotro.safeguardvpn.ui.models.AboutModel
import com.synotro.safeguardvpn.utils.Constants
import com.synotro.safeguardvpn.utils.animation.AppAnimHelper
import com.synotro.safeguardvpn.utils.animation.AppAnimListener

class AboutAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Receives the tapped view, an adapter position and an id: model.id for body items or a fixed
     * R.id constant for header links.
     */
    var mListener: OnItemClickListener<Int>? = null
    /**
     * Holds body items only, so the list index is always the adapter position minus one.
     */
    private val mAboutItems: MutableList<AboutModel> = ArrayList()
    /**
     * Main-looper handler used to delay selecting marquee-style descriptions.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Appends after any existing items instead of replacing them, so calling it twice with the
     * same list shows every model twice. Each add refreshes the whole list; three models give
     * three notifyDataSetChanged calls and an item count of 4.
     */
    fun setItems(aboutItems: ArrayList<AboutModel>) {
        for (model in aboutItems) {
            add(model)
        }
    }

    private fun add(model: AboutModel) {
        mAboutItems.add(model)
        notifyDataSetChanged()
    }

    /**
     * The header layout is used only for SOCIAL; any other view type gets the item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val holder: ViewHolder

        if (viewType == SOCIAL) {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.about_header_items,
                    parent, false)

            holder = SocialHolder(view)

        } else {

            val view = LayoutInflater.from(parent.context).inflate(R.layout.about_items,
                    parent, false)

            holder = ItemHolder(view)

        }

        return holder

    }

    /**
     * Only ItemHolder rows need binding per position; SocialHolder fills its content once in its
     * init block.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val adapterPosition = holder.adapterPosition

        if (holder is ItemHolder) {

            // Position 0 is the header, so items are shifted by one
            val model = mAboutItems[adapterPosition - 1]
            val context = holder.imageView.context
            // The position and model are captured at bind time and reported after the press
            // animation ends.
            holder.cardView.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        mListener?.onItemClick(view, adapterPosition, model.id)
                    }
                })
            }

            // The text is cleared as well as hidden because holders are recycled; the empty text
            // also feeds the check before the title size is set.
            if (model.description == null) {
                holder.textDescription.visibility = View.GONE
                holder.textDescription.text = ""
            } else {
                holder.textDescription.visibility = View.VISIBLE
                // An exact, case-sensitive match with this string resource makes the description
                // single-line and selects it after 2000 ms. Other descriptions reset both flags so
                // a recycled holder does not keep them.
                if (model.description.equals(context.getString(R.string.information_collect_msg), ignoreCase = false)) {
                    holder.textDescription.isSingleLine = true
                    mHandler.postDelayed({ holder.textDescription.setSelected(true) }, 2000)
                } else {
                    holder.textDescription.isSingleLine = false
                    holder.textDescription.isSelected = false
                }
                holder.textDescription.text = model.description.toString()
            }

            holder.textName.text = model.name
            holder.imageView.setImageResource(model.icon)

            // Icon 0 marks a row without an icon: icon and separator are hidden and the click-here
            // label is appended as a link. With description "Like it?" and label "Click here" the
            // text is "Like it? Click here" (length 19), so the span covers indices 9 to 19.
            if (model.icon == 0) {
                holder.imageView.visibility = View.GONE
                holder.viewSeparator.visibility = View.GONE
                val clickHereText = context.getString(R.string.click_here_label)
                holder.textDescription.setLinkTextColor(Color.BLUE)

                val playStoreLinkClickSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        widget.invalidate()
                        AppIntentHelper.rateApp(holder.itemView.context)
                    }

                    // Link is drawn underlined at AppBase.dimension(17), dark gray while the view
                    // is pressed and its selection equals the label, otherwise in colorAccent.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.textSize = AppBase.dimension(17).toFloat()
                        // A selectionStart of -1 means nothing is selected, so substring is only
                        // attempted when a selection exists.
                        if (holder.textDescription.isPressed && holder.textDescription.selectionStart != -1) {
                            val text = holder.textDescription.text.toString().substring(holder.textDescription.selectionStart, holder.textDescription.selectionEnd)
                            if (text == clickHereText) {
                                ds.color = Color.DKGRAY
                                return
                            }
                        }
                        ds.color = ContextCompat.getColor(context, R.color.colorAccent)
                    }

                }
                holder.textDescription.text = SpannableString("${holder.textDescription.text} $clickHereText").apply {
                    setSpan(playStoreLinkClickSpan, length - clickHereText.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // ClickableSpan only receives taps with a LinkMovementMethod; rows with an icon
                // set it back to null so recycled holders stop handling links.
                holder.textDescription.movementMethod = LinkMovementMethod.getInstance()
            } else {
                holder.imageView.visibility = View.VISIBLE
                holder.viewSeparator.visibility = View.VISIBLE
                holder.textDescription.movementMethod = null
            }

            // A row with an icon and empty text hides the description and enlarges the title to
            // 20; all other rows use 16. Rows with icon 0 never match, because their text always
            // ends with the label.
            if (model.icon != 0 && holder.textDescription.text.isEmpty()) {
                holder.textDescription.visibility = View.GONE
                holder.textName.textSize = 20f
            } else {
                holder.textName.textSize = 16f
            }

        }

    }

    override fun getItemCount(): Int {
        // One extra slot for the header row.
        return mAboutItems.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header; every later position is a body item.
        return if (position == 0) SOCIAL else ITEM
    }

    /**
     * Views are looked up once per holder, and init applies AppUtils.deepChangeTextColor with the
     * default font to the whole row.
     */
    class ItemHolder(itemView: View) : ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.card_view)
        val textName: TextView = itemView.findViewById(R.id.about_txt_name)
        val textDescription: TextView = itemView.findViewById(R.id.about_txt_description)
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val viewSeparator: View = itemView.findViewById(R.id.about_separator)

        init {
            AppUtils.deepChangeTextColor(itemView.context, itemView,
                    Constants.DEFAULT_FONT)
        }
    }

    /**
     * Inner so its click handlers can read the adapter's mListener; all handlers are set once per
     * holder in init.
     */
    inner class SocialHolder(itemView: View) : ViewHolder(itemView) {
        private val appNameTextView: TextView = itemView.findViewById(R.id.appname_textview)
        private val versionTextView: TextView = itemView.findViewById(R.id.version_textview)

        private val containerProfile: LinearLayout = itemView.findViewById(R.id.layout_profile)
        private val containerWebSite: LinearLayout = itemView.findViewById(R.id.container_website)
        private val containerFacebook: LinearLayout = itemView.findViewById(R.id.container_facebook)
        private val containerInstagram: LinearLayout = itemView.findViewById(R.id.container_instagram)
        private val containerTwitter: LinearLayout = itemView.findViewById(R.id.container_twitter)

        init {
            appNameTextView.text = itemView.context.getString(R.string.app_name)
            // Shows the declared version name as it is, because replace is case-sensitive and
            // ".vpn" does not occur in it.
            versionTextView.text = BuildConfig.VERSION_NAME.replace(".vpn", "")

            // The profile link opens Facebook directly through AppIntentHelper and does not go
            // through mListener.
            containerProfile.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        AppIntentHelper.openFacebook(view.context, Facebook("000000000000000", "example.profile"))
                    }
                })
            }

            // Listeners read holder.adapterPosition when the animation ends, not when they are
            // created.
            val holder = this
            containerWebSite.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        // Each header link reports a fixed R.id constant so the listener can tell
                        // which link was tapped.
                        mListener?.onItemClick(view, holder.adapterPosition, R.id.about_our_site)
                    }
                })
            }
            containerFacebook.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        mListener?.onItemClick(view, holder.adapterPosition, R.id.about_facebook)
                    }
                })
            }
            containerInstagram.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        mListener?.onItemClick(view, holder.adapterPosition, R.id.about_instagram)
                    }
                })
            }
            containerTwitter.setOnClickListener { view ->
                AppAnimHelper.with(view).commit(object : AppAnimListener {
                    override fun onAnimationEnd() {
                        super.onAnimationEnd()
                        mListener?.onItemClick(view, holder.adapterPosition, R.id.about_twitter)
                    }
                })
            }
        }
    }


    /**
     * Same effect as assigning mListener; passing null removes the listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener<Int>?) {
        mListener = listener
    }

    companion object {
        /**
         * View types returned by getItemViewType and read in onCreateViewHolder; the two values
         * must stay different.
         */
        const val ITEM = 1
        const val SOCIAL = 2
    }
}
