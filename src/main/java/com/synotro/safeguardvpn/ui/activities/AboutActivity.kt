/*
 * Shows the About screen as a RecyclerView of rows built from string and drawable resources. Each
 * row carries a view id, and a tap is routed by that id to an email, browser, FAQ or share action.
 * onCreate binds the layout, recolours the text, then sets up the toolbar, the adapter and finally
 * the click listener.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.AppResourcesCompat
import com.norriro.utils.AppUtils
import com.norriro.utils.Facebook
import com.norriro.utils.ShareData
import com.norriro.utils.Twitter
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityAboutBinding
import com.synotro.safeguardvpn.databinding.AppToolbarBinding
import com.synotro.safeguardvpn.ui.adapters.AboutAdapter
import com.synotro.safeguardvpn.ui.listeners.OnItemClickListener
import com.synotro.safeguardvpn.ui.models.AboutModel
import com.synotro.safeguardvpn.utils.Constants

/**
 * <h1>[AboutActivity]</h1>
 */
class AboutActivity : AppCompatActivity() {
    /**
     * Binding object for this activity
     */
    private lateinit var viewBinding: ActivityAboutBinding
    
    /**
     * Binding object for an action bar
     */
    private lateinit var topBarBinding: AppToolbarBinding

    /**
     * [AboutAdapter]
     */
    private val mAboutAdapter: AboutAdapter by lazy {
        // Created on first use in initAdapter, and the same instance later receives the click
        // listener.
        AboutAdapter()
    }

    /**
     * [ArrayList] of [AboutModel]
     */
    private var mAboutData: ArrayList<AboutModel> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        topBarBinding = viewBinding.topBar
        // Runs after setContentView, so the inflated layout is already inside the decor view being
        // walked.
        AppUtils.deepChangeTextColor(this, window.decorView, Constants.DEFAULT_FONT)
        initToolbar()
        initAdapter()
        // Must come after initAdapter, because the listener is attached to the adapter that
        // initAdapter fills and attaches.
        initListeners()
    }


    /**
     * Initialize AppBar
     */
    private fun initToolbar() {
        topBarBinding.toolbarTitle.text = AppResourcesCompat.getString(this, R.string.about_label)
        topBarBinding.backBtn.setOnClickListener {
            // The back arrow gives the same result as the system back action.
            onBackPressed()
        }
    }


    /**
     * Initialize [AboutAdapter]
     */
    private fun initAdapter() {
        // Hidden at once, because the rows are built synchronously from resources and nothing
        // needs to load.
        viewBinding.loadingProgressBar.visibility = View.GONE
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The ids given here are the same ids that initListeners switches on. Rows appear in this
        // order: email, privacy policy, FAQ, share.
        mAboutData = ArrayList<AboutModel>().apply {
            add(
                AboutModel(
                    R.id.about_contact_email,
                    getString(R.string.contact_email_label),
                    getString(R.string.dev_email),
                    R.drawable.ic_email_black_24dp
                )
            )
            add(
                AboutModel(
                    R.id.about_privacy_policy,
                    getString(R.string.privacy_policy_label),
                    getString(R.string.information_collect_msg),
                    R.drawable.ic_pan_tool_black_24dp
                )
            )
            // This form takes only a title and an icon, with no second line of text.
            add(
                AboutModel(
                    R.id.about_faq,
                    getString(R.string.faq),
                    R.drawable.ic_faq
                )
            )
            add(
                AboutModel(
                    R.id.about_share_app,
                    getString(R.string.share_app),
                    R.drawable.ic_share
                )
            )
        }
        mAboutAdapter.apply {
            // The adapter receives the list held in mAboutData.
            setItems(mAboutData)
        }
        // Attached only after the items are set, so the list shows its full content from the first
        // layout.
        viewBinding.recyclerView.adapter = mAboutAdapter
    }

    /**
     * Initialize [OnItemClickListener] on item clicked.
     */
    private fun initListeners() {
        mAboutAdapter.setOnItemClickListener(object : OnItemClickListener<Int> {
            override fun onItemClick(view: View, position: Int, viewID: Int?) {
                // viewID is nullable; null or any id without a branch matches nothing and the tap
                // is ignored.
                when (viewID) {
                    R.id.about_facebook -> {
                        AppIntentHelper.openFacebook(
                            applicationContext,
                            Facebook("000000000000000", "example.page")
                        )
                    }
                    R.id.about_instagram -> {
                        AppIntentHelper.openInstagram(applicationContext, "example.user")
                    }
                    R.id.about_twitter -> {
                        AppIntentHelper.openTwitter(
                            applicationContext,
                            Twitter("0000000000", "example_user")
                        )
                    }
                    R.id.about_developer_name -> {
                        AppIntentHelper.openBrowser(
                            applicationContext,
                            BrowserType.DEVELOPER_WEBSITE.toString()
                        )
                    }
                    // Opens an email addressed to the developer address, with subject and body
                    // taken from resources.
                    R.id.about_contact_email -> {
                        AppIntentHelper.sendEmail(
                            applicationContext, arrayOf(getString(R.string.dev_email)),
                            getString(R.string.email_subject),
                            getString(R.string.improve_us_body)
                        )
                    }
                    R.id.about_our_site -> {
                        AppIntentHelper.openBrowser(
                            applicationContext,
                            BrowserType.OUR_WEBSITE.toString()
                        )
                    }
                    // Opens the privacy policy address stored in the string resources.
                    R.id.about_privacy_policy -> {
                        AppIntentHelper.openBrowser(
                            applicationContext, getString(R.string.privacy_policy_link)
                        )
                    }
                    // Opens the FAQ screen, started from the application context.
                    R.id.about_faq -> startActivity(
                        Intent(
                            applicationContext, FaqActivity::class.java
                        )
                    )
                    R.id.about_share_app -> shareApp()
                }
            }
        })
    }

    /**
     * Init share
     */
    private fun shareApp() {
        // Passes the activity itself, not the application context, along with five strings from
        // resources bundled into ShareData.
        AppIntentHelper.shareApp(
            this, ShareData(
                getString(R.string.dev_email), getString(R.string.app_name),
                getString(R.string.share_app), getString(R.string.share_body),
                getString(R.string.share_with)
            )
        )
    }


    /**
     * finish this activity
     */
    private fun onBackActivity() {
        // Closes the activity directly, without the back handling that onBackPressed goes through.
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        /**
         * [Handler] on main looper.
         */
        private val mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * [BrowserType]
     *
     * possible links
     */
    enum class BrowserType {
        /**
         * toString on a constant gives its name, such as OUR_WEBSITE.
         */
        DEVELOPER_WEBSITE, OUR_WEBSITE, PRIVACY_POLICY
    }
}
