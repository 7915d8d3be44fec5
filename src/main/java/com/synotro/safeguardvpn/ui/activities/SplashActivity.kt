/*
 * Runs the launch sequence: wait for connectivity, fetch ad audience settings, load and show an
 * app-open ad, then open either the terms screen or the main screen. A NetworkStateReceiver
 * registered in onResume calls onReceiver. When the device is online, fetchAudience resets
 * AdManager and initAdManager rebuilds it, polls on the main-thread handler until the application
 * reports it is initialized, and then creates an AppOpenManager. Its load callback shows the ad,
 * and the show callbacks or load failures call nextActivity. The flags hasAppOpenShowed and
 * hasAppOpenDismissed are shared by these callbacks, so a late callback neither shows the ad twice
 * nor navigates again once nextActivity has set both.
 */
package com.synotro.safeguardvpn.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.norriro.utils.AppCheckNetwork
import com.norriro.utils.AppGithubAuth
import com.norriro.utils.AppLogDebug
import com.garlevan.adsmanager.AdManager
import com.garlevan.adsmanager.AppOpenManager
import com.garlevan.adsmanager.listener.AdLoadFullscreenCallback
import com.garlevan.adsmanager.listener.AdShowFullscreenCallback
import com.synotro.safeguardvpn.R
import com.synotro.safeguardvpn.SafeGuardVPNApp
import com.synotro.safeguardvpn.services.receiver.NetworkStateReceiver
import com.synotro.safeguardvpn.services.receiver.NetworkStateReceiverCallback
import com.synotro.safeguardvpn.utils.Constants
import com.synotro.safeguardvpn.utils.prefs.AppPreferences

class SplashActivity : AppCompatActivity(), NetworkStateReceiverCallback {

    private var mAppOpenManager: AppOpenManager? = null
    private var mAdManager: AdManager? = null
    private var mNetworkStateReceiver: NetworkStateReceiver? = null

    /**
     * Becomes true once a show has started or navigation has happened. onAdLoaded checks it so
     * that a further load result does not start another show.
     */
    var hasAppOpenShowed = false
    /**
     * Checked by the load-failure callbacks so they do not navigate after the ad was dismissed or
     * after nextActivity has already run.
     */
    var hasAppOpenDismissed = false


    /**
     * A single handler on the main looper, shared through the companion object, so every Runnable
     * posted to it runs on the UI thread.
     */
    companion object {
        val mHandler = Handler(Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The receiver is only created here; it is registered later, in onResume.
        mNetworkStateReceiver = NetworkStateReceiver(this)
    }

    /**
     * NetworkStateReceiver calls this on network changes, which can happen more than once while
     * the screen is open, and each online report restarts the audience fetch. When offline, a
     * dialog is shown whose OK button cancels it and backs out of the splash screen.
     */
    override fun onReceiver(context: Context?, intent: Intent?) {
        if(AppCheckNetwork.getInstance(context = this).isOnline()){
            fetchAudience()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.network_error))
                .setMessage(getString(R.string.network_error_message))
                .setNegativeButton(getString(R.string.ok)) { dialog, id ->
                    dialog.cancel()
                    onBackPressed()
                }

            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun initAdManager() {
        // The lambda runs once AdManager has its instance. showAd and fetchAd are defined inside
        // it and both capture the activity, so they read and write the same flags.
        mAdManager = AdManager.getInstance(activity =  this, interstitialPreload = true) {
            AppLogDebug.d("APP_OPEN_ADS", "AdManager.getInstance()")
            val activity = this
            val showAd =
            Runnable {
                // The flag is set before forceShowAdIfAvailable so that another onAdLoaded cannot
                // post a second show while this one is under way.
                activity.hasAppOpenShowed = true
                mAppOpenManager?.forceShowAdIfAvailable(activity, object : AdShowFullscreenCallback() {

                    override fun onAdFailedToShowFullScreenContent(error: String?) {
                        super.onAdFailedToShowFullScreenContent(error)
                        nextActivity()
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        activity.hasAppOpenDismissed = true
                        nextActivity()
                    }

                })
            }
            val fetchAd =
                Runnable {
                    // The AppOpenManager is built with the application object, and its load result
                    // picks the next step. On success, showAd is posted to the main handler unless
                    // a show has already started. On failure or no connection, the code goes
                    // straight to nextActivity unless dismissal has already happened.
                    mAppOpenManager = AppOpenManager(SafeGuardVPNApp.instance, loadCallback = object : AdLoadFullscreenCallback(){
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            AppLogDebug.d("APP_OPEN_ADS", "onAdLoaded(DONE)")
                            if(!activity.hasAppOpenShowed) {
                                mHandler.post(showAd)
                            }
                        }

                        override fun onAdFailed(error: String?) {
                            super.onAdFailed(error)
                            AppLogDebug.d("APP_OPEN_ADS", "onAdFailed($error)")
                            if(!activity.hasAppOpenDismissed) {
                                nextActivity()
                            }
                        }

                        override fun onAdNoConnection(message: String?) {
                            super.onAdNoConnection(message)
                            if(!activity.hasAppOpenDismissed) {
                                nextActivity()
                            }
                        }
                    })
                }

            // Wait until the application has finished initializing before loading the ad
            mHandler.post(object: Runnable{
                override fun run() {
                    if (SafeGuardVPNApp.isInitialized) {
                        mHandler.post(fetchAd)
                        // Once isInitialized is true, the runnable stops posting itself again,
                        // which ends the polling. Until then it checks again every 100 ms.
                        mHandler.removeCallbacks(this)
                    } else {
                        mHandler.postDelayed(this, 100)
                    }
                }
            })
        }
    }

    /**
     * Reads the audience settings through AppGithubAuth built from Constants. Whatever comes back,
     * the callback discards the existing AdManager instance and builds a fresh one, so ad setup
     * always follows the audience fetch. The audiences result may be null and is only logged.
     */
    private fun fetchAudience() {
        val auth = AppGithubAuth(
            Constants.GITHUB_OUR_API_URL,
            Constants.GITHUB_ACCESS_TOKEN,
            Constants.GITHUB_OUR_OWNER,
            Constants.GITHUB_OUR_REPO,
            Constants.PATH.AUDIENCES
        )
        AdManager.fetchAudiences(this, auth
        ) { audiences, message ->
            AppLogDebug.d("SERVER_RESPONSE", "fetchAudiences ${audiences?.enabled}")
            AdManager.clearInstance()
            mAdManager = null
            initAdManager()
        }
    }

    /**
     * Both flags are set first, so any ad callback arriving afterwards neither shows an ad nor
     * navigates again. The AppOpenManager is then dropped and the application is asked to load its
     * own app-open ad. Users who have not confirmed the agreement go to TermsActivity at once; the
     * others reach MainActivity after a 150 ms delay on the main handler.
     */
    fun nextActivity() {
        hasAppOpenShowed = true
        hasAppOpenDismissed = true
        mAppOpenManager = null
        SafeGuardVPNApp.isOpenAppLoaded = true
        SafeGuardVPNApp.instance.loadAdAppOpen()
        if (!AppPreferences.instance.isUserConfirmAgreement) {
            goToActivity(TermsActivity::class.java)
        } else {
            mHandler.postDelayed(
                {
                    goToActivity(MainActivity::class.java)
                }, 150
            )

        }
    }

    /**
     * Finishing the splash screen removes it from the back stack, so pressing back on the next
     * screen does not return here.
     */
    private fun goToActivity(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mNetworkStateReceiver?.register(this)
    }

    /**
     * Unregisters the network receiver that onResume registered and drops the reference to the ad
     * manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        mNetworkStateReceiver?.unregister()
        mAppOpenManager = null
    }
}
