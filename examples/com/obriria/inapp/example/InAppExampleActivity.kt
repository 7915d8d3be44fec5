/*
 * Shows the in-app promo view and opens the recommended-apps dialog in one onCreate. Both read
 * from the server named by the system property, under the same owner and repo but at different
 * paths. Failures from either are shown as toasts, and the promo's click and loaded callbacks do
 * nothing. Tapping a listed app's call to action opens that package in the Play Store through
 * AppIntentHelper.
 */
package com.obriria.inapp.example

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.norriro.utils.AppBase
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppIntentHelper
import com.obriria.inapp.InAppListApps
import com.obriria.inapp.enums.InAppDialogMode
import com.obriria.inapp.listener.InAppListAppsListener
import com.obriria.inapp.listener.InAppOnCallToActionClickListener
import com.obriria.inapp.model.AppModel
import com.obriria.inapp.view.InAppNativeAdView

/**
 * Example of the in-app library: the promo view and the recommended-apps dialog, both read from a
 * GitHub-contents-style server whose address is the system property inapp.example.url (README).
 */
class InAppExampleActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initialized before any loader below is created.
        AppBase.initialize(application)
        // Defaults to a local server on port 8765 when the property is not set.
        val url = System.getProperty("inapp.example.url", "http://localhost:8765/")

        val promo = InAppNativeAdView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(promo)
        })
        // The token is empty; only the path differs from the dialog's request further down.
        promo.load(AppGithubAuth(url, "", "example", "apps", "android/inappad/example"), object : InAppNativeAdView.NativeAdViewListener {
            override fun onAdClick() {}
            override fun onAdLoaded() {}
            override fun onNoInternet(error: String) = toast(error)
            // A null error is shown as the text "null" by the string template.
            override fun onAdFailed(error: String?) = toast("$error")
        })

        // The builder chain registers both listeners before build, so they are in place when the
        // dialog is made.
        InAppListApps.with(this, AppGithubAuth(url, "", "example", "apps", "android/inapp"))
            .addListener(object : InAppListAppsListener {
                override fun onResponse(response: List<AppModel>) = toast("${response.size} apps")
                override fun onFailure(error: String) = toast(error)
            })
            .setOnCallToActionClickListener(object : InAppOnCallToActionClickListener {
                override fun onClick(pkg: String, index: Int) = AppIntentHelper.openAppInPlayStore(this@InAppExampleActivity, pkg)
            })
            .build(InAppDialogMode.NORMAL)
    }

    private fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
