/*
 * Exercises the smart-share dialog over FavListActivity, with eight apps registered for plain-text
 * ACTION_SEND. open asks DialogLauncher to show the dialog for post p1 and polls until the
 * fragment tagged smart-share has a dialog whose grid has rows; label reads an item's text through
 * ResourceIds. The test first saves p1 into the app's storage so the shared text can be built. It
 * then checks the first six targets, the More button revealing all eight, the intent fired for a
 * tapped app, and that app moving to the front on the next open.
 */
package com.evmevo.android.fact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evmevo.android.fact.component.fav_list.ui.FavListActivity;
import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;
import com.evmevo.android.fact.model.api.ApiPostList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.AppController;
import unnamed.DialogLauncher;
import unnamed.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private FavListActivity activity;

    private GridView open() throws Exception {
        new DialogLauncher(activity).showSmartShareDialog("p1");
        // A one-element array lets the lambda hand back the fragment it found, since a captured
        // local must be effectively final.
        final ShareActionDialogFragment[] f = new ShareActionDialogFragment[1];
        TestSupport.waitFor("share targets", () -> {
            f[0] = (ShareActionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("smart-share");
            // All three must hold on each poll: the fragment exists, its dialog exists, and the
            // grid has laid out at least one row.
            return f[0] != null && f[0].getDialog() != null
                    && ((GridView) f[0].getDialog().findViewById(R.id.grid)).getChildCount() > 0;
        });
        return (GridView) f[0].getDialog().findViewById(R.id.grid);
    }

    private static String label(GridView grid, int position) {
        // getChildAt indexes the grid's laid-out child views, not adapter positions, so only items
        // that have views can be read.
        return ((TextView) grid.getChildAt(position).findViewById(ResourceIds.ss_action_item_text)).getText().toString();
    }

    @Test
    public void listsSixThenAllLaunchesTheTappedAppAndListsItFirstNextTime() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Eight apps, two more than the six the grid first shows, so More has something to reveal.
        for (int i = 0; i < 8; i++) {
            ComponentName send = new ComponentName("org.app" + i, "org.app" + i + ".Send");
            // The returned ActivityInfo's nonLocalizedLabel is the name the grid shows, App 0 to
            // App 7.
            pm.addActivityIfNotPresent(send).nonLocalizedLabel = "App " + i;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            // CATEGORY_DEFAULT is needed for an activity to match an intent started with
            // startActivity, so without it the app could not be launched.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataType("text/plain");
            pm.addIntentFilterForActivity(send, filter);
        }
        ActivityController<FavListActivity> controller = Robolectric.buildActivity(FavListActivity.class).setup();
        activity = controller.get();
        try {
            AppController.getInstance().getStorage().savePosts("l1", new Gson().fromJson(
                    "{posts:[{post_key:'p1',title:'A cat',url:'http://x/p1',type:'photo'}]}", ApiPostList.class));

            final GridView grid = open();
            View more = ((View) grid.getParent()).findViewById(R.id.smart_share_more);
            // Six entries on first open, in registration order App 0 to App 5.
            assertEquals(6, grid.getAdapter().getCount());
            for (int i = 0; i < 6; i++) {
                assertEquals("App " + i, label(grid, i));
            }
            assertEquals(View.VISIBLE, more.getVisibility());

            more.performClick();
            // After More the grid is refilled, so the wait is on laid-out children reaching 8.
            TestSupport.waitFor("all targets", () -> grid.getChildCount() == 8);
            assertEquals("App 7", label(grid, 7));
            assertEquals(View.GONE, more.getVisibility());

            // Taps position 4, which is App 4 given the order checked above.
            grid.performItemClick(grid.getChildAt(4), 4, 0);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName("org.app4", "org.app4.Send"), started.getComponent());
            assertEquals(Intent.ACTION_SEND, started.getAction());
            assertEquals("A cat http://x/p1", started.getStringExtra(Intent.EXTRA_TEXT));
            // The dialog goes away after the launch; the fragment must be gone before open can
            // find a fresh one by tag.
            TestSupport.waitFor("dismissed", () -> activity.getSupportFragmentManager().findFragmentByTag("smart-share") == null);

            GridView next = open();
            // The tapped app now leads and the rest keep their order, so App 0 moves to second
            // place.
            assertEquals("App 4", label(next, 0));
            assertEquals("App 0", label(next, 1));
        } finally {
            // Runs even when an assertion fails, so the activity never outlives the test.
            controller.pause().stop().destroy();
        }
    }
}
