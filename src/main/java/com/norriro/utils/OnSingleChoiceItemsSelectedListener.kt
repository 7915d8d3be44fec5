/*
 * Callback for a single-choice selection, reporting the chosen position, its label and its value
 * of type V.
 */
package com.norriro.utils

interface OnSingleChoiceItemsSelectedListener<V> {
    fun onSelected(itemPosition:Int, item:String?, value:V)
}
