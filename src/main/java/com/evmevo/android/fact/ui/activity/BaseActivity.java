/*
 * Shared base for the app's action-bar screens. onCreate prepares the app controller and a
 * ui-state holder before the superclass runs, then builds the navigator and a banner manager
 * registered as a lifecycle hook, and locks orientation. onStart registers this object with the
 * event bus, so a subclass's @Subscribe methods receive events only between onStart and onStop; it
 * also records install, upgrade and daily-active metrics, starts remote logging and sets up the
 * debug layer. mResumed marks the window between onResume and onPause so subclasses can skip work
 * while in the background. Back-stack and toast helpers round it out.
 */
package com.evmevo.android.fact.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evmevo.android.fact.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppController;
import unnamed.AppInfo;
import unnamed.BannerManager;
import unnamed.EventBus;
import unnamed.Logger2;
import unnamed.Navigator;
import unnamed.ResetDataClickListener;
import unnamed.ScreenPresenterHolder;
import unnamed.ViewUtils;

/**
 * Base activity with basic function enabled
 * 
 */
public class BaseActivity extends com.evmevo.android.lib.lifecycle.LifecycleHookActionBarActivity {

    public AppController appComponent = AppController.getInstance();

    private BannerManager mBannerManager;
    private Navigator mNavHelper;

    private static final boolean DEBUG_LIFECYCLE = false;

    private static final String TAG = "BaseActivity";    

    private ScreenPresenterHolder mUiState;

    /**
     * Runs on every onStart, but each metric is logged at most once: install or upgrade once per
     * version code, daily-active once per calendar day.
     */
    private void basicMetrics() {
        // Install
        AppInfo appInfo = appComponent.getAppInfo();
        int savedVersionCode = appComponent.getUserPrefs().getSavedVersionCode();
        if (savedVersionCode != appInfo.versionCode) {
            // A saved code of -1 is read as never saved, so it counts as a new install; any other
            // mismatch counts as an upgrade.
            if (savedVersionCode == -1) {
                // First time install
                Logger2.logInstall("NEW");
            } else {
                // It's an upgrade
                Logger2.logInstall("UPGRADE");
            }

            // Saving only after logging means the next start finds equal codes and logs nothing.
            appComponent.getUserPrefs().saveVersion(appInfo.versionName, appInfo.versionCode);
        }

        // Check for daily active
        String savedDate = appComponent.getUserPrefs().getSavedDate();
        // A fixed English locale keeps the digits plain so the stored string compares equal
        // whatever the device locale.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // A missing saved date also fails this equals check, so the very first start counts as
        // daily active.
        if (!currentDate.equals(savedDate)) {
            appComponent.getUserPrefs().setSavedDate(currentDate);
            Logger2.logDailyActive();
        }
    }

    /**
     * @return this activity
     */
    public BaseActivity getActivity() {
        return this;
    }

    public BannerManager getBannerManager() {
        return mBannerManager;
    }

    public Navigator getNavHelper() {
        return mNavHelper;
    }

    /**
     * Return the ui state holder for this screen.
     */
    public ScreenPresenterHolder getUiState() {
        return mUiState;
    }

    public boolean isActivityResumed() {
        return mResumed;
    }

    /**
     * Portrait is checked first in onCreate, so an override of this only takes effect when
     * lockPortrait returns false.
     */
    public boolean lockLandscape() {
        return false;
    }

    public boolean lockPortrait() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate so the controller is ready before any superclass code runs.
        Context context = getApplicationContext();
        appComponent.initialize(context);

        // MUST HERE TO INIT FIRST
        mUiState = new ScreenPresenterHolder();

        super.onCreate(savedInstanceState);

        // The banner manager is added as a hook so it receives the lifecycle callbacks the base
        // class dispatches.
        mNavHelper = new Navigator(this);
        mBannerManager = new BannerManager();
        addLifecycleHook(mBannerManager);

        // Lock screen orientation
        if (lockPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else if (lockLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // The bundle is null only on a fresh creation, not on recreation after rotation, so each
        // launch is logged once.
        if (savedInstanceState == null) {
            // First launch.
            String launchType = "-";

            Logger2.logLaunch(launchType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Regardless of anything, clear the cache
        appComponent.getImageCache().clear();

    }

    public boolean mResumed = false;

    @Override
    public void onPause() {
        super.onPause();

        mResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        mResumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger2.trackStart(this);
        EventBus.register(this);

        basicMetrics();

        appComponent.getRemoteLogger().start();

        initDebugLayer();
    }

    private void initDebugLayer() {
        // Layouts without a debugLayer view skip this entirely.
        TextView debugLayer = ViewUtils.findTextView(this, R.id.debugLayer);

        if (debugLayer == null) {
            return;
        }

        String debugText = "";

        // An empty text hides the layer; a non-empty one shows it, and a tap goes to
        // ResetDataClickListener.
        if (TextUtils.isEmpty(debugText)) {
            debugLayer.setVisibility(View.GONE);
        } else {
            debugLayer.setText(debugText);
            debugLayer.setVisibility(View.VISIBLE);
            debugLayer.setOnClickListener(new ResetDataClickListener(this));
        }
    }
    
    @Override
    public void onStop() {
        super.onStop();

        Logger2.trackStop(this);
        EventBus.unregister(this);

        appComponent.getRemoteLogger().stop();
    }

    protected void popAllFragments() {
        // Pop the whole back stack
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected void popMainStack() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * A null tag leaves the transaction off the back stack, so Back exits rather than returning to
     * the previous fragment; a non-null tag names the entry it adds.
     */
    public void replaceMainFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        if (tag != null) {
            ft.addToBackStack(tag);
        }
        
        ft.commit();
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
