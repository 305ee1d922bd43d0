package com.evmevo.android.fact.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import unnamed.AppController;
import unnamed.DeviceUtils;

/**
 * Activity that hides or shows the system bars. mDecorView is set in onCreate, so neither method
 * may run before it.
 */
public class FullScreenActivity extends com.evmevo.android.lib.lifecycle.LifecycleHookFragmentActivity {
    
    private AppController app = AppController.getInstance();
    

    View mDecorView;
    
    
    // Note that system bars will only be "visible" if none of the
    // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
    
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void hideSystemUI() {
        // Where DeviceUtils reports no support, the call does nothing.
        if (DeviceUtils.supportsSystemUi()) {
            // With IMMERSIVE plus HIDE_NAVIGATION, the bars stay hidden while the user interacts,
            // until an edge swipe.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    // Hide nav bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    // Hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onCreate(Bundle savedInstanceState) {
        Context context = getApplicationContext();
        // Initialized before super.onCreate for the same reason as in BaseActivity.
        app.initialize(context);
        
        super.onCreate(savedInstanceState);

        mDecorView = getWindow().getDecorView();
        
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void showSystemUI() {
        if (DeviceUtils.supportsSystemUi()) {
            // The layout flags are kept, so content keeps its size when the bars return. Only the
            // hide flags are dropped.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}
