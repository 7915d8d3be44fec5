/*
 * Stand-in for de.blinkt.openvpn.core.VPNLaunchHelper (the OpenVPN for Android client, not served by a registry).
 * No tunnel can be opened here: a start reports CONNECTING, then CONNECTED, and then the device's traffic
 * each second as the tunnel's byte counts; a stop reports NOTCONNECTED.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import de.blinkt.openvpn.VpnProfile;

public class VPNLaunchHelper {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static long startIn, startOut;

    private static final Runnable connected = () -> {
        VpnStatus.updateStateString("CONNECTED", "Connected");
        startIn = Math.max(TrafficStats.getTotalRxBytes(), 0);
        startOut = Math.max(TrafficStats.getTotalTxBytes(), 0);
        VpnStatus.updateByteCount(0, 0);
        main.postDelayed(VPNLaunchHelper.byteCount, 1000);
    };

    private static final Runnable byteCount = () -> {
        VpnStatus.updateByteCount(Math.max(TrafficStats.getTotalRxBytes() - startIn, 0),
                Math.max(TrafficStats.getTotalTxBytes() - startOut, 0));
        main.postDelayed(VPNLaunchHelper.byteCount, 1000);
    };

    public static void startOpenVpn(VpnProfile profile, Context context) {
        main.removeCallbacks(connected);
        main.removeCallbacks(byteCount);
        VpnStatus.updateStateString("CONNECTING", "Connecting to " + profile.mServerName + ":" + profile.mServerPort);
        main.postDelayed(connected, 1000);
    }

    public static void stopOpenVpn() {
        main.removeCallbacks(connected);
        main.removeCallbacks(byteCount);
        VpnStatus.updateStateString("NOTCONNECTED", "Disconnected");
    }
}
