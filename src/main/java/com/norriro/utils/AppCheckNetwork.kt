/*
 * Reports whether the device's active network is both available and connected, reading
 * ConnectivityManager.activeNetworkInfo anew on each call. getInstance builds a new object every
 * time, so the stored connected flag lasts only as long as that instance. isOffline repeats the
 * same check and negates it. If the lookup throws, for example on a null context, the exception is
 * logged and the last stored flag is used instead.
 */
package com.norriro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

/*
AppCheckNetwork
Simple Network Check Class
Requires in the Manifest:
<uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>

val isConnected = AppCheckNetwork.getInstance(context).isOnline()
val isNotConnected = AppCheckNetwork.getInstance(context).isOffline()
 */
class AppCheckNetwork(val context: Context?) {

    companion object {
        fun getInstance(context: Context?): AppCheckNetwork {
            return AppCheckNetwork(context)
        }
    }

    /**
     * Starts false, so after a failed first check isOnline returns false and isOffline returns
     * true.
     */
    private var connected = false
    private var connectivityManager: ConnectivityManager? = null

    fun isOnline(): Boolean {
        try {
            connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            // A null networkInfo, meaning there is no active network, counts as offline.
            connected =
                (networkInfo != null && networkInfo.isAvailable
                        && networkInfo.isConnected)
            return connected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            Log.v("connectivity", e.toString())
        }
        return connected
    }

    fun isOffline(): Boolean {
        try {
            connectivityManager =
                context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            connected =
                (networkInfo != null && networkInfo.isAvailable
                        && networkInfo.isConnected)
            return !connected
        } catch (e: Exception) {
            println("CheckConnectivity Exception: " + e.message)
            Log.v("connectivity", e.toString())
        }
        return !connected
    }
}
