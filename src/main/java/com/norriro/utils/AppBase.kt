package com.norriro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater

import java.lang.ref.WeakReference

/**
 * AppBase Simplified util and short cut methods like:
 * get context, resources, theme, assets, package info and dimension conversion
 */
object AppBase {
    /**
     * Held weakly, so this reference does not keep the Context alive; get() can return null once
     * it is collected.
     */
    private var mContextWeakReference: WeakReference<Context>? = null

    /**
     * Call [AppBase.initialize] with Application onCreate Method
     * e.g. AppBase.initialize(this@App)
     *
     * @param ctx holding context
     */
    fun initialize(ctx: Context) {
        // A later call replaces the earlier reference.
        mContextWeakReference = WeakReference(ctx)
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    val context: Context
        get() {
            synchronized(AppBase::class.java) {
                if (mContextWeakReference == null) {
                    throw NullPointerException("Call BaseApp.initialize(context) within your Application onCreate() method.")
                }
                // Throws NullPointerException if the referenced Context has been collected.
                return mContextWeakReference!!.get()!!
            }
        }

    /**
     * Application Resources
     *
     * @return resources
     */
    val resources: Resources
        get() = context.resources

    /**
     * Application Theme
     *
     * @return theme
     */
    val theme: Resources.Theme
        get() = context.theme

    /**
     * Application Assets manager
     *
     * @return assets
     */
    val assets: AssetManager
        get() = context.assets

    /**
     * Application Layout Inflater
     *
     * @return layoutInflater
     */
    val layoutInflater: LayoutInflater
        get() = LayoutInflater.from(context)

    /**
     * Application Configuration
     *
     * @return configuration
     */
    val configuration: Configuration
        get() = resources.configuration

    /**
     * Application Metrics
     *
     * @return metrics
     */
    val metrics: DisplayMetrics
        get() = resources.displayMetrics

    /**
     * Application Package Name or Package Name
     *
     * @return packageName
     */
    val packageName: String
        get() = context.packageName

    /**
     * Application Name
     *
     * @return applicationLabel
     */
    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * App Version Name
     *
     * @return getPackageInfo(...) or exception message
     */
    val appVersion: String
        get() = try {
            ("" + context.packageManager.getPackageInfo(packageName, 0).versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            // A null versionName becomes the text "null" through the string concatenation.
            e.printStackTrace()
            // The version is then the exception's message, or "null" when it has none.
            e.message.toString()
        }

    /**
     * Removes the first argument that matches its delimiter ("-" first, then "_")
     * from the text, then removes every "__".
     *
     * @param text the text
     * @param args the delimiters to check
     * @return the string, or null when no argument matches
     */
    fun replace(text: String, vararg args: String): String? {
        val delimiter = listOf("-", "_")
        // Matching is by position: args[0] is checked against "-" and args[1] against "_". A third
        // argument throws IndexOutOfBoundsException. For example, replace("a-b__c", "-") gives
        // "abc", and replace("a_b", "x", "_") gives "ab".
        args.forEachIndexed { index, str ->
            if (str == delimiter[index]) {
                return text.replace(str, "", false)
                    .replace("__", "", false)
            }
        }
        return null
    }

    /**
     * Convert to dimension float.
     *
     * @param dp the value in dp
     * @return the float
     */
    fun dimension(dp: Int): Float {
        return dimension(dp.toFloat())
    }

    /**
     * Convert to dimension float.
     *
     * @param dp the value in dp
     * @return the float
     */
    fun dimension(dp: Float): Float {
        // Converts dp to pixels; 16 at density 2.0 gives 32.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, metrics
        )
    }
}
