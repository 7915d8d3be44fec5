/*
 * Stand-in for de.blinkt.openvpn.core.VpnStatus (the OpenVPN for Android client, not served by a registry):
 * hands the connection's state and byte counts to the registered listeners on the main looper.
 */
package de.blinkt.openvpn.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {
    public interface StateListener {
        void updateState(String state, String logMessage);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String lastState = "NOTCONNECTED";
    private static long lastIn, lastOut;

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    public static String getLastState() {
        return lastState;
    }

    public static void updateStateString(String state, String logMessage) {
        lastState = state;
        if (!state.equals("CONNECTED")) lastIn = lastOut = 0;
        main.post(() -> {
            for (StateListener l : stateListeners) l.updateState(state, logMessage);
        });
    }

    /** Totals since the tunnel came up; the listeners get them with the change since the last report. */
    public static void updateByteCount(long in, long out) {
        long diffIn = in - lastIn, diffOut = out - lastOut;
        lastIn = in;
        lastOut = out;
        main.post(() -> {
            for (ByteCountListener l : byteCountListeners) l.updateByteCount(in, out, diffIn, diffOut);
        });
    }
}
