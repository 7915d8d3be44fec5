package com.garlevan.adsmanager.fan

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.norriro.utils.AppTextUtils

/**
 * Audience network ads initialization.
 */
class AudienceNetworkInitializeHelper(val callback: (() -> Unit)?) : AudienceNetworkAds.InitListener {
    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        Log.d("FBAudienceNetwork", result.message)
        // Runs whatever the result, success or failure, since the result is only logged.
        callback?.invoke()
    }

    companion object {

        /**
         * Initializes the Audience Network SDK.
         *
         * @param context   An activity context.
         * @param debuggable       If `true`, "Test Mode" will be enabled. Loaded ads will always be test ads.
         * @param deviceId Test device id, captured from logcat
         */
        fun initialize(context: Context, debuggable: Boolean, deviceId: String?, callback: (() -> Unit)?) {
            // The whole setup is skipped when the SDK is already initialized; on repeat calls the
            // callback is then posted to the main looper, as the SDK's own listener would run.
            if (!AudienceNetworkAds.isInitialized(context)) {
                if (debuggable) {

                    AdSettings.turnOnSDKDebugger(context)
                    // Enable test ads
                    AdSettings.setTestMode(true)
                    // A null or empty device id is skipped; test mode stays on either way.
                    if (AppTextUtils.isNotEmpty(deviceId)) {
                        AdSettings.addTestDevice(deviceId)
                    }
                }
                // The listener is built per call and forwards the result to the optional callback.
                AudienceNetworkAds.buildInitSettings(context).withInitListener(AudienceNetworkInitializeHelper(callback)).initialize()
            } else {
                Handler(Looper.getMainLooper()).post { callback?.invoke() }
            }
        }
    }
}
