/*
 * Computes an ad width in density-independent pixels from a view or the screen, and builds AdMob
 * requests that attach an extras bundle for one mediation adapter class. The AdSize helper works
 * on its own, and the two request overloads differ only in whether the caller supplies the bundle.
 */
package com.garlevan.adsmanager.admob.adapter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.mediation.MediationExtrasReceiver

object MediationNetwork {

    object AdSize {

        /**
         * Both context and view must be non-null, because the !! operators throw otherwise. The
         * result is the pixel width divided by density, truncated; for example, 1080 px at density
         * 2.625 gives 411.43, which becomes 411 dp.
         */
        fun adaptiveSize(context: Context?, windowManager: WindowManager, view: View?):Int {
            val adWidth: Int

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // If the context has no display, metrics keep widthPixels 0, so a view that has
                // not been laid out yields a width of 0.
                val windowMetrics = context!!.display
                val metrics = DisplayMetrics()
                windowMetrics?.getRealMetrics(metrics)

                // Density comes from the app resources, not from the real display metrics read
                // above.
                val density = context.resources.displayMetrics.density

                // Fall back to the screen width while the view has not been laid out yet
                val adWidthPixels = when {
                    view!!.width != 0 -> view.width.toFloat()
                    else -> metrics.widthPixels.toFloat()
                }

                adWidth = (adWidthPixels / density).toInt()
            } else {
                // Below Android R, the deprecated default display fills both the width and the
                // density used here.
                val display = windowManager.defaultDisplay
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)

                val density = outMetrics.density

                val adWidthPixels = when {
                    view!!.width != 0 -> view.width.toFloat()
                    else -> outMetrics.widthPixels.toFloat()
                }

                adWidth = (adWidthPixels / density).toInt()
            }
            return adWidth
        }

    }

    /*
    * Generic For All Ad Network
    */
    fun request(adapter: Class<out MediationExtrasReceiver>):AdRequest{
        // An empty bundle still registers the adapter class as a network extra.
        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(adapter, Bundle()).build()
        return adRequest
    }

    fun request(adapter: Class<out MediationExtrasReceiver>, extras: Bundle):AdRequest{
        val adRequest =
            AdRequest.Builder().addNetworkExtrasBundle(adapter, extras).build()
        return adRequest
    }

}
