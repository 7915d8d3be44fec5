/* Stand-in for the ironSource mediation SDK (not served by a registry): plain, see adstandin.StandIn. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import java.util.ArrayList;
import java.util.List;
import adstandin.StandIn;

/**
 * Init completes; a load succeeds while online and fails with a network error offline; a show
 * reports opened, then (the reward,) then closed, and uses the loaded ad up.
 */
public class IronSource {
    public enum AD_UNIT { BANNER, INTERSTITIAL, REWARDED_VIDEO, OFFERWALL }

    private static Context context;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static String userId;

    /**
     * These calls do nothing in this stub: setMetaData, shouldTrackNetworkState, setAdaptersDebug,
     * onResume and onPause. Also, getAdvertiserId always gives null here, unlike the SDK, which
     * reads the device's advertising ID.
     */
    public static void setMetaData(String key, String value) {}

    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {}

    public static void setAdaptersDebug(boolean debug) {}

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * Impression listeners are stored but never called in this stub, unlike the SDK, which reports
     * impressions to them. The offerwall listener is likewise never called.
     */
    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /**
     * The app key and ad units are ignored. Init only keeps the application context that later
     * interstitial and rewarded loads use, then posts completion.
     */
    public static void init(Activity activity, String appKey, InitializationListener listener, AD_UNIT... units) {
        context = activity.getApplicationContext();
        if (listener != null) StandIn.post(listener::onInitializationComplete);
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        StandIn.load(banner.getContext(), () -> {
            StandIn.fill(banner, banner.size.height);
            if (banner.getBannerListener() != null) banner.getBannerListener().onBannerAdLoaded();
        }, () -> {
            if (banner.getBannerListener() != null) banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(StandIn.NETWORK_ERROR));
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        StandIn.load(context, () -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
        }, () -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(StandIn.NETWORK_ERROR));
        });
    }

    public static void showInterstitial(String placementName) {
        InterstitialListener l = interstitialListener;
        if (!interstitialReady) {
            StandIn.post(() -> { if (l != null) l.onInterstitialAdShowFailed(new IronSourceError("No ads to show")); });
            return;
        }
        interstitialReady = false;
        StandIn.show(() -> { if (l != null) { l.onInterstitialAdOpened(); l.onInterstitialAdShowSucceeded(); } }, null,
                () -> { if (l != null) l.onInterstitialAdClosed(); });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    /** Loading ends in an availability change: true while online, false offline. */
    public static void loadRewardedVideo() {
        StandIn.load(context, () -> setRewardedVideoAvailable(true), () -> setRewardedVideoAvailable(false));
    }

    private static void setRewardedVideoAvailable(boolean available) {
        rewardedVideoAvailable = available;
        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(available);
    }

    public static void showRewardedVideo(String placementName) {
        RewardedVideoListener l = rewardedVideoListener;
        if (!rewardedVideoAvailable) {
            StandIn.post(() -> { if (l != null) l.onRewardedVideoAdShowFailed(new IronSourceError("No ads to show")); });
            return;
        }
        rewardedVideoAvailable = false;
        StandIn.show(() -> { if (l != null) { l.onRewardedVideoAdOpened(); l.onRewardedVideoAdStarted(); l.onRewardedVideoAdEnded(); } },
                () -> { if (l != null) l.onRewardedVideoAdRewarded(new Placement(placementName)); },
                () -> { if (l != null) l.onRewardedVideoAdClosed(); });
    }

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}
}
