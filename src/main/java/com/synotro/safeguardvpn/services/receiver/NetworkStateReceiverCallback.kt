package com.synotro.safeguardvpn.services.receiver

import android.content.Context
import android.content.Intent

/**
 * Listener
 */
interface NetworkStateReceiverCallback {

    /**
     * Called when [BroadcastReceiver.onReceive]
     *
     * @param context [Context]
     * @param intent  [Intent]
     */
    fun onReceiver(context: Context?, intent: Intent?)
}
