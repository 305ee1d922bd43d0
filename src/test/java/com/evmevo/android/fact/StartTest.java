/*
 * Covers MainActivity's startup against the local ApiServer, and SingleListActivity's first list
 * and store link. shownList reads the listId argument of the PostListFragment in the content
 * frame; logged counts Logger2 lines with an exact message, which is how metrics are checked.
 * firstStartPickRefreshRecreation is one story run in order: first start, pick, feedback row,
 * recreation, two refreshes, then upgrade and new day. Each step relies on the state the last one
 * left. Every wait goes through waitFor because lists arrive from background requests.
 */
package com.evmevo.android.fact;

import static com.evmevo.android.fact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;
import com.evmevo.android.fact.otto.actionbar.AbRefreshEvent;
import com.evmevo.android.fact.ui.activity.MainActivity;
import com.evmevo.android.fact.ui.activity.SingleListActivity;
import com.evmevo.android.fact.ui.fragment.PostListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import unnamed.AppController;
import unnamed.EventBus;
import unnamed.LoginController;
import unnamed.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String shownList(FragmentActivity activity) {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Any other fragment, or none, gives null, so a wait against a list key keeps polling
        // while the frame is empty or changing.
        return f instanceof PostListFragment ? f.getArguments().getString("listId") : null;
    }

    private static int logged(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Logger2")) {
            // Exact equality: a message with extra text is not counted.
            n += item.msg.equals(message) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void firstStartPickRefreshRecreation() throws Exception {
        ApiServer server = TestSupport.startServer();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity first = controller.get();
        waitFor("the first list", () -> "animals".equals(shownList(first)));
        UserPrefs prefs = AppController.getInstance().getUserPrefs();
        // The first start must have saved a guest token; list requests need one, since the server
        // answers 401 to tokens it did not issue.
        assertNotNull(prefs.getOption("guest_token"));
        assertTrue(new LoginController().isGuest());
        // Four rows: three lists from the server plus Feedback at index 3. After recreation the
        // view model alone holds 3.
        assertEquals(4, first.mAvailableListAdapter.getCount());
        assertEquals("Space", first.mAvailableListViewModel.getItem(1).getTitle());
        assertEquals("Feedback", ((TextView) first.mAvailableListAdapter.getView(3, null, null)).getText().toString());
        // Once each on a first start; the same counts are checked after recreation to show nothing
        // is logged twice.
        assertEquals(1, logged("install NEW"));
        assertEquals(1, logged("daily active"));

        // Index 1 is the Space list, whose key is space.
        first.getSupportActionBar().setSelectedNavigationItem(1);
        waitFor("the picked list", () -> "space".equals(shownList(first)));

        // The Feedback row opens the feedback screen and leaves the picked list shown.
        first.getSupportActionBar().setSelectedNavigationItem(3);
        // Peeking leaves the intent queued for the getNextStartedActivity call below.
        waitFor("the feedback screen", () -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The test expects the selection back at 1, so choosing Feedback does not change the pick.
        assertEquals(1, first.getSupportActionBar().getSelectedNavigationIndex());
        assertEquals("space", shownList(first));

        // Recreation keeps the pick; metrics are not logged again. Robolectric's spinner would tell
        // the restored position to the listener before any list is loaded; a device does not.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        controller.recreate();
        // Cleared right after, so only this recreation uses the real spinner selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        final MainActivity second = controller.get();
        // Three lists in the view model (the adapter adds Feedback), with the pick restored as
        // space.
        waitFor("the pick after recreation", () -> second.mAvailableListViewModel.getCount() == 3
                && "space".equals(shownList(second)));
        assertEquals(1, logged("install NEW"));
        assertEquals(1, logged("daily active"));

        // Refresh reloads from the server and keeps the pick.
        server.removeList("food");
        EventBus.post(new AbRefreshEvent());
        // With food removed, two lists remain, so the wait is on a count of 2.
        waitFor("the refreshed lists", () -> second.mAvailableListViewModel.getCount() == 2);
        assertEquals("space", shownList(second));
        // No toast yet, because the picked list survived the refresh.
        assertNull(ShadowToast.getLatestToast());

        // The picked list vanished: the first list with a toast.
        server.removeList("space");
        // With space gone, the first remaining list, animals, must take its place.
        EventBus.post(new AbRefreshEvent());
        waitFor("the fallback", () -> "animals".equals(shownList(second)));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_current_list_not_available),
                ShadowToast.getTextOfLatestToast());

        // An upgrade and a new day are logged once each.
        prefs.saveVersion("0.9", 0);
        // An older saved version and a past saved date make the next restart look like an upgrade
        // on a new day.
        prefs.setSavedDate("2000-01-01");
        controller.pause().stop().restart().resume();
        // A second restart sees what the first saved, so the upgrade stays at 1 and daily active
        // goes from 1 to 2, not 3.
        controller.pause().stop().restart().resume();
        assertEquals(1, logged("install UPGRADE"));
        assertEquals(VoteAppApplication.versionCode, prefs.getSavedVersionCode());
        assertEquals(2, logged("daily active"));

        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void singleListShowsFirstListAndOpensStore() throws Exception {
        ApiServer server = TestSupport.startServer();
        ActivityController<SingleListActivity> controller = Robolectric.buildActivity(SingleListActivity.class).setup();
        final SingleListActivity activity = controller.get();
        waitFor("the first list", () -> "animals".equals(shownList(activity)));

        activity.getNavHelper().openPlayStore();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.evmevo.android.fact", intent.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.getNavHelper().openPlayStore();
        assertEquals(activity.getString(R.string.toast_error_open_store), ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        server.stop();
    }
}
