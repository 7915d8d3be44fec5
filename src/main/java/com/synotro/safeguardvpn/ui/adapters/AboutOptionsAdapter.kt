/*
 * Renders OptionsMenuModel entries as rows inflated from options_menu_items, each showing a name
 * and an icon. The inflated rows are reused: a ViewHolder stored in the row's tag keeps the two
 * child views, so view lookup and font setup happen only once per row. Clicking a row runs
 * AppAnimHelper.with(view).commit, and the block passed to commit reports the item's id to the
 * listener set through setOnItemClickListener.
 */
package com.synotro.safeguardvpn.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.norriro.utils.AppFontUtil
import com.norriro.utils.animation.AppAnimHelper
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.ui.listeners.OnItemClickListener
import com.synotro.safeguardvpn.ui.models.OptionsMenuModel
import com.synotro.safeguardvpn.utils.Constants

class AboutOptionsAdapter(context: Context, objects: MutableList<OptionsMenuModel>)
    :ArrayAdapter<OptionsMenuModel>(context, 0, objects) {

    /**
     * Stays null until set, and a null listener makes clicks do nothing beyond the animation
     * helper call.
     */
    var listener: OnItemClickListener<Int>? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder?
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                .inflate(R.layout.options_menu_items, parent, false)
            holder = ViewHolder()
            holder.optionNameView = convertView.findViewById(R.id.tv_option_menu_name)
            holder.optionIconImageView = convertView.findViewById(R.id.iv_option_menu_icon)
            // Text size and font are applied only when a row is first inflated, so recycled rows
            // keep them without repeating the work.
            holder.optionNameView?.setTextSize(14f)
            AppFontUtil.overrideFonts(parent.context,holder.optionNameView,Constants.DEFAULT_FONT)
            convertView.setTag(holder)
        } else {
            holder = convertView.tag as ViewHolder
        }
        val item = getItem(position)
        if (item != null) {
            holder.optionNameView?.text = item.name
            holder.optionIconImageView?.setImageResource(item.icon)
        }

        // The click listener is replaced on every bind, so the captured position and item always
        // match the row's current content.
        convertView?.setOnClickListener{view ->
            AppAnimHelper.with(view).commit {
                listener?.onItemClick(view,position, item!!.id)
            }
        }

        return convertView!!
    }

    /**
     * Returns the adapter itself so the call can be chained after construction.
     */
    fun setOnItemClickListener(listener: OnItemClickListener<Int>?): AboutOptionsAdapter{
        this.listener = listener
        return this
    }

    private class ViewHolder {
        var optionNameView: TextView? = null
        var optionIconImageView: ImageView? = null
    }

}
