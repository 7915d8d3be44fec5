/*
 * Declares optional dialog button and list-item callbacks with empty default bodies, so
 * implementers override only what they need.
 */
package com.synotro.safeguardvpn.ui.listeners

import android.content.DialogInterface

interface OnDialogClickListener {
    fun onPositiveClick(dialog: DialogInterface?) {}
    fun onNeutralClick(dialog: DialogInterface?) {}
    fun onNegativeClick(dialog: DialogInterface?) {}
    fun onItemClick(dialog: DialogInterface?, which: Int) {}
}
