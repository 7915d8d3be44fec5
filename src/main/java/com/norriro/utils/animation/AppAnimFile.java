/*
 * Starts an activity from a view with a launch animation chosen at runtime, and shows a toast when
 * no activity matches the intent. startActivitySafely calls startActivity, which first tries a
 * clip-reveal animation through a reflectively found method, then a scale-up, then a custom enter
 * animation. The first options found are passed as a bundle, or no bundle if none is found. The
 * reflected method lives in a static field that all calls share, and it is cleared after a failed
 * invoke.
 */
package com.norriro.utils.animation;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norriro.utils.AppUtils;
import com.norriro.utils.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AppAnimFile {

    private static Method clipRevealMethod;

    static {
        // Looked up reflectively; stays null where the platform lacks it
        try {
            clipRevealMethod = ActivityOptions.class.getDeclaredMethod("makeClipRevealAnimation",
                    View.class, int.class, int.class, int.class, int.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true once the intent is handed to the context. Returns false when no activity is
     * found or when building the options throws a SecurityException.
     */
    public static boolean startActivitySafely(View v, Intent intent) {
        boolean isStartActivity = true;
        try {
            isStartActivity = startActivity(v, intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(v.getContext(), R.string.application_not_found, Toast.LENGTH_SHORT).show();
            isStartActivity = false;
        }
        return isStartActivity;
    }

    private static boolean startActivity(View v, Intent intent) {
        // Lets the launch work even when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context context = v.getContext();
        Bundle bundle = null;
        try {
            ActivityOptions opts = null;
            if (clipRevealMethod != null) {
                // The reveal starts from the view's whole measured area, measured from its own
                // origin.
                int left = 0, top = 0;
                int width = v.getMeasuredWidth(), height = v.getMeasuredHeight();
                try {
                    opts = (ActivityOptions) clipRevealMethod.invoke(null, v, left, top, width, height);
                } catch (IllegalAccessException e) {
                    // Clearing the shared method sends every later call straight to the fallbacks.
                    clipRevealMethod = null;
                } catch (InvocationTargetException e) {
                    clipRevealMethod = null;
                }
            }
            // Used only when AppUtils reports isLmpOrAbove as false.
            if (opts == null && !AppUtils.INSTANCE.isLmpOrAbove()) {
                opts = ActivityOptions.makeScaleUpAnimation(v, 0, 0,
                        v.getMeasuredWidth(), v.getMeasuredHeight());
                if (opts != null) {
                    bundle = opts.toBundle();
                }
            }
            // Reached only if no options exist yet and isLmpMR1 is true.
            if (opts == null && AppUtils.INSTANCE.isLmpMR1()) {
                opts = ActivityOptions.makeCustomAnimation(context, R.anim.enter_open,
                        R.anim.nooo_anim);
            }
            if (opts != null) {
                bundle = opts.toBundle();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        // A null bundle starts the activity with the default transition.
        context.startActivity(intent, bundle);
        return true;
    }
}
