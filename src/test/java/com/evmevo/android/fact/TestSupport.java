/*
 * Helpers shared by the tests: waitFor polls a condition while pumping the main looper, and
 * startServer brings up the local ApiServer and points the app's prefs at it.
 */
package com.evmevo.android.fact;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import apiserver.ApiServer;
import unnamed.AppController;

/**
 * Waits for work that the app does on background threads and then hands to the main thread.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Idles the main looper until the condition holds; fails after ten seconds.
     */
    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // A wall-clock deadline, so the ten seconds include time spent waiting on real background
        // threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs what background work handed to the main thread, so the condition
            // sees its effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // The pause gives background threads time to progress before the next poll.
            Thread.sleep(20);
        }
    }

    /**
     * Starts the stand-in API server on a free port and points the app at it; stop it at the end.
     */
    public static ApiServer startServer() throws IOException {
        // Port 0 lets the system pick a free port, which baseUrl reads back.
        ApiServer server = ApiServer.start(0);
        AppController.getInstance().initialize(RuntimeEnvironment.getApplication());
        // The base URL is set before any screen starts, so the first request goes to this server.
        AppController.getInstance().getUserPrefs().setOption("api_base_url", server.baseUrl());
        return server;
    }
}
