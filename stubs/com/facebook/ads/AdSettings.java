/* Stand-in for Meta Audience Network (com.facebook.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.facebook.ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AdSettings {
    private static boolean testMode;
    private static final List<String> testDevices = new ArrayList<>();

    public static void turnOnSDKDebugger(Context context) {}

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }

    public static void addTestDevice(String deviceId) {
        testDevices.add(deviceId);
    }
}
