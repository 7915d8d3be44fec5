/*
 * Records whether the user has premium access in the app's preferences each time this screen is
 * created. onCreate sets up the toolbar, whose back button finishes the activity. It then reads a
 * public key string and three subscription product IDs from preferences through AppPrefsHelper and
 * collects the IDs in a list. Finally it calls unlockData, which writes the "primium_state" flag
 * from mSubscribedToDelaroy. alert shows a plain message dialog.
 */
package com.synotro.safeguardvpn.ui.activities

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.norriro.utils.AppPrefsHelper
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityGetPremiumBinding
import com.synotro.safeguardvpn.databinding.AppToolbarBinding
import java.util.ArrayList

class GetPremiumActivity : AppCompatActivity() {
    private lateinit var viewBinding: ActivityGetPremiumBinding
    private lateinit var topBarBinding: AppToolbarBinding
    private var base64EncodedPublicKey: String? = null

    // SKUS used in this app
    //Here we will set the In app Purchase item at run time in the code
    private var SKU_DELAROY_MONTHLY: String? = null
    private var SKU_DELAROY_SIXMONTH: String? = null
    private var SKU_DELAROY_YEARLY: String? = null

    // has current user subscribed?
    private var mSubscribedToDelaroy = false

    var mAutoRenewEnabled = false
    // description of the sku user is currently subscribed to
    var mDelaroySku = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGetPremiumBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        topBarBinding = viewBinding.topBar
        topBarBinding.toolbarTitle.text = getString(R.string.get_premium)
        topBarBinding.backBtn.setOnClickListener {
            finish()
        }
        // Public key is read from the stored preferences
        base64EncodedPublicKey = AppPrefsHelper.with().readString(
            "YOUR_BASE64_ENCODED_PUBLIC_KEY",
            base64EncodedPublicKey
        )


        // Each product ID is read the same way from its own preference key, with the still-null
        // field as fallback.
        SKU_DELAROY_MONTHLY =
            AppPrefsHelper.with().readString("oll_feature_for_onemonth", SKU_DELAROY_MONTHLY)
        SKU_DELAROY_SIXMONTH =
            AppPrefsHelper.with().readString("oll_feature_for_sixmonth", SKU_DELAROY_SIXMONTH)
        SKU_DELAROY_YEARLY =
            AppPrefsHelper.with().readString("oll_feature_for_year", SKU_DELAROY_YEARLY)
        val moreSkus: MutableList<String?> = ArrayList()
        val moreSubsSkus: MutableList<String?> = ArrayList()
        // Holds the IDs in monthly, six-month, yearly order; the element type is nullable, so null
        // IDs are added as they are.
        val moreSkusForPurch: MutableList<String?> = ArrayList()
        moreSkusForPurch.add(SKU_DELAROY_MONTHLY)
        moreSkusForPurch.add(SKU_DELAROY_SIXMONTH)
        moreSkusForPurch.add(SKU_DELAROY_YEARLY)
        unlockData()
    }

    /**
     * Builds a single-button dialog; the OK button has a null listener, so tapping it only closes
     * the dialog.
     */
    fun alert(message: String) {
        val bld =
            AlertDialog.Builder(this@GetPremiumActivity)
        bld.setMessage(message)
        bld.setNeutralButton("OK", null)
        bld.create().show()
    }


    /**
     * Sets the stored "primium_state" flag to match mSubscribedToDelaroy on every creation,
     * overwriting any earlier value in either direction.
     */
    private fun unlockData() {
        // give user access to premium content
        if (mSubscribedToDelaroy) {
            unlock()
        } else {
            AppPrefsHelper.with().writeBoolean("primium_state", false)
        }

    }

    private fun unlock() {
        //Give the user the content here
        AppPrefsHelper.with().writeBoolean("primium_state", true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }


}
