/*
 * Static helpers that style Android view trees and handle small formatting jobs. The
 * deepChangeTextColor overloads and deepChangeButtonTextColor walk a ViewGroup depth-first in
 * child order, restyling text views and recursing into nested groups, while changeTextStyle
 * touches only the first child. Fonts go through AppFontUtil.overrideFonts, with "ar_font.ttf" as
 * the default asset name. The other helpers stand alone: dp-to-pixel conversion, clickable spans,
 * a URL scheme check, margins and compact number formatting.
 */
package com.obriria.inapp.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norriro.utils.AppFontUtil
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object InAppUtils {

    /**
     * Sets every TextView below parentLayout to 16 sp, the given color and the default font; the
     * overloads below use the same recursion and differ only in which of size, color and font they
     * set.
     */
    fun deepChangeTextColor(
        ctx: Context,
        parentLayout: ViewGroup,
        color: Int
    ) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is TextView -> {
                    contentChild.setTextSize(16f)
                    contentChild.setTextColor(color)
                    AppFontUtil.overrideFonts(ctx, contentChild, "ar_font.ttf")
                }
                is Button -> {
                    contentChild.setTextSize(16f)
                    contentChild.setTextColor(color)
                    AppFontUtil.overrideFonts(ctx, contentChild, "ar_font.ttf")
                }
                is ViewGroup -> {
                    deepChangeTextColor(ctx, contentChild, color)
                }
            }
        }
    }

    /**
     * Same as the overload above, but the caller supplies the font asset name.
     */
    fun deepChangeTextColor(
        ctx: Context,
        parentLayout: ViewGroup,
        color: Int,
        font: String
    ) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is TextView -> {
                    contentChild.setTextSize(16f)
                    contentChild.setTextColor(color)
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is Button -> {
                    contentChild.setTextSize(16f)
                    contentChild.setTextColor(color)
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is ViewGroup -> {
                    deepChangeTextColor(ctx, contentChild, color, font)
                }
            }
        }
    }

    /**
     * Changes only the font, leaving size and color alone; the nullable ctx is passed to
     * overrideFonts unchanged.
     */
    fun deepChangeTextColor(
        ctx: Context?, parentLayout: ViewGroup,
        font: String
    ) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is TextView -> {
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is Button -> {
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is ViewGroup -> {
                    deepChangeTextColor(ctx, contentChild, font)
                }
            }
        }
    }

    /**
     * Sets a caller-chosen size, in sp because the one-argument setTextSize is used, plus the
     * font; color is untouched.
     */
    fun deepChangeTextColor(
        ctx: Context?, parentLayout: ViewGroup,
        font: String,
        textSize: Float
    ) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is TextView -> {
                    contentChild.setTextSize(textSize)
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is Button -> {
                    contentChild.setTextSize(textSize)
                    AppFontUtil.overrideFonts(ctx, contentChild, font)
                }
                is ViewGroup -> {
                    deepChangeTextColor(ctx, contentChild, font, textSize)
                }

            }
        }
    }

    fun deepChangeTextColor(ctx: Context, parentLayout: ViewGroup) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is TextView -> {
                    contentChild.setTextSize(16f)
                    AppFontUtil.overrideFonts(ctx, contentChild, "ar_font.ttf")
                }
                is Button -> {
                    contentChild.setTextSize(16f)
                    AppFontUtil.overrideFonts(
                        ctx,
                        contentChild,
                        "ar_font.ttf"
                    )
                }
                is ViewGroup -> {
                    deepChangeTextColor(ctx, contentChild)
                }
            }
        }
    }

    /**
     * Restyles only Buttons in the tree, at any depth: 16 sp, white text, a dark gray shadow of
     * radius 1 offset up and left, and the default font.
     */
    fun deepChangeButtonTextColor(ctx: Context, parentLayout: ViewGroup) {
        for (i in 0 until parentLayout.childCount) {
            val contentChild: View = parentLayout.getChildAt(i)
            when (contentChild) {
                is Button -> {
                    contentChild.textSize = 16f
                    contentChild.setShadowLayer(1f, -1f, -1f, Color.DKGRAY)
                    contentChild.setTextColor(ctx.resources.getColor(android.R.color.white))
                    AppFontUtil.overrideFonts(ctx, contentChild, "ar_font.ttf")
                }
                is ViewGroup -> {
                    deepChangeButtonTextColor(ctx, contentChild)
                }
            }
        }
    }

    /**
     * Styles only the view at index 0; if the group is empty or that child is not a TextView,
     * nothing changes and deeper views are never visited.
     */
    fun changeTextStyle(ctx: Context, fatherView: ViewGroup) {
        val firstChild = fatherView.getChildAt(0)
        if (firstChild is TextView) {
            firstChild.setTextSize(16f)
            firstChild.setShadowLayer(1f, -1f, -1f, Color.DKGRAY)
            firstChild.setTextColor(ctx.resources.getColor(android.R.color.white))
            AppFontUtil.overrideFonts(ctx, firstChild, "ar_font.ttf")
        }
    }

    /**
     * Converts dp to pixels using the display density, e.g. 8 at density 2.0 gives 16f; a null ctx
     * fails at the !! with a NullPointerException.
     */
    fun dimension(ctx: Context?, value: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            ctx!!.resources.displayMetrics
        )
    }

    /**
     * Each entry in links is paired by index with the span in clickableSpans, so that array needs
     * at least as many entries as links.
     */
    fun makeLinks(
        textView: TextView,
        links: Array<String>,
        clickableSpans: Array<ClickableSpan>
    ) {
        val spannableString = SpannableString(textView.text)
        for (i in links.indices) {
            val clickableSpan = clickableSpans[i]
            val link = links[i]
            // indexOf finds only the first occurrence, so text that appears twice is linked only
            // at its first position.
            val startIndexOfLink = textView.text.toString().indexOf(link)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.setHintTextColor(Color.TRANSPARENT)
        // LinkMovementMethod routes touches on the TextView to the ClickableSpans; without it the
        // spans receive no clicks.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun isHttpOrHttpsUrl(url: String): Boolean {
        val regex = "^(http|https|ftp)://.*$"
        return url.matches(Regex(regex))
    }

    /**
     * Does nothing if the layout params do not support margins; otherwise requestLayout makes the
     * new margins take effect on the next layout pass.
     */
    fun setViewMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginParams.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    // Shortens large numbers with a magnitude suffix (e.g. 1.5k, 2.0M)
    fun getFormattedNumber(number: Number): String {
        val suffixes = charArrayOf(' ', 'k', 'M', 'B', 'T', 'P', 'E')
        // Truncates fractions, so 2.9 becomes 2.
        val numValue = number.toLong()
        // Digit count minus one, e.g. 1500 gives floor(3.176) = 3; zero gives negative infinity
        // and a negative number gives NaN, and both end in the plain branch.
        val value = Math.floor(log10(numValue.toDouble())).toInt()
        val base = value / 3
        // Example: 1500 has value 3 and base 1, so it prints 1500 / 10^3 as "1.5" followed by 'k';
        // 999 has value 2 and prints whole as "999".
        return if (value >= 3 && base < suffixes.size) {
            DecimalFormat("#0.0").format(numValue / 10.0.pow((base * 3).toDouble())) + suffixes[base]
        } else {
            DecimalFormat("#,##0").format(numValue)
        }
    }

}
