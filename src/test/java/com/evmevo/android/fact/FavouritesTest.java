/*
 * Covers the favourites grid, its overlay pager, its long-press actions and the image overlay
 * activity, using posts written straight into the app's storage. The image loader is rebuilt for
 * each test with a downloader that only records the requested URIs and then fails, so tests check
 * which images were asked for rather than any pixels. Each test waits for the grid to fill, acts
 * through clicks, touches and the smart-share dialog, and checks both the views and storage.
 */
package com.evmevo.android.fact;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.ListView;

import com.evmevo.android.fact.component.fav_list.ui.FavListActivity;
import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;
import com.evmevo.android.fact.model.api.ApiPostList;
import com.evmevo.android.fact.ui.activity.ImageOverlayActivity;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppController;
import unnamed.PostListItem;
import unnamed.Storage;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /** URLs the image pipeline was asked for (nothing is fetched). */
    static final List<String> asked = new CopyOnWriteArrayList<String>();
    Storage storage;

    @Before
    public void setUp() {
        // The loader is a process-wide singleton that keeps its first configuration, so it is
        // destroyed before init takes this one.
        ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(RuntimeEnvironment.getApplication())
                .imageDownloader(new ImageDownloader() {
                    public InputStream getStream(String uri, Object extra) throws IOException {
                        asked.add(uri);
                        // Every fetch fails, so no network is used and only the request itself can
                        // be observed.
                        throw new IOException("offline");
                    }
                }).build());
        asked.clear();
        AppController.getInstance().initialize(RuntimeEnvironment.getApplication());
        storage = AppController.getInstance().getStorage();
        // %1$s repeats the key in every field, so p1 gets the image img/p1.jpg and the thumbnail
        // img/p1_t.jpg.
        String post = "{'post_key':'%1$s','type':'photo','image_url':'http://img/%1$s.jpg','thumbnail_url':'http://img/%1$s_t.jpg'}";
        storage.savePosts("list", new Gson().fromJson("{'posts':[" + String.format(post, "p1") + ","
                + String.format(post, "p2") + "]}", ApiPostList.class));
        // Both posts go into "__fav__", p1 first, and the grid shows that list.
        storage.addToList("__fav__", storage.getPost("p1"));
        storage.addToList("__fav__", storage.getPost("p2"));
    }

    @After
    public void tearDown() {
        ImageLoader.getInstance().destroy();
    }

    static String keyAt(GridView grid, int position) {
        return ((PostListItem) grid.getAdapter().getItem(position)).getPostKey();
    }

    static String currentPage(ViewPager pager) {
        // Reads post_id from the arguments of the fragment the adapter gives for the current page.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getArguments().getString("post_id");
    }

    @Test
    public void favouritesShowSavedPostsAndTheOverlayPager() throws Exception {
        ActivityController<FavListActivity> c = Robolectric.buildActivity(FavListActivity.class).setup();
        FavListActivity a = c.get();
        GridView grid = a.findViewById(R.id.fav_grid);
        ViewPager pager = a.findViewById(R.id.overlay_pager);
        TestSupport.waitFor("thumbnails", () -> grid.getChildCount() == 2);
        // The grid asks for the thumbnail URLs, not the full images.
        assertTrue(asked.contains("http://img/p1_t.jpg") && asked.contains("http://img/p2_t.jpg"));
        assertEquals(View.GONE, pager.getVisibility());

        // The grid order is not assumed: p2's position is read from the adapter, and the other
        // post sits at 1 - p2.
        int p2 = keyAt(grid, 0).equals("p2") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(p2), p2, grid.getItemIdAtPosition(p2));
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals("p2", currentPage(pager));
        // The page asks for the full image URL of its post.
        TestSupport.waitFor("page image", () -> asked.contains("http://img/p2.jpg"));
        // Tapping the page image closes the overlay and leaves the grid showing.
        pager.getChildAt(0).findViewById(R.id.image).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, pager.getVisibility());

        grid.performItemClick(grid.getChildAt(p2), p2, grid.getItemIdAtPosition(p2));
        // Pages follow the grid order, so the other position holds p1.
        pager.setCurrentItem(1 - p2);
        assertEquals("p1", currentPage(pager));

        // The first back closes the open overlay and keeps the activity; only the second back
        // finishes it.
        a.onBackPressed();
        assertEquals(View.GONE, pager.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
    }

    static void longPressAndPick(FavListActivity a, GridView grid, String key, String label) {
        View child = grid.getChildAt(keyAt(grid, 0).equals(key) ? 0 : 1);
        // The touch point is 9 px inside the tile's top-left corner, so it lands on that tile.
        float x = child.getLeft() + 9, y = child.getTop() + 9;
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling past the long-press timeout fires the long press before the matching ACTION_UP
        // arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("smart-share");
        ListView list = ((AlertDialog) f.getDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // The dialog's list items are plain labels; only the item equal to label is clicked.
            if (label.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // Idling lets work posted by the chosen action run before the test inspects the result.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void itemActionsRemoveAndShare() throws Exception {
        ActivityController<FavListActivity> c = Robolectric.buildActivity(FavListActivity.class).setup();
        FavListActivity a = c.get();
        GridView grid = a.findViewById(R.id.fav_grid);
        TestSupport.waitFor("grid", () -> grid.getChildCount() == 2);

        // Removing p1 updates both the grid's adapter and storage, leaving only p2 in each.
        longPressAndPick(a, grid, "p1", "Remove");
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("p2", keyAt(grid, 0));
        List<PostListItem> favs = storage.getListItems("__fav__");
        assertEquals("p2", favs.get(0).getPostKey());
        assertEquals(1, favs.size());

        longPressAndPick(a, grid, "p2", "Share");
        // After Share, the fragment under the smart-share tag is a ShareActionDialogFragment for
        // p2, and its dialog is showing.
        ShareActionDialogFragment share = (ShareActionDialogFragment) a.getSupportFragmentManager().findFragmentByTag("smart-share");
        assertEquals("p2", share.getArguments().getString("post_id"));
        assertTrue(share.getDialog().isShowing());
        c.pause().stop().destroy();
    }

    @Test
    public void imageOverlayShowsThePostsImageAndClosesOnTap() throws Exception {
        // The overlay activity takes the post key as post_id and asks for that post's full image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageOverlayActivity.class).putExtra("post_id", "p1");
        ActivityController<ImageOverlayActivity> c = Robolectric.buildActivity(ImageOverlayActivity.class, intent).setup();
        TestSupport.waitFor("image", () -> asked.contains("http://img/p1.jpg"));
        // A single tap on the image finishes the activity.
        c.get().findViewById(R.id.image).performClick();
        assertTrue(c.get().isFinishing());
        c.pause().stop().destroy();
    }
}
