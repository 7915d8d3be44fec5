/*
 * Wraps a Material alert dialog in a fluent builder. The setters only store the title, message,
 * button labels, list items, custom view, colours, theme and listeners in fields. build() or
 * recreate() turns the current fields into a new AlertDialog, which show() and dismiss() then
 * drive. Button presses come back through this class's onClick, which passes each one first to the
 * OnDialogClickListener and then to that button's callback. Settings must be given before build();
 * changes made afterwards reach the dialog only after another build() or recreate().
 */
package com.synotro.safeguardvpn.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.WindowCallbackWrapper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.norriro.utils.AppResourcesCompat
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.ui.listeners.OnDialogClickListener

/**
 * Implements DialogInterface.OnClickListener because it registers itself as the click listener of
 * every button it adds.
 */
class ConfirmAlertDialog(private val context: Context) :
    DialogInterface.OnClickListener {

    /**
     * Holds the dialog from the last build() or recreate() and is null until then. Each rebuild
     * replaces it, so the cancel listener and window callback, which are set straight on it, do
     * not carry over to the new dialog.
     */
    private var
            alertDialog: AlertDialog? = null

    private var builder: MaterialAlertDialogBuilder? = null

    private var title: String? = null
    private var message: String? = null
    private var negativeButtonText: String? = null
    private var neutralButtonText: String? = null
    private var contentView: View? = null

    private var items: Array<String>? = null
    private var singleChoiceItems: Array<String>? = null

    /**
     * Index of the entry shown as checked in singleChoiceItems; read only when isSingleChoiceItems
     * is true.
     */
    private var checkedItem = 0
    /**
     * Set only by setSingleChoiceItems and never cleared, so every later rebuild adds the
     * single-choice list again.
     */
    private var isSingleChoiceItems = false


    private var singleChoiceItemsListener: DialogInterface.OnClickListener? = null

    // Listeners
    private var dialogClickListener: OnDialogClickListener? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Receives the tapped index of a plain list item, after dialogClickListener.onItemClick has
     * run.
     */
    private var onItemsCallback: ((DialogInterface, Int) -> Unit)? = null
    /**
     * Read when the dialog is shown, not when it is built, so it can be set before or after
     * build().
     */
    private var onShowListener: DialogInterface.OnShowListener? = null
    private var onPositiveCallback: ((e: DialogInterface) -> Unit)? = null
    private var onNegativeCallback: ((e: DialogInterface) -> Unit)? = null
    private var onNeutralCallback: ((e: DialogInterface) -> Unit)? = null
    /**
     * Filled only by the newInstance overloads. When present, build() takes the title, message and
     * all three button labels from it.
     */
    private var arguments: Bundle? = null

    // configurable
    private var cancelable = true
    private var backgroundColor = 0
    /**
     * -1 means no theme was set; createAlertDialog then wraps the context in the app's alert
     * dialog theme overlay.
     */
    private var theme = -1
    private var titleColor = R.color.textTintColor
    private var messageColor = R.color.black
    /**
     * Colour resource id rather than a colour value. It is passed with the context to
     * AppResourcesCompat.getColor each time the dialog is shown, to tint the buttons.
     */
    private var buttonsColor = R.color.colorAccent

    fun addTitle(title: String?): ConfirmAlertDialog {
        this.title = title
        return this
    }

    fun addMessage(message: String?): ConfirmAlertDialog {
        this.message = message
        return this
    }

    /**
     * Changes only the label and keeps any callback set earlier by setPositive.
     */
    fun setPositiveLabel(positive: String?): ConfirmAlertDialog {
        this.positiveButtonText = positive
        return this
    }

    /**
     * Sets the label and the callback together. A null callback clears any earlier one, and a null
     * text leaves the positive button out of the next build.
     */
    fun setPositive(text: String?, callback: ((e: DialogInterface) -> Unit)? = null): ConfirmAlertDialog {
        this.positiveButtonText = text
        this.onPositiveCallback = callback
        return this
    }

    /**
     * A null value means createAlertDialog adds no positive button.
     */
    private var positiveButtonText: String? = null
    fun setNegativeLabel(text: String?): ConfirmAlertDialog {
        this.negativeButtonText = text
        return this
    }

    fun setNegative(text: String?, callback: ((e: DialogInterface) -> Unit)? = null): ConfirmAlertDialog {
        this.negativeButtonText = text
        this.onNegativeCallback = callback
        return this
    }

    fun setNeutralLabel(neutral: String?): ConfirmAlertDialog {
        this.neutralButtonText = neutral
        return this
    }

    fun setNeutral(text: String?, callback: ((e: DialogInterface) -> Unit)? = null): ConfirmAlertDialog {
        this.neutralButtonText = text
        this.onNeutralCallback = callback
        return this
    }

    /**
     * Does nothing before build() or while the dialog is already showing. Otherwise it dismisses
     * and then shows the last built dialog.
     */
    fun show(): ConfirmAlertDialog {
        if (alertDialog != null && !alertDialog!!.isShowing) {
            alertDialog?.dismiss()
            alertDialog?.show()
        }
        return this
    }

    /**
     * Does nothing before build() or when the dialog is not showing.
     */
    fun dismiss() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }

    /**
     * Must be called after build(). With no dialog, the non-null assertion on its window throws
     * NullPointerException. The existing callback is wrapped and runs first, only focus changes
     * reach the listener, and a rebuild drops the wrapper.
     */
    fun setOnWindowCallbackWrapper(listener: WindowCallbackWrapper?) {
        alertDialog?.window!!.let {
            // Wrap the current callback so focus changes also reach the listener
            val callback: Window.Callback = it.callback
            it.callback = object : WindowCallbackWrapper(callback) {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    super.onWindowFocusChanged(hasFocus)
                    listener?.onWindowFocusChanged(hasFocus)
                }
            }
        }
    }

    /**
     * Only stored here. The show listener installed by createAlertDialog calls it after tinting
     * the buttons.
     */
    fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        onShowListener = listener
    }

    /**
     * Applied to the current dialog at once and also kept, so each rebuild installs it again.
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
        alertDialog?.setOnDismissListener(onDismissListener)
    }

    /**
     * Rebuilds from the current fields without rereading arguments. Labels changed by setters
     * after newInstance therefore survive here, while build() would overwrite them.
     */
    fun recreate() {
        createAlertDialog()
    }

    private fun createAlertDialog() {

        // An explicit theme id goes straight to the builder; otherwise the context is wrapped in
        // the app's overlay style.
        builder = if (theme != -1) {
            MaterialAlertDialogBuilder(context, theme)
        } else {
            MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.MyThemeOverlay_MaterialComponents_MaterialAlertDialog))
        }

        builder?.setCancelable(cancelable)
        alertDialog?.setCanceledOnTouchOutside(cancelable)

        title?.let { builder?.setTitle(it) }
        message?.let { builder?.setMessage(it) }
        if (isSingleChoiceItems) {
            builder?.setSingleChoiceItems(singleChoiceItems, checkedItem, singleChoiceItemsListener)
        }


        contentView?.let { builder?.setView(it) }

        // Each label that is given registers this object as that button's listener, so presses
        // land in onClick.
        positiveButtonText?.let { builder?.setPositiveButton(it, this) }

        negativeButtonText?.let { builder?.setNegativeButton(it, this) }

        neutralButtonText?.let { builder?.setNeutralButton(it, this) }

        // A null or empty array adds no list. Taps on list items go to this lambda, not to
        // onClick.
        if (items?.isNotEmpty() == true) {
            if (builder != null) {
                builder?.setItems(items) { dialog: DialogInterface, which: Int ->
                    dialogClickListener?.onItemClick(dialog, which)
                    onItemsCallback?.invoke(dialog, which)
                }
            }
        }

        alertDialog = builder?.create()

        // The window is assumed non-null right after create(). Its enter and exit animation style
        // comes from the com.obriria.inapp resources.
        alertDialog?.window!!.attributes.windowAnimations = com.obriria.inapp.R.style.inapp_DialogAnimation

        // Tint all dialog buttons once the dialog is shown
        alertDialog?.setOnShowListener {
            // AlertDialog creates its buttons when it is shown, so tinting waits for this
            // listener. getButton returns null for buttons that were not added, and the ?. calls
            // skip those.
            alertDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(AppResourcesCompat.getColor(context, buttonsColor))
            alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(AppResourcesCompat.getColor(context, buttonsColor))
            alertDialog?.getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(AppResourcesCompat.getColor(context, buttonsColor))
            onShowListener?.onShow(it)
        }
        // Reinstalls the stored dismiss listener on the newly created dialog.
        alertDialog?.setOnDismissListener(onDismissListener)
    }

    /**
     * Acts only on a dialog that is already built. Called before build(), it sets nothing but
     * still returns this, and a later rebuild drops it.
     */
    fun setOnCancelListener(listener: () -> Unit): ConfirmAlertDialog {
        if (alertDialog != null)
            alertDialog?.setOnCancelListener { listener.invoke() }
        return this
    }

    /**
     * Only the three BUTTON_* values are handled; any other value does nothing. Each press
     * notifies dialogClickListener first, then the matching callback.
     */
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (which) {

            DialogInterface.BUTTON_NEUTRAL -> {
                dialogClickListener?.onNeutralClick(dialogInterface)
                onNeutralCallback?.invoke(dialogInterface)
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialogClickListener?.onNegativeClick(dialogInterface)
                onNegativeCallback?.invoke(dialogInterface)
            }
            DialogInterface.BUTTON_POSITIVE -> {
                dialogClickListener?.onPositiveClick(dialogInterface)
                onPositiveCallback?.invoke(dialogInterface)
            }
        }
    }

    /**
     * Bundle values overwrite setter values, including nulls. Example: newInstance(ctx, "T", "M",
     * "OK", null) stores null under KEY_CANCEL, so setNegative("No") followed by build() still
     * ends with no negative button.
     */
    fun build(): ConfirmAlertDialog {
        if (arguments != null) {
            title = arguments?.getString(KEY_TITLE)
            message = arguments?.getString(KEY_MSG)
            positiveButtonText = arguments?.getString(KEY_OK)
            negativeButtonText = arguments?.getString(KEY_CANCEL)
            neutralButtonText = arguments?.getString(KEY_NEUTRAL)
        }
        createAlertDialog()
        return this
    }

    /**
     * Passed to builder.setView and shown together with any title, message and buttons.
     */
    fun addView(view: View?): ConfirmAlertDialog {
        this.contentView = view
        return this
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Notified before the per-button and per-item callbacks.
     */
    fun listener(listener: OnDialogClickListener): ConfirmAlertDialog {
        dialogClickListener = listener
        return this
    }

    fun setBackground(backgroundColor: Int): ConfirmAlertDialog {
        this.backgroundColor = backgroundColor
        return this
    }

    fun setButtonsColor(buttonsColor: Int): ConfirmAlertDialog {
        this.buttonsColor = buttonsColor
        return this
    }

    fun setCancelable(cancelable: Boolean): ConfirmAlertDialog {
        this.cancelable = cancelable
        return this
    }

    /**
     * Keeps any item callback set earlier.
     */
    fun setItems(items: Array<String>): ConfirmAlertDialog {
        this.items = items
        return this
    }

    /**
     * A null callback clears the earlier one, while dialogClickListener.onItemClick is still
     * called.
     */
    fun setItems(items: Array<String>, callback: ((dialog: DialogInterface, position: Int) -> Unit)?): ConfirmAlertDialog {
        this.items = items
        this.onItemsCallback = callback
        return this
    }

    fun setMessageColor(colorRes: Int): ConfirmAlertDialog {
        messageColor = colorRes
        return this
    }

    /**
     * Clicks on these entries go only to the given listener and bypass onClick and
     * dialogClickListener.
     */
    fun setSingleChoiceItems(items: Array<String>, checkedItem: Int, listener: DialogInterface.OnClickListener): ConfirmAlertDialog {
        singleChoiceItems = items
        this.checkedItem = checkedItem
        singleChoiceItemsListener = listener
        isSingleChoiceItems = true
        return this
    }

    /**
     * Style resource id passed straight to MaterialAlertDialogBuilder; setting -1 brings back the
     * default overlay.
     */
    fun setTheme(theme: Int): ConfirmAlertDialog {
        this.theme = theme
        return this
    }

    fun setTitleColor(colorRes: Int): ConfirmAlertDialog {
        titleColor = colorRes
        return this
    }


    companion object {

        /**
         * Bundle keys shared by the newInstance overloads and build().
         */
        private const val KEY_TITLE = "TITLE"
        private const val KEY_MSG = "MSG"
        private const val KEY_OK = "OK"
        private const val KEY_CANCEL = "CANCEL"
        private const val KEY_NEUTRAL = "NEUTRAL"
        private const val TAG = "ConfirmDialog"

        /**
         * Returns an instance that is not built yet; configure it and call build() before show().
         */
        fun newInstance(context: Context): ConfirmAlertDialog {
            return ConfirmAlertDialog(context)
        }

        /**
         * Builds at once, so the returned dialog is ready for show().
         */
        fun newInstance(context: Context, title: String?, msg: String?, ok: String?, cancel: String?): ConfirmAlertDialog {
            val dialog = ConfirmAlertDialog(context)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MSG, msg)
            bundle.putString(KEY_OK, ok)
            bundle.putString(KEY_CANCEL, cancel)
            bundle.putString(KEY_NEUTRAL, "")
            dialog.arguments = bundle
            dialog.build()
            return dialog
        }

        fun newInstance(context: Context, title: String?, msg: String?, ok: String?, cancel: String?, neutral: String?): ConfirmAlertDialog {
            val dialog = ConfirmAlertDialog(context)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MSG, msg)
            bundle.putString(KEY_OK, ok)
            bundle.putString(KEY_CANCEL, cancel)
            bundle.putString(KEY_NEUTRAL, neutral)
            dialog.arguments = bundle
            dialog.build()
            return dialog
        }

        /**
         * addView runs before build(), so the view is part of the created dialog.
         */
        fun newInstance(context: Context, title: String?, msg: String?, ok: String?, cancel: String?, neutral: String?, view: View?): ConfirmAlertDialog {
            val dialog = ConfirmAlertDialog(context)
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MSG, msg)
            bundle.putString(KEY_OK, ok)
            bundle.putString(KEY_CANCEL, cancel)
            bundle.putString(KEY_NEUTRAL, neutral)
            dialog.arguments = bundle
            dialog.addView(view).build()
            return dialog
        }
    }
}
