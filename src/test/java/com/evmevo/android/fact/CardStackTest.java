/*
 * Drives MainActivity under Robolectric against a local API server started for each test. Helpers
 * read the top card through TinderView's static accessors, send raw touch events, and advance the
 * main looper by hand. Each test starts once "a1" is on top and ends with the activity torn down
 * and the server stopped. Saved posts are read back from the app's storage under the "__fav__"
 * list.
 */
package com.evmevo.android.fact;

import static com.evmevo.android.fact.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evmevo.android.fact.component.fav_list.ui.FavListActivity;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.evmevo.android.fact.ui.activity.ImageOverlayActivity;
import com.evmevo.android.fact.ui.activity.MainActivity;
import com.evmevo.android.fact.ui.fragment.PostListFragment;
import com.evmevo.android.fact.ui.tinderview.TinderView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import unnamed.AppController;
import unnamed.PostListItem;

/** A new user's card stack: MainActivity against the stand-in API server, first list "animals". */
@RunWith(RobolectricTestRunner.class)
public class CardStackTest {
    private ApiServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts before the activity is built, so it is already serving when the
        // activity loads its first list.
        server = TestSupport.startServer();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Loading is asynchronous, so no test begins until the top card's key is "a1".
        waitFor("the first list's cards", () -> "a1".equals(topKey()));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    private TinderView tv() {
        return (TinderView) activity.findViewById(R.id.tinder_view);
    }

    private String topKey() {
        TinderView tv = tv();
        // Returns null when the stack view is absent or holds no cards; otherwise it returns
        // adapter item 0, which these tests treat as the top card.
        return tv == null || tv.getChildCount() == 0 ? null
                : ((PostListItem) TinderView.getAdapterOf(tv).getItem(0)).getPostKey();
    }

    private static void idle(long millis) {
        // Runs every main-looper task due within the given time, so long-press timers and card
        // animations fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(int action, float x) {
        // Every event lands at y=200; both the down time and the event time are "now", and x=160
        // is the starting point that press and drag use.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 200, 0);
        tv().dispatchTouchEvent(e);
        e.recycle();
    }

    /** Presses the top card for the given time, then returns what it started. */
    private Intent press(long millis) {
        touch(MotionEvent.ACTION_DOWN, 160);
        idle(millis);
        touch(MotionEvent.ACTION_UP, 160);
        // Idling once more lets the click posted on ACTION_UP run before the started activity is
        // read; null means nothing was started.
        idle(0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags the top card by dx and lets go; returns the card after its throw or return. */
    private View drag(float dx) {
        // The card is taken before the drag because a thrown card leaves the stack and is no
        // longer the top view.
        View card = TinderView.getTopViewOf(tv());
        touch(MotionEvent.ACTION_DOWN, 160);
        // The halfway move gives the gesture an intermediate position before it reaches 160 + dx.
        touch(MotionEvent.ACTION_MOVE, 160 + dx / 2);
        touch(MotionEvent.ACTION_MOVE, 160 + dx);
        touch(MotionEvent.ACTION_UP, 160 + dx);
        // 700 ms lets the throw or the return settle before the card is inspected.
        idle(700);
        return card;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The skip tutorial in the left-swipe test is answered through this same "save-tutorial" tag.
     */
    private void answer(int button) {
        ((AlertDialog) dialog("save-tutorial").getDialog()).getButton(button).performClick();
        idle(500);
    }

    private static List<PostListItem> favourites() {
        return AppController.getInstance().getStorage().getListItems("__fav__");
    }

    @Test
    public void listShowsItsFirstCardsWithTheirImages() throws Exception {
        // Four cards from the first list are in the stack at once.
        assertEquals(4, tv().getChildCount());
        ImageView image = (ImageView) TinderView.getTopViewOf(tv()).findViewById(R.id.item_image);
        String url = server.baseUrl() + "images/red.png";
        // The drawable's bitmap must be one the image loader cached for red.png's URL, which shows
        // the image came from the server through the loader.
        waitFor("the top card's image from the server", () -> MemoryCacheUtils.findCachedBitmapsForImageUri(url,
                ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) image.getDrawable()).getBitmap()));
        ((PostListItem) TinderView.getAdapterOf(tv()).getItem(0)).getPost().setImageUrl(null);
        // Rebinding position 0 into the same top view with no image URL must clear the old bitmap,
        // so a reused card shows nothing stale.
        TinderView.getAdapterOf(tv()).getView(0, TinderView.getTopViewOf(tv()), null);
        assertNull("a reused card keeps no image of another post", ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        // A list named "none" yields no cards, so the empty view becomes visible.
        activity.replaceMainFragment(PostListFragment.newInstance("none"), null);
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void swipeRightAsksTheSaveTutorialOnceThenSavesThenTheVideoPlays() throws Exception {
        // A 40 px drag is too short for a throw: the card returns to 0 and no tutorial appears.
        View card = drag(40);
        assertEquals(0, card.getTranslationX(), 0.01);
        assertNull(dialog("save-tutorial"));

        card = drag(200);
        // A 200 px drag throws the card to twice the stack width and detaches it, and the first
        // right throw asks the save tutorial.
        assertEquals(2 * tv().getWidth(), card.getTranslationX(), 0.01);
        assertNull(card.getParent());
        // Declining puts the same card back on top at rest and saves nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(card, TinderView.getTopViewOf(tv()));
        assertEquals(0, card.getTranslationX(), 0.01);
        assertTrue(favourites().isEmpty());

        drag(200);
        // Accepting saves "a1" and brings "a2" to the top.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("a1", favourites().get(0).getPostKey());
        assertEquals("a2", topKey());

        drag(200);
        // After one answer the tutorial is not asked again: this swipe saves "a2" directly, and
        // "a3" comes up.
        assertNull(dialog("save-tutorial"));
        assertEquals(2, favourites().size());
        assertEquals("a3", topKey());
        ActivityController<FavListActivity> fav = Robolectric.buildActivity(FavListActivity.class).setup();
        GridView grid = (GridView) fav.get().findViewById(R.id.fav_grid);
        // Both saved posts appear as grid tiles whose images have loaded as bitmaps.
        waitFor("the saved posts' tiles with their images", () -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) grid.getChildAt(1)).getDrawable() instanceof BitmapDrawable);
        fav.pause().stop().destroy();

        PackageInfo service = new PackageInfo();
        service.packageName = "com.google.android.youtube";
        // With the YouTube package installed, a tap on "a3" starts YoutubeActivity with start_time
        // 30.
        shadowOf(activity.getPackageManager()).installPackage(service);
        Intent intent = press(0);
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(30, intent.getIntExtra("start_time", 0));
    }

    @Test
    public void swipeLeftAsksTheSkipTutorialOnceThenSkipsUntilRefresh() throws Exception {
        View card = drag(-200);
        // Left throws go to minus twice the width, and declining the skip tutorial restores "a1"
        // at rest.
        assertEquals(-2 * tv().getWidth(), card.getTranslationX(), 0.01);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("a1", topKey());
        assertEquals(0, card.getTranslationX(), 0.01);

        drag(-200);
        // Accepting skips "a1"; the next left swipe asks nothing and skips "a2", and no skip adds
        // anything to the favourites.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("a2", topKey());
        drag(-200);
        assertNull(dialog("save-tutorial"));
        assertEquals("a3", topKey());
        assertTrue(favourites().isEmpty());

        // Refresh reloads the list from the server and brings the skipped "a1" back on top.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        waitFor("the list from the server again", () -> "a1".equals(topKey()));
    }

    @Test
    public void tapOpensThePhotoAndLongPressShares() {
        // A tap opens the photo overlay for the top post and passes its key as post_id.
        Intent intent = press(0);
        assertEquals(ImageOverlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("a1", intent.getStringExtra("post_id"));

        // Held for 1000 ms, the press starts no activity and shows the smart-share dialog instead.
        assertNull(press(1000));
        assertNotNull(dialog("smart-share"));
    }

    @Test
    public void menuOpensFavouritesAndTheNextList() throws Exception {
        // The favourites menu item starts FavListActivity.
        shadowOf(activity).clickMenuItem(R.id.action_favourites);
        assertEquals(FavListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_next_list);
        // The next list shows "s1" first and moves the action bar navigation to index 1.
        waitFor("the next list's cards", () -> "s1".equals(topKey()));
        assertEquals(1, activity.getSupportActionBar().getSelectedNavigationIndex());
    }
}
