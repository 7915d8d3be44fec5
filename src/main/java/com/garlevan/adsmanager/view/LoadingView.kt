/*
 * Builds a loading placeholder view in code. It inflates a layout that holds an animated
 * indicator, tints the indicator with the accent colour and gives it a randomly picked animation.
 * It then stacks the indicator above a styled caption inside a vertical, centred LinearLayout and
 * returns that container. No state is kept between calls, so each call makes a fresh set of views.
 */
package com.garlevan.adsmanager.view

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norriro.utils.AppIndicatorTypes
import com.garlevan.adsmanager.R
import com.wang.avi.AVLoadingIndicatorView
import java.util.Random

/**
 * Loading View Creator class
 */
object LoadingView {
    /**
     * Get default loading view
     *
     * @param activity      [Activity]
     * @param text          [String]
     * @param accentColor   @ColorRes
     * @param textColor     @ColorInt
     */
    fun get(
        activity: Activity,
        text: String = "AD LOADING...",
        accentColor: Int = android.R.color.holo_blue_dark,
        textColor: Int = Color.WHITE
    ): ViewGroup {
        // Inflated with a null parent, so layout params on the XML root are not applied here; the
        // view gets its params when added to the container below.
        val layout = LayoutInflater.from(activity).inflate(R.layout.gnt_loading_layout, null)
        // findViewById can return null, and the safe call on the next lines then skips all
        // indicator styling.
        val progressBar = layout.findViewById<AVLoadingIndicatorView>(R.id.indicator_view)
        val container = LinearLayout(activity)
        val loadingTextView = TextView(activity)

        progressBar?.apply {
            // accentColor is a colour resource id, resolved here through ContextCompat, while
            // textColor is already a packed colour int and is used as it is.
            setIndicatorColor(ContextCompat.getColor(activity, accentColor))
            val indicatorType =
                AppIndicatorTypes.loadingAnimationType[Random().nextInt(AppIndicatorTypes.loadingAnimationType.size)]
            setIndicator(indicatorType)
        }
        container.apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // This gravity on the LayoutParams places the container within a LinearLayout
                // parent, whereas the gravity set below centres the container's own children.
                gravity = Gravity.CENTER
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }

        loadingTextView.apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        // A margin of 10 raw pixels separates the caption from the indicator.
                        topMargin = 10
                    }
            // this.text is needed because the parameter named text shadows the TextView property.
            this.text = text
            this.setTextColor(textColor)
            // Grey shadow with radius 2, shifted one pixel left and up.
            setShadowLayer(2f, -1f, -1f, Color.GRAY)
            textSize = 18f
            this.isAllCaps = true
        }

        container.apply {
            // Added in this order, so the indicator sits above the caption in the vertical layout.
            addView(layout)
            addView(loadingTextView)
        }
        return container
    }
}
