/* Stand-in for the Adjust SDK (com.adjust.sdk, not served by a registry): records nothing, sends nothing. */
package com.adjust.sdk;

public class Adjust {
    public static void onCreate(AdjustConfig config) {}

    public static void onResume() {}

    public static void onPause() {}

    public static void trackAdRevenue(AdjustAdRevenue revenue) {}
}
