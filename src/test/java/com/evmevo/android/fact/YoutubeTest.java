/*
 * Checks how the app opens YouTube videos and how YoutubeActivity drives the player. openYoutube
 * asks FavListActivity's nav helper to open video vid42 at 90 seconds for a post URL, and returns
 * the intent it started. With the YouTube package installed, that intent goes to YoutubeActivity.
 * Its player starts at 90000 ms, resumes after recreation at the position reached, and on a player
 * error offers the post in a browser. Without the package the intent is a plain watch URL, and
 * YoutubeActivity started without extras just finishes.
 */
package com.evmevo.android.fact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evmevo.android.fact.component.fav_list.ui.FavListActivity;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.google.android.youtube.player.YouTubePlayerSupportFragment.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {
    private Intent openYoutube() {
        ActivityController<FavListActivity> fav = Robolectric.buildActivity(FavListActivity.class).setup();
        fav.get().getNavHelper().openYoutube("http://example.com/post/1", "vid42", 90);
        Intent started = shadowOf(fav.get()).getNextStartedActivity();
        fav.pause().stop().destroy();
        return started;
    }

    @Test
    public void playsFromStartTimeAndResumesAfterRecreation() {
        // Installing a package with this name is what makes the availability check answer SUCCESS.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(service);
        Intent intent = openYoutube();
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<YoutubeActivity> yt = Robolectric.buildActivity(YoutubeActivity.class, intent).setup();
        Player player = (Player) yt.get().mYoutubePlayer;
        assertEquals("vid42", player.videoId);
        // The 90 seconds given to openYoutube become 90 × 1000 = 90000 ms.
        assertEquals(90000, player.startTimeMs);

        // Idling for 5 s moves SystemClock, from which the player counts its position: about 90000
        // + 5000 = 95000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        YoutubeActivity first = yt.get();
        yt.recreate();
        // Recreation destroys the old fragment, which releases the old player.
        assertTrue(player.released);
        // The position saved on the way down is at least 95000, since the clock moved 5 s past the
        // 90000 start.
        assertTrue(first.mLastPlayingTime >= 95000);
        Player resumed = (Player) yt.get().mYoutubePlayer;
        assertEquals("vid42", resumed.videoId);
        // The new player must start where the old one stopped.
        assertEquals(first.mLastPlayingTime, resumed.startTimeMs);

        // The error must bring up a dialog whose positive button opens the post URL and finishes
        // the screen.
        resumed.reportError("NOT_PLAYABLE");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(yt.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.com/post/1", browser.getDataString());
        assertTrue(yt.get().isFinishing());
        yt.pause().stop().destroy();
    }

    @Test
    public void withoutServiceOrVideoFallsBack() {
        Intent intent = openYoutube();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid42", intent.getDataString());

        // An intent with no video extras: the activity finishes at once and never gets a player.
        ActivityController<YoutubeActivity> yt = Robolectric.buildActivity(YoutubeActivity.class, new Intent()).setup();
        assertTrue(yt.get().isFinishing());
        assertNull(yt.get().mYoutubePlayer);
        yt.pause().stop().destroy();
    }
}
