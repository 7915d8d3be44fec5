/*
 * Application class that sets up process-wide services when the app starts. onCreate stores the
 * instance in the companion, relaxes the main-thread StrictMode policy, initializes Firebase, the
 * utility helpers and the ad manager, and then registers a notification channel. Other code
 * reaches the application through instance and can test isInitialized first. The isOpenAppLoaded
 * flag decides whether loadAdAppOpen creates an AppOpenManager.
 */
package com.synotro.safeguardvpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.net.TrafficStats
import android.os.Build
import android.os.StrictMode
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.norriro.utils.AppBase
import com.norriro.utils.AppPrefsHelper
import com.garlevan.adsmanager.AdManager
import com.garlevan.adsmanager.AppOpenManager
import com.synotro.safeguardvpn.R

class SafeGuardVPNApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before any initializer runs, so isInitialized reports true from this point on.
        instance = this

        // Runs before the SDK initializers, so disk or network work they do on the main thread is
        // not flagged by StrictMode.
        setPermitNetworkPolicy()
        FirebaseApp.initializeApp(this)
        AppBase.initialize(this)
        AppPrefsHelper.initialize(this)
        AdManager.init(this)
        createNotificationChannel()

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called in attachBaseContext, ahead of onCreate, so classes in secondary dex files can be
        // loaded before any initializer needs them.
        MultiDex.install(this)
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = resources.getString(R.string.app_name)
            // The app name and the notify string are joined with no separator.
            val description = resources.getString(R.string.app_name) + getString(R.string.notify)
            // The channel id is the package name, so notifications meant for this channel must use
            // that same id.
            val channel = NotificationChannel(this.packageName, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
                this.description = description
            }
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun setPermitNetworkPolicy() {
        TrafficStats.setThreadStatsTag(10000)
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
    }

    fun loadAdAppOpen() {
        // The manager is built only when the flag is true, and the new object is not kept.
        if (isOpenAppLoaded) AppOpenManager(this)
    }

    companion object {
        var isOpenAppLoaded = false
        /**
         * Checks the lateinit through a property reference, so it is false until onCreate has run.
         */
        val isInitialized: Boolean
            get() = Companion::instance.isInitialized

        lateinit var instance: SafeGuardVPNApp
    }
}
