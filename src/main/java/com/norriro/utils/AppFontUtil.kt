/*
 * Walks a view tree recursively and gives every TextView leaf a new typeface, loaded either from
 * an assets path or from a font resource id. ViewGroups are only traversed and other views are
 * left as they are. Each overload calls the String-path overload or itself for children, so the
 * whole subtree gets one font. A TextView subclass that is not a ViewGroup, such as a Button, is
 * also restyled.
 */
package com.norriro.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

object AppFontUtil {
    /**
     * Each recursive call has its own try, so a bad asset or a null context fails only at that
     * leaf: the exception is printed and the sibling loop in the parent call goes on.
     */
    fun overrideFonts(context: Context?, v: View, path: String) {
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    overrideFonts(context, child, path)
                }
            } else if (v is TextView) {
                v.typeface = Typeface.createFromAsset(
                    context!!.assets, path
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Children are passed to the String overload with the fixed asset "ar_font.ttf", which is also
     * loaded directly when v itself is a TextView.
     */
    fun overrideFonts(context: Context, v: View) {
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    overrideFonts(context, child, "ar_font.ttf")
                }
            } else if (v is TextView) {
                v.typeface = Typeface.createFromAsset(
                    context.assets, "ar_font.ttf"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Here path is a font resource id read through ResourcesCompat; a null v matches neither
     * branch and nothing happens.
     */
    fun overrideFonts(context: Context?, v: View?, path: Int) {
        try {
            if (v is ViewGroup) {
                for (i in 0 until v.childCount) {
                    overrideFonts(context, v.getChildAt(i), path)
                }
            } else if (v is TextView) {
                v.typeface = ResourcesCompat.getFont(context!!, path)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
