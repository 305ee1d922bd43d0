/*
 * Every call becomes one debug line under its own tag, with subscribe and list events carrying the
 * given key; nothing is sent anywhere or kept.
 */
package unnamed;

import android.util.Log;

/**
 * Stand-in for the remote event logger: it records what it is told in the Android log.
 */
public class RemoteLogger {
    private void record(String entry) {
        Log.d("RemoteLogger", entry);
    }

    public void start() {
        record("start");
    }

    public void stop() {
        record("stop");
    }

    public void subscribe(String key) {
        record("subscribe " + key);
    }

    public void unsubscribe(String key) {
        record("unsubscribe " + key);
    }

    public void logListStart(String key) {
        record("listStart " + key);
    }

    public void logListStop(String key) {
        record("listStop " + key);
    }
}
