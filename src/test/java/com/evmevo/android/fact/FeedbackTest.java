/*
 * Drives FeedbackActivity under Robolectric. open builds the activity from an intent carrying a
 * feedback type and a fixed rating, runs setup and drains the main looper, and close takes it down
 * again. titleFollowsType opens it twice, with types "2" and "1", and checks the action-bar title
 * each time. The post test starts the local ApiServer first so the send has a target. It then
 * changes the message text, reads the Post action's enabled state from the rendered action bar,
 * taps Post and checks the one form the server recorded.
 */
package com.evmevo.android.fact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;

import java.util.ArrayList;
import java.util.Map;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private ActivityController<FeedbackActivity> open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        intent.putExtra("feedback_type", type);
        // The post test expects this rating back as the string "4" in the sent form.
        intent.putExtra("rating", 4);
        ActivityController<FeedbackActivity> c = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        // Runs whatever setup posted to the main looper, so the screen has settled before a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static void close(ActivityController<FeedbackActivity> c) {
        // Takes the activity down in lifecycle order, so nothing it started stays live into the
        // next open.
        c.pause().stop().destroy();
    }

    @Test
    public void titleFollowsType() {
        ActivityController<FeedbackActivity> c = open("2");
        assertEquals("Report a problem", c.get().getActionBar().getTitle().toString());
        close(c);
        c = open("1");
        assertEquals("Send a suggestion", c.get().getActionBar().getTitle().toString());
        close(c);
    }

    @Test
    public void postFollowsTheMessageAndSendsIt() throws Exception {
        ApiServer server = TestSupport.startServer();
        // opened from the drop-down's Feedback row: no type
        ActivityController<FeedbackActivity> c = open(null);
        final FeedbackActivity a = c.get();
        assertFalse(postEnabled(a));
        EditText message = (EditText) a.findViewById(R.id.feedback_message);
        // The test expects blanks alone not to count as a message, so Post must stay disabled.
        message.setText("  ");
        // Drains the looper so the rebuilt action bar reflects the new text before postEnabled
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(postEnabled(a));

        message.setText("Cards load slowly");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(postEnabled(a));
        shadowOf(a).clickMenuItem(R.id.action_post);
        // Closing the screen is taken as the sign that the post was answered, and only then is the
        // server's record read.
        TestSupport.waitFor("the screen to close", () -> a.isFinishing());
        assertEquals(1, server.feedback().size());
        Map<String, String> sent = server.feedback().get(0);
        assertEquals("Cards load slowly", sent.get("message"));
        // A null feedback_type must reach the server as an empty type field, not as the text
        // "null".
        assertEquals("", sent.get("type"));
        assertEquals("4", sent.get("rating"));
        close(c);
        server.stop();
    }

    private static boolean postEnabled(FeedbackActivity a) {
        // the Post action as the action bar shows it, rebuilt after each invalidation
        ArrayList<View> found = new ArrayList<>();
        // The match is on contained text, ignoring case, so any other view whose text contains
        // "post" would also be found and trip the size check below.
        a.getWindow().getDecorView().findViewsWithText(found, "Post", View.FIND_VIEWS_WITH_TEXT);
        // None or more than one match fails here, before isEnabled is read.
        assertEquals(1, found.size());
        return found.get(0).isEnabled();
    }
}
