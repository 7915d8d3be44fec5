/*
 * Shared plumbing of the ad SDK stand-ins in stubs/ (not an SDK itself): the connectivity check that
 * decides whether a load succeeds, posting callbacks to the main looper, and the placeholder box.
 */
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandIn {
    public static final String NETWORK_ERROR = "Network error: no connection";
    private static Context appContext;

    private StandIn() {}

    /** Online as the app's AppCheckNetwork reads it: an active network that is available and connected. */
    public static boolean online(Context context) {
        if (context != null) appContext = context.getApplicationContext();
        if (appContext == null) return false;
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable() && info.isConnected();
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A load: connectivity is read now, the outcome is posted to the main looper. */
    public static void load(Context context, Runnable onLoaded, Runnable onFailed) {
        boolean ok = online(context);
        post(ok ? onLoaded : onFailed);
    }

    /** A full-screen show, posted: shown, then the reward (if any), then dismissed. */
    public static void show(Runnable shown, Runnable reward, Runnable dismissed) {
        post(() -> {
            shown.run();
            if (reward != null) reward.run();
            dismissed.run();
        });
    }

    /** A plain grey box with the word "Ad", full width and heightDp tall (0: as tall as its parent). */
    public static TextView box(Context context, int heightDp) {
        TextView t = new TextView(context);
        t.setText("Ad");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        t.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        int h = heightDp <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (heightDp * context.getResources().getDisplayMetrics().density);
        t.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        return t;
    }

    /** Fills a view group with the placeholder box, replacing what it held. */
    public static void fill(ViewGroup group, int heightDp) {
        group.removeAllViews();
        group.addView(box(group.getContext(), heightDp));
    }
}
