package com.garlevan.adsmanager.ironsource.dialog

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

import com.garlevan.adsmanager.R

/**
 * Wraps an Android Dialog that shows either a caller-supplied view or a default centered spinner
 * with a caption. Setters only record fields, and build() reads them once to create the dialog, so
 * configuration must come before build(), and show(), hide() and window() act on the dialog that
 * build() made. The default layout's rounded background comes from IronSourceDrawableVector.
 * Instances are created through the two constructors or the companion init functions.
 */
class IronSourceLoadingDialog {
    private val context: Context?
    private var dialog: Dialog? = null
    private var isCancelable = true
    private var radius = 0f
    private var bgColor = Color.WHITE
    private var bodyText: String? = null
    private var view: View? = null
    private var isCustomView = false
    private val displayMetrics: DisplayMetrics
    private var linearLayout: LinearLayout? = null
    private var progressBar: ProgressBar? = null
    private var textView: TextView? = null

    constructor(context: Context?) {
        this.context = context
        // The context is dereferenced with !!, so a null context throws during construction.
        displayMetrics = context!!.resources.displayMetrics
    }

    constructor(context: Context?, cancelable: Boolean) {
        this.context = context
        isCancelable = cancelable
        displayMetrics = context!!.resources.displayMetrics
    }

    /**
     * Every call creates a new Dialog and replaces the previous reference. requestFeature must run
     * before setContentView, as Android rejects feature requests once content has been added.
     */
    fun build(): IronSourceLoadingDialog {
        dialog = Dialog(context!!, R.style.ironsource_dialog_style)
        dialog!!.setCancelable(isCancelable)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // isCustomView is never reset to false, so a later view(null) leaves it true with view
        // null, and view!! then throws.
        if (isCustomView) {
            dialog?.setContentView(view!!)
        } else if (!isCustomView) {
            dialog?.setContentView(views())
        }
        return this
    }

    /**
     * A ViewGroup argument picks this overload as the more specific type. A null argument clears
     * the stored view but does not change isCustomView.
     */
    fun view(viewGroup: ViewGroup?): IronSourceLoadingDialog {
        if (viewGroup != null) {
            isCustomView = true
        }
        this.view = viewGroup
        return this
    }

    fun view(view: View?): IronSourceLoadingDialog {
        if (view != null) {
            isCustomView = true
        }
        this.view = view
        return this
    }

    /**
     * Builds a vertical layout with an 8 dp padded rounded background, a 50 dp square spinner and
     * a white caption below it.
     */
    private fun views(): View {
        linearLayout = LinearLayout(context)
        progressBar = ProgressBar(context)
        textView = TextView(context)

        var params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        linearLayout?.setLayoutParams(params)
        linearLayout?.setOrientation(LinearLayout.VERTICAL)
        linearLayout?.setGravity(Gravity.CENTER)
        linearLayout?.setBackground(
            IronSourceDrawableVector.setupShape(context)
                .padding(8f)
                .cornerRadius(radius)
                .backgroundColor(bgColor)
                .apply()
        )

        params = LinearLayout.LayoutParams(
            IronSourceDrawableVector(context).dimension(50f).toInt(),
            IronSourceDrawableVector(context).dimension(50f).toInt()
        )
        progressBar?.setLayoutParams(params)
        progressBar?.setIndeterminateDrawable(
            ContextCompat.getDrawable(
                context!!,
                R.drawable.ironsource_progress_drawable
            )
        )
        val indeterminate = progressBar?.indeterminateDrawable
        if (indeterminate != null) {
            // mutate() keeps the tint from reaching other users of the same resource drawable; the
            // tinted instance is also set as the progress drawable.
            val wrapDrawable = indeterminate.mutate()
            DrawableCompat.setTint(wrapDrawable, Color.WHITE)
            progressBar?.progressDrawable = wrapDrawable
        }

        params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // This margin is 10 raw pixels, not dp.
        params.topMargin = 10
        textView?.setLayoutParams(params)
        // If setText() was never called or got null, no text is shown.
        textView?.setText(bodyText)
        textView?.setTextColor(Color.WHITE)
        linearLayout?.addView(progressBar)
        linearLayout?.addView(textView)
        return linearLayout!!
    }

    fun show() {
        // Before build() this does nothing.
        if (dialog != null) {
            dialog?.show()
        }
    }

    fun hide() {
        // Throws if build() has not been called, because dialog is dereferenced with !!.
        if (dialog!!.isShowing) {
            dialog?.dismiss()
        }
    }

    fun window(): Window? {
        // Like hide(), this requires build() to have run first.
        return dialog!!.window
    }

    fun backgroundColor(color: Int): IronSourceLoadingDialog {
        bgColor = color
        return this
    }

    fun cancelable(cancelable: Boolean): IronSourceLoadingDialog {
        isCancelable = cancelable
        return this
    }

    fun cornerRadius(radius: Float): IronSourceLoadingDialog {
        this.radius = radius
        return this
    }

    fun setText(text: String?): IronSourceLoadingDialog {
        bodyText = text
        return this
    }

    companion object {
        fun init(context: Context?, cancelable: Boolean): IronSourceLoadingDialog {
            return IronSourceLoadingDialog(context, cancelable)
        }

        fun init(context: Context?): IronSourceLoadingDialog {
            return IronSourceLoadingDialog(context)
        }
    }
}
