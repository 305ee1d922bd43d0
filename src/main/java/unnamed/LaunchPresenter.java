/*
 * Keeps nothing from the saved state; its only work is running a LoggerFlushCallback each time the
 * screen stops.
 */
package unnamed;

import android.os.Bundle;

import com.evmevo.android.lib.lifecycle.LifecycleHook;

/**
 * Hook of the launch screens (added after their onCreate ran): flushes the analytics when the
 * screen stops.
 */
public class LaunchPresenter extends LifecycleHook {
    private final Runnable flushCallback = new LoggerFlushCallback();

    public LaunchPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void onStop() {
        flushCallback.run();
    }
}
