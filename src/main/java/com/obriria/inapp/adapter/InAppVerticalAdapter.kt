/*
 * Fills a vertical list in which each row is an InAppRecommended view, and exposes install clicks
 * through a listener. setItems filters incoming models, dropping unavailable apps and the host
 * package, and inserts each remaining model one at a time with its own insert notification.
 * onBindViewHolder copies the name, developer, rating, installs, icon and shared styles into the
 * row view, then calls apply() after all of those setters. The same styles object is applied to
 * every row.
 */
package com.obriria.inapp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obriria.inapp.InAppRecommended
import com.obriria.inapp.R
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.theme.InAppRecommendedStyles

/**
 * styles is shared by every row and passed as is, including null; context must be non-null once
 * items are added.
 */
class InAppVerticalAdapter(
    private val context: Context?,
    private val styles: InAppRecommendedStyles?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Install button click Listener
     */
    private var btnInstallClickListener: InAppOnCallToActionClickListener? = null

    /**
     * list to contain app data
     */
    private var appModelList: ArrayList<AppModel> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.inapp_recommended, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing rating or install count shows as 0.
        val appModel = appModelList[position]
        val holderView = holder as ViewHolder
        // Start item view

        // - Title/name
        holderView.recommendedView.setName(appModel.name)
        // - Developer
        holderView.recommendedView.setDeveloper(appModel.developerName)
        // - Review
        holderView.recommendedView.setReview(appModel.ratedStars?.toFloat() ?: 0f)
        // - Installs
        holderView.recommendedView.setInstalls(appModel.installs ?: 0)
        // - Icon
        holderView.recommendedView.setIcon(appModel.icon)
        // - Style
        holderView.recommendedView.setStyles(styles)
        // - Apply
        holderView.recommendedView.apply()

        // The click closure captures this row's model. The click is dropped when packageName or
        // the listener is null, and the reported position is read at click time.
        holderView.recommendedView.setOnCallToActionClickListener {
            if (appModel.packageName != null && btnInstallClickListener != null)
                btnInstallClickListener!!.onClick(appModel.packageName!!, holder.adapterPosition)
        }
        // End item view
    }

    /**
     * Adds items after the existing ones and never clears the list, so calling it twice with the
     * same list shows each app twice.
     */
    fun setItems(items: List<AppModel>) {
        for (model in items) addItem(model)
    }

    private fun addItem(item: AppModel) {
        if (!item.available) {
            // do nothing
            return
        }
        // Keeps the host app out of its own recommendations; context must be non-null here.
        if (item.packageName != context!!.packageName) {
            appModelList.add(item)
            // The new item's index is the size minus one; for example, it lands at index 2 when
            // the list grows to 3.
            notifyItemInserted(appModelList.size - 1)
        }
    }

    // View-holder
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Recommended View Holder
        var recommendedView : InAppRecommended = itemView.findViewById(R.id.inapp_recommended)
    }

    override fun getItemCount(): Int {
        return appModelList.size
    }

    // Listener to expose click event
    fun setOnButtonInstallClickListener(listener: InAppOnCallToActionClickListener) {
        this.btnInstallClickListener = listener
    }

}
