/*
 * Shows Server entries in a RecyclerView, and addItems replaces the whole list at once. Position 0
 * is drawn as the best-performance entry with a fixed icon, a fixed title and a hidden regionLimit
 * view. Every other row loads its flagUrl with Glide and shows its country. A click on a row's
 * card runs through AppAnimHelper and then passes the holder's current position and server to the
 * RegionListAdapterInterface.
 */
package com.synotro.safeguardvpn.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ServerItemsBinding
import com.synotro.safeguardvpn.ui.models.Server
import com.synotro.safeguardvpn.utils.animation.AppAnimHelper

class ServerListAdapter(val listener: RegionListAdapterInterface<Server?>?) :
    RecyclerView.Adapter<ServerListAdapter.ViewHolder>() {

    /**
     * Null until addItems is called, and getItemCount then reports 0, so no row is bound before
     * data arrives.
     */
    private var servers: List<Server>? = null

    fun addItems(regions: List<Server>?) {
        servers = regions
        // Since the whole list is swapped, every row is redrawn.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerListAdapter.ViewHolder {
        return ViewHolder(
            ServerItemsBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val server = servers!![position]
        // The first entry stands for the best-performance server
        if (position == 0) {
            holder.binding.countryFlag.setImageResource(R.drawable.earthspeed)
            holder.binding.regionTitle.setText(R.string.best_performance_server)
            holder.binding.regionLimit.visibility = View.GONE

        } else {
            Glide.with(holder.binding.root)
                .load(server.flagUrl)
                .into(holder.binding.countryFlag)
            holder.binding.regionTitle.text = server.country
            holder.binding.regionLimit.visibility = View.VISIBLE
        }
        holder.binding.cardView.setOnClickListener{view ->
                AppAnimHelper.with(view).commit {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows later moves of the row. NO_POSITION means the holder is
                    // no longer bound to a position, and in that case the click is dropped.
                    if (listener != null && holder.adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onCountrySelected(holder.adapterPosition, servers!![holder.adapterPosition])
                    }
                }

        }
    }

    override fun getItemCount(): Int {
        return servers?.size ?: 0
    }

    class ViewHolder(val binding: ServerItemsBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * The generic parameter F is the item type passed back on selection; this adapter uses
     * Server?.
     */
    interface RegionListAdapterInterface<F> {
        fun onCountrySelected(index: Int, item: F)
    }
}
