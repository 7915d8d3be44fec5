/*
 * Click callback that receives a package name and an integer index.
 */
package com.obriria.inapp.listener

interface InAppOnCallToActionClickListener {
    fun onClick(pkg: String, index: Int)
}
