/*
 * Builds and controls a modal loading dialog that shows either a caller-supplied view or a white
 * spinner above a text label on a rounded, coloured panel. Callers create it with a constructor or
 * init, chain the setters, then call build(), which reads every setting once and creates the
 * Dialog. show() and hide() then act on that dialog. Setters called after build() change only the
 * fields and not the dialog already built, so another build() is needed for them to take effect.
 */
package com.norriro.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class AppLoadingDialog {
    private var bodyText: String? = null
    private var dialog: Dialog? = null
    private var radius: Float = 0f
    private var isCustomView = false
    private lateinit var view: View
    private lateinit var linearLayout: LinearLayout
    private var isCancelable: Boolean = true
    private var bgColor = Color.WHITE
    private var context: Context? = null
    private lateinit var displayMetrics: DisplayMetrics
    private lateinit var textView: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * A null context throws at once, because the display metrics are read through context!!.
     */
    constructor(context: Context?) {
        this.context = context
        this.displayMetrics = context!!.resources.displayMetrics
    }

    constructor(context: Context?, cancelable: Boolean) {
        this.context = context
        this.isCancelable = cancelable
        this.displayMetrics = context!!.resources.displayMetrics
    }

    companion object {
        fun init(context: Context?, cancelable: Boolean): AppLoadingDialog =
            AppLoadingDialog(context, cancelable)

        fun init(context: Context?): AppLoadingDialog = AppLoadingDialog(context)
    }

    fun build(): AppLoadingDialog {
        // Until build() runs, dialog is null, so show() does nothing and window() returns null.
        dialog = Dialog(context!!, R.style.loading_dialog_style)
        dialog?.setCancelable(isCancelable)
        // requestFeature has to come before setContentView, because Android requires window
        // features to be requested before content is added.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A view given through view() takes precedence. Otherwise the built-in spinner layout is
        // used, and it is created afresh on each build().
        if (isCustomView) {
            dialog?.setContentView(view)
        } else if (!isCustomView) {
            dialog?.setContentView(createContentView())
        }
        return this
    }

    private fun createContentView(): View {
        linearLayout = LinearLayout(context)
        progressBar = ProgressBar(context)
        textView = TextView(context)

        val layoutParam: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParam.gravity = Gravity.CENTER

        linearLayout.layoutParams = layoutParam
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER

        // The panel's corner radius and colour come from cornerRadius() and backgroundColor(),
        // which default to 0 and white.
        linearLayout.background = AppDrawableVector.setupShape(context)
            .padding(8f)
            .cornerRadius(radius)
            .backgroundColor(bgColor)
            .apply()

        // The spinner is a square whose side is dimension(50F) truncated to an Int.
        progressBar.layoutParams = LinearLayout.LayoutParams(
            AppDrawableVector(context).dimension(50F).toInt(),
            AppDrawableVector(context).dimension(50F).toInt()
        )
        progressBar.indeterminateDrawable = ContextCompat.getDrawable(context!!, R.drawable.loading_progress_drawable)
        var drawable =  progressBar.indeterminateDrawable
        if (drawable != null) {
            // mutate() lets the white tint change only this drawable's state, not every drawable
            // loaded from the same resource.
            drawable = drawable.mutate()
            DrawableCompat.setTint(drawable, Color.WHITE)
            progressBar.progressDrawable = drawable
        }

        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // The 10 is in raw pixels and is not scaled for screen density.
            topMargin = 10
        }
        // Without a setText call, bodyText is null and the label shows no text.
        textView.text = bodyText
        textView.setTextColor(Color.WHITE)

        linearLayout.addView(progressBar)
        linearLayout.addView(textView)

        return linearLayout
    }

    fun view(viewGroup: ViewGroup): AppLoadingDialog {
        this.isCustomView = true
        this.view = viewGroup
        return this
    }

    /**
     * Both overloads do the same thing. build() must run afterwards for the view to be shown.
     */
    fun view(view: View): AppLoadingDialog {
        this.isCustomView = true
        this.view = view
        return this
    }

    fun show() {
        dialog?.let {
            it.show()
        }
    }

    /**
     * build() must have run first, since dialog is dereferenced with !!. Both dismiss and cancel
     * run, and only while the dialog is showing.
     */
    fun hide() {
        if (dialog!!.isShowing) {
            dialog?.dismiss()
            dialog?.cancel()
        }
    }

    fun window(): Window? = dialog?.window

    fun backgroundColor(color: Int): AppLoadingDialog {
        this.bgColor = color
        return this
    }

    /**
     * This changes the dialog only if it is set before build().
     */
    fun cancelable(cancelable: Boolean): AppLoadingDialog {
        this.isCancelable = cancelable
        return this
    }

    fun cornerRadius(radius: Float): AppLoadingDialog {
        this.radius = radius
        return this
    }

    fun setText(text: String?): AppLoadingDialog {
        this.bodyText = text
        return this
    }
}
