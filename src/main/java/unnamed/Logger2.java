/*
 * Static helpers that each write one line under a single Android log tag. Nothing is buffered, so
 * flush writes only a line of its own, and trace is the only one at verbose level.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics logger: every event goes to the Android log.
 */
public class Logger2 {
    private static final String TAG = "Logger2";

    public static void logEvent(String name, Map<String, Object> params) {
        // The map prints through its own toString, so key order follows the map's implementation.
        Log.d(TAG, name + " " + params);
    }

    public static void logEvent(String name, String value) {
        Log.d(TAG, name + " " + value);
    }

    public static void logException(String where, Exception e) {
        // Warning level with the throwable attached, so the stack trace shows in logcat.
        Log.w(TAG, where, e);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void trace(String method, String caller) {
        // The caller is written before the method name.
        Log.v(TAG, caller + " " + method);
    }

    public static void logInstall(String type) {
        Log.d(TAG, "install " + type);
    }

    public static void logDailyActive() {
        Log.d(TAG, "daily active");
    }

    public static void logLaunch(String type) {
        Log.d(TAG, "launch " + type);
    }

    public static void logOpenPost(String postKey) {
        Log.d(TAG, "open post " + postKey);
    }

    public static void logShare(String postKey, String via) {
        Log.d(TAG, "share " + postKey + " " + via);
    }

    public static void trackStart(Activity activity) {
        // Only the simple class name is logged, so activities with the same simple name in
        // different packages read alike.
        Log.d(TAG, "start " + activity.getClass().getSimpleName());
    }

    public static void trackStop(Activity activity) {
        Log.d(TAG, "stop " + activity.getClass().getSimpleName());
    }

    public static void flush() {
        Log.d(TAG, "flush");
    }
}
