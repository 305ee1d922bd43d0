/*
 * Lifecycle hook whose onResume and onPause only write debug log lines; a screen that adds it
 * shows nothing extra.
 */
package unnamed;

import android.util.Log;

import com.evmevo.android.lib.lifecycle.LifecycleHook;

/**
 * Stand-in for the ad banner manager: there is no ad service, so it shows no banner and only
 * logs the screen's lifecycle.
 */
public class BannerManager extends LifecycleHook {
    @Override
    public void onResume() {
        Log.d("BannerManager", "resume: no banner");
    }

    @Override
    public void onPause() {
        Log.d("BannerManager", "pause");
    }
}
