/*
 * Forwards connectivity broadcasts to a listener. register stores the callback and registers this
 * receiver for CONNECTIVITY_ACTION on the weakly held context, and each broadcast is then logged
 * and passed on with that context. unregister removes the registration. The context must be set by
 * the secondary constructor before register or unregister is called.
 */
package com.synotro.safeguardvpn.services.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.norriro.utils.AppLogDebug
import java.lang.ref.WeakReference

class NetworkStateReceiver() : BroadcastReceiver() {


    private var callback: NetworkStateReceiverCallback? = null

    /**
     * Weak, so the receiver does not keep the context alive; get() returns null once it has been
     * collected, and register then skips registration.
     */
    lateinit var context: WeakReference<Context>

    constructor(context: Context) : this() {
        this.context = WeakReference(context)
        notifyCallback(null)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogDebug.d("NETWORK_RECEIVER", "onReceive() intent($intent) action(${intent!!.action})")
        notifyCallback(intent)
    }

    private fun notifyCallback(intent: Intent?) {
        callback?.onReceiver(context.get(), intent)
    }


    fun register(listener: NetworkStateReceiverCallback) {
        // Set before registering, so a broadcast delivered right after registerReceiver already
        // finds the listener.
        callback = listener

        try {
            context.get()?.let { context ->
                context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun unregister() {
        try {
            context.get()!!.unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
