/* Stand-in for Unity Ads (com.unity3d.ads, not served by a registry): plain, see adstandin.StandIn. */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;
import adstandin.StandIn;

/**
 * Init completes; a load succeeds while online and fails with a network error offline; a show of
 * a loaded placement reports start, then completion (watched to the end), and uses the ad up.
 */
public class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }
    public enum UnityAdsLoadError { INTERNAL_ERROR }
    public enum UnityAdsShowError { NOT_READY }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static Context context;
    private static final Set<String> loaded = new HashSet<>();

    public static void initialize(Context ctx, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        context = ctx.getApplicationContext();
        if (listener != null) StandIn.post(listener::onInitializationComplete);
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StandIn.load(context, () -> {
            loaded.add(placementId);
            if (listener != null) listener.onUnityAdsAdLoaded(placementId);
        }, () -> {
            if (listener != null) listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INTERNAL_ERROR, StandIn.NETWORK_ERROR);
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        show(activity, placementId, new UnityAdsShowOptions(), listener);
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            StandIn.post(() -> { if (listener != null) listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not ready"); });
            return;
        }
        StandIn.show(() -> { if (listener != null) listener.onUnityAdsShowStart(placementId); }, null,
                () -> { if (listener != null) listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED); });
    }
}
