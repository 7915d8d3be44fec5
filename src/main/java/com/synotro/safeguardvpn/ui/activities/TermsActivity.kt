/*
 * Shows a terms screen where the terms-and-conditions phrase in a text view becomes an underlined
 * link that opens the terms URL in a browser. Accepting stores the agreement flag as true, starts
 * MainActivity and closes this screen. Exiting stores false and closes this activity and those
 * below it in the task. The binding is inflated first in onCreate, because the span and both
 * listeners read it.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.norriro.utils.AppIntentHelper
import com.obriria.inapp.util.InAppUtils
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityTermsBinding
import com.synotro.safeguardvpn.utils.prefs.AppPreferences

class TermsActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the span or either listener can run.
     */
    private lateinit var viewBinding: ActivityTermsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTermsBinding.inflate(
            layoutInflater
        )
        setContentView(viewBinding.root)
        viewBinding.termsTextview.setLinkTextColor(ContextCompat.getColor(
            applicationContext,
            R.color.dot_dark_screen3))

        val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                AppIntentHelper.openBrowser(applicationContext, getString(R.string.terms_url))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // Only while the text view is pressed is the selected text checked against the
                // link phrase.
                if (viewBinding.termsTextview.isPressed) {
                    // A selectionStart of -1 means there is no selection, so substring is never
                    // called with a negative index.
                    if (viewBinding.termsTextview.selectionStart != -1) {
                        val s: String = viewBinding.termsTextview.text.toString()
                        val select: String = s.substring(
                            viewBinding.termsTextview.selectionStart,
                            viewBinding.termsTextview.selectionEnd)
                        if (select == getString(R.string.terms_and_conditions)) {

                            // When the selection equals the link phrase, the background is cleared
                            // to transparent; the link colour matches the default branch below.
                            ds.bgColor = Color.TRANSPARENT

                            ds.color =
                                ContextCompat.getColor(
                                    applicationContext, R.color.dot_dark_screen3)
                            return
                        }
                    }
                }
                ds.color = ContextCompat.getColor(
                    applicationContext, R.color.dot_dark_screen3)
            }
        }

        // The phrases and spans are passed as parallel arrays with one entry each.
        InAppUtils.makeLinks(
            viewBinding.termsTextview, arrayOf(getString(R.string.terms_and_conditions)),
            arrayOf(span))

        viewBinding.acceptBtn.setOnClickListener {
            AppPreferences.instance.isUserConfirmAgreement = true
            startActivity(
                Intent(applicationContext, MainActivity::class.java)
            )
            // Finishing here takes the terms screen off the back stack, so Back from MainActivity
            // does not return to it.
            finish()
        }

        viewBinding.exitBtn.setOnClickListener {
            AppPreferences.instance.isUserConfirmAgreement = false
            finishAffinity() // CLOSE ALL ACTIVITIES
        }
    }

}
