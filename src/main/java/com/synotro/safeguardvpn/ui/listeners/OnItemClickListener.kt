/*
 * Callback for a clicked list item, given its view, position and possibly null item.
 */
package com.synotro.safeguardvpn.ui.listeners

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(v: View, position: Int, item: T?)
}
