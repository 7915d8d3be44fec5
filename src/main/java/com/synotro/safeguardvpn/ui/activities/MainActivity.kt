/*
 * Runs the VPN main screen around the OpenVPN status callbacks. The activity registers as a state
 * and byte-count listener in onCreate and removes itself in onDestroy. mState, updated only by
 * updateState, decides whether the connect button connects or asks to disconnect. Connecting first
 * asks for the VPN permission when needed, then parses the chosen server's config asset into a
 * profile and starts it. A server picked in ServerActivity comes back through onActivityResult and
 * reconnects if a connection was up; while connected, a handler ticker shows the elapsed time, and
 * the back key opens an exit dialog instead of closing.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.format.Formatter
import android.view.View
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.garlevan.adsmanager.AdManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppIntentHelper
import com.norriro.utils.ShareData
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.databinding.ActivityMainBinding
import com.synotro.safeguardvpn.databinding.ExitAppLayoutBinding
import com.synotro.safeguardvpn.ui.adapters.AboutOptionsAdapter
import com.synotro.safeguardvpn.ui.dialog.ConfirmAlertDialog
import com.synotro.safeguardvpn.ui.listeners.OnItemClickListener
import com.synotro.safeguardvpn.ui.models.OptionsMenuModel
import com.synotro.safeguardvpn.ui.models.Server
import com.synotro.safeguardvpn.utils.Constants
import com.synotro.safeguardvpn.utils.prefs.AppPreferences
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import java.io.InputStreamReader
import java.util.Locale

/**
 * The main screen: the chosen server, the connect button and the connection's state, time and speeds.
 */
class MainActivity : AppCompatActivity(), VpnStatus.StateListener, VpnStatus.ByteCountListener {

    private lateinit var viewBinding: ActivityMainBinding
    private lateinit var mServer: Server
    /**
     * Seeded from the last reported state and passed through updateState in onCreate, so the
     * screen matches the current connection when it opens.
     */
    private var mState = VpnStatus.getLastState()
    /**
     * The elapsedRealtime at which CONNECTED was last reported; the ticker measures from it.
     */
    private var mConnectedAt = 0L
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the time since the connection came up, once a second while connected.
     */
    private val mDurationTicker = object : Runnable {
        override fun run() {
            // Whole seconds; 3725 s shows as 01:02:05.
            val seconds = (SystemClock.elapsedRealtime() - mConnectedAt) / 1000
            viewBinding.durationTime.text = String.format(
                Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60
            )
            // Reposts itself every second; removal in updateState or onDestroy ends the loop.
            mHandler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        showServer()
        AdManager.getInstance(this).loadBanner(viewBinding.adView.bannerAdView)

        viewBinding.imgConnect.setOnClickListener {
            // Any state other than NOTCONNECTED, including CONNECTING, leads to the disconnect
            // dialog.
            if (mState == "NOTCONNECTED") prepareVpn() else confirmDisconnect()
        }
        viewBinding.optimalServerBtn.setOnClickWithAnimListener {
            // The result comes back in onActivityResult under REQUEST_SERVER_CHANGE.
            startActivityForResult(Intent(this, ServerActivity::class.java), Constants.REQUEST_SERVER_CHANGE)
        }
        viewBinding.faqBtn.setOnClickWithAnimListener {
            startActivity(Intent(this, FaqActivity::class.java))
        }
        viewBinding.rateBtn.setOnClickWithAnimListener { AppIntentHelper.rateApp(this) }
        viewBinding.premium.setOnClickListener {
            startActivity(Intent(this, GetPremiumActivity::class.java))
        }
        viewBinding.menu.setOnClickListener { showOptionsMenu() }

        // Applies the starting state to the views before listening, so the screen is right even if
        // no new state arrives.
        updateState(mState, "")
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
    }

    /**
     * The saved server's country and flag on the server button.
     */
    private fun showServer() {
        // Reread on every call, so after a server change connect uses the new choice.
        mServer = AppPreferences.instance.getServer()
        viewBinding.optimalServerBtn.setText("${mServer.country}")
        viewBinding.optimalServerBtn.setImageIconUrl("${mServer.flagUrl}")
    }

    /**
     * Asks for the VPN permission; without an intent to answer, the permission is already given.
     */
    private fun prepareVpn() {
        // The permission screen's answer comes back in onActivityResult, which connects only on
        // RESULT_OK.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, Constants.REQUEST_VPN_PERMISSION)
        } else {
            connect()
        }
    }

    /**
     * Parses the server's config from the assets and starts it with the server's credentials.
     */
    private fun connect() {
        try {
            val parser = ConfigParser()
            // The asset name comes from the server's ovpn field; a missing asset or a bad config
            // lands in the catch below.
            parser.parseConfig(InputStreamReader(assets.open("${mServer.ovpn}")))
            val profile = parser.convertProfile()
            profile.mName = mServer.country
            // Credentials are set only when the config asks for user and password auth.
            if (profile.mAuthUserPass) {
                profile.mUsername = mServer.ovpnUserName
                profile.mPassword = mServer.ovpnUserPassword
            }
            // Shows the host named in the config, not a resolved address.
            viewBinding.serverIp.text = profile.mServerName
            Toast.makeText(this, R.string.establish_connection, Toast.LENGTH_SHORT).show()
            VPNLaunchHelper.startOpenVpn(profile, this)
        } catch (e: Exception) {
            // Any failure, in parsing or in starting, is shown as a long toast with the exception
            // message.
            Toast.makeText(this, "${getString(R.string.app_error)}: ${e.message}", Toast.LENGTH_LONG).show()
        }
    }

    private fun confirmDisconnect() {
        // Only Yes stops the VPN; No just closes the dialog.
        ConfirmAlertDialog.newInstance(this)
            .addTitle(getString(R.string.disconnect))
            .addMessage(getString(R.string.connection_close_confirm))
            .setPositive(getString(R.string.yes)) { VPNLaunchHelper.stopOpenVpn() }
            .setNegative(getString(R.string.no))
            .build()
            .show()
    }

    override fun updateState(state: String, logMessage: String) {
        mState = state
        // The ticker is removed on every state change and reposted only for CONNECTED, so it does
        // not run in any other state.
        mHandler.removeCallbacks(mDurationTicker)
        // The content description names the action the button will take.
        viewBinding.imgConnect.contentDescription =
            getString(if (state == "NOTCONNECTED") R.string.connect else R.string.disconnect)
        when (state) {
            "CONNECTING" -> {
                viewBinding.connectionState.text = getString(R.string.connecting)
                viewBinding.rippleBg.startRippleAnimation()
            }
            "CONNECTED" -> {
                viewBinding.connectionState.text = getString(R.string.connected)
                viewBinding.rippleBg.stopRippleAnimation()
                // Each CONNECTED report restarts the clock from zero.
                mConnectedAt = SystemClock.elapsedRealtime()
                mHandler.post(mDurationTicker)
            }
            else -> {
                // Every state other than CONNECTING and CONNECTED, including NOTCONNECTED, shows
                // as disconnected and resets the time text.
                viewBinding.connectionState.text = getString(R.string.disconnected)
                viewBinding.rippleBg.stopRippleAnimation()
                viewBinding.durationTime.text = getString(R.string.duration_time_zero)
            }
        }
    }

    override fun updateByteCount(`in`: Long, out: Long, diffIn: Long, diffOut: Long) {
        // diffIn and diffOut are the bytes since the previous report, labelled per second; e.g.
        // 1536 shows as about 1.5 kB/s.
        viewBinding.downloadingSpeed.text = "${Formatter.formatShortFileSize(this, diffIn)}/s"
        viewBinding.uploadingSpeed.text = "${Formatter.formatShortFileSize(this, diffOut)}/s"
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled permission screen or server screen changes nothing.
        if (resultCode != RESULT_OK) return
        if (requestCode == Constants.REQUEST_VPN_PERMISSION) {
            connect()
        } else if (requestCode == Constants.REQUEST_SERVER_CHANGE) {
            showServer()
            // With a connection up or coming up, the old tunnel is stopped and the new server is
            // started right away.
            if (mState != "NOTCONNECTED") {
                VPNLaunchHelper.stopOpenVpn()
                connect()
            }
        }
    }

    /**
     * The options list: About, share, rate and privacy policy.
     */
    private fun showOptionsMenu() {
        // The leading numbers match the cases of the when in the click listener below.
        val items = mutableListOf(
            OptionsMenuModel(0, getString(R.string.about_label), R.drawable.ic_info_black_24dp),
            OptionsMenuModel(1, getString(R.string.share_app), R.drawable.ic_share),
            OptionsMenuModel(2, getString(R.string.rate_us), R.drawable.ic_rate_us),
            OptionsMenuModel(3, getString(R.string.privacy_policy_label), R.drawable.ic_privacy_policy)
        )
        val listView = ListView(this)
        // The dialog is built before the adapter so that the click listener can dismiss it.
        val dialog = ConfirmAlertDialog.newInstance(this).addView(listView).build()
        listView.adapter = AboutOptionsAdapter(this, items).setOnItemClickListener(object : OnItemClickListener<Int> {
            override fun onItemClick(v: View, position: Int, item: Int?) {
                // Dismissed before acting, so the dialog is gone when another screen opens.
                dialog.dismiss()
                when (item) {
                    0 -> startActivity(Intent(this@MainActivity, AboutActivity::class.java))
                    1 -> AppIntentHelper.shareApp(
                        this@MainActivity, ShareData(
                            getString(R.string.dev_email), getString(R.string.app_name),
                            getString(R.string.share_app), getString(R.string.share_body),
                            getString(R.string.share_with)
                        )
                    )
                    2 -> AppIntentHelper.rateApp(this@MainActivity)
                    3 -> AppIntentHelper.openBrowser(this@MainActivity, getString(R.string.privacy_policy_link))
                }
            }
        })
        dialog.show()
    }

    /**
     * The exit dialog with the in-app promo: Exit closes the app, Cancel the dialog, Rate rates it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A new binding and a new dialog are made on each back press.
        val exitBinding = ExitAppLayoutBinding.inflate(layoutInflater)
        val dialog = ConfirmAlertDialog.newInstance(this).addView(exitBinding.root).build()
        exitBinding.nameTextview.text = getString(R.string.exit_title)
        exitBinding.tvDescription.text = getString(R.string.exit_message)
        // Loads the promo from the app's own server with its token and home path, each time the
        // dialog opens.
        exitBinding.inappNativeAdView.load(
            AppGithubAuth(
                Constants.GITHUB_OUR_API_URL, Constants.GITHUB_ACCESS_TOKEN,
                Constants.GITHUB_OUR_OWNER, Constants.GITHUB_OUR_REPO, Constants.PATH.INAPPAD_HOME
            )
        )
        exitBinding.positiveButton.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and every activity below it in the task.
            finishAffinity()
        }
        exitBinding.negativeButton.setOnClickListener { dialog.dismiss() }
        exitBinding.rateButton.setOnClickListener { AppIntentHelper.rateApp(this) }
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticker and detaches from the status listeners, so no callback reaches this
        // destroyed screen's views.
        mHandler.removeCallbacks(mDurationTicker)
        VpnStatus.removeStateListener(this)
        VpnStatus.removeByteCountListener(this)
    }
}
