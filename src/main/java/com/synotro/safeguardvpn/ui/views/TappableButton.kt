package com.synotro.safeguardvpn.ui.views

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

/**
 * colorRes must be a resolved colour int, not a resource id. The same tint applies in every state.
 */
fun ImageView.setTint(@ColorInt colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(colorRes))
}

/**
 * Passing false clears the whole background, including any set earlier.
 */
fun View.addRipple(enable: Boolean) {
    val outValue = TypedValue()
    // Passing true resolves references, so resourceId points to the drawable itself.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(if (enable) outValue.resourceId else 0)
}
