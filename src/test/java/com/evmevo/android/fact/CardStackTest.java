package com.evmevo.android.fact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.evmevo.android.fact.model.api.ApiPostList;
import com.evmevo.android.fact.otto.GoFavouriteEvent;
import com.evmevo.android.fact.otto.actionbar.AbRefreshEvent;
import com.evmevo.android.fact.otto.nav.GoNextListEvent;
import com.evmevo.android.fact.ui.activity.ImageOverlayActivity;
import com.evmevo.android.fact.ui.activity.SingleListActivity;
import com.evmevo.android.fact.ui.fragment.PostListFragment;
import com.evmevo.android.fact.ui.tinderview.TinderView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppController;
import unnamed.EventBus;
import unnamed.PostListItem;
import unnamed.Storage;
import unnamed.tq;
import unnamed.ts;

@RunWith(RobolectricTestRunner.class)
public class CardStackTest {
    private static final String POSTS = "{'posts':["
            + "{'post_key':'p1','type':'photo','url':'http://x/p1','image_url':'http://127.0.0.1:9/p1.jpg'},"
            + "{'post_key':'p2','type':'video','url':'http://x/p2','image_url':'http://127.0.0.1:9/p2.jpg',"
            + "'video':{'provider':'youtube','video_id':'vid2','start_seconds':42}},"
            + "{'post_key':'p3','type':'photo','url':'http://x/p3','image_url':'http://127.0.0.1:9/p3.jpg'}]}";

    private ActivityController<SingleListActivity> controller;
    private SingleListActivity activity;
    private Storage storage;

    @Before
    public void setUp() {
        AppController.getInstance().initialize(RuntimeEnvironment.getApplication());
        storage = AppController.getInstance().getStorage();
        storage.savePosts("hot", new Gson().fromJson(POSTS, ApiPostList.class));
        controller = Robolectric.buildActivity(SingleListActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private TinderView show(String listKey) {
        activity.replaceMainFragment(PostListFragment.newInstance(listKey), null);
        idle(0);
        return (TinderView) activity.findViewById(R.id.tinder_view);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View v, int action, float x) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 200, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags the top card by dx and lets go; returns the card after its throw or return. */
    private static View drag(TinderView tv, float dx) {
        View card = TinderView.getTopViewOf(tv);
        touch(tv, MotionEvent.ACTION_DOWN, 160);
        touch(tv, MotionEvent.ACTION_MOVE, 160 + dx / 2);
        touch(tv, MotionEvent.ACTION_MOVE, 160 + dx);
        touch(tv, MotionEvent.ACTION_UP, 160 + dx);
        idle(700);
        return card;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void answer(int button) {
        ((AlertDialog) dialog("save-tutorial").getDialog()).getButton(button).performClick();
        idle(500);
    }

    private static String topKey(TinderView tv) {
        return ((PostListItem) TinderView.getAdapterOf(tv).getItem(0)).getPostKey();
    }

    private List<PostListItem> favourites() {
        return storage.getListItems("__fav__");
    }

    @Test
    public void listShowsItsCardsWithTheirImages() {
        TinderView tv = show("hot");
        assertEquals(3, tv.getChildCount());
        ImageView image = (ImageView) TinderView.getTopViewOf(tv).findViewById(R.id.item_image);
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(image).startsWith("http://127.0.0.1:9/p1.jpg"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        show("none");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void swipeRightAsksTheSaveTutorialOnceThenSaves() {
        TinderView tv = show("hot");
        View card = drag(tv, 40);
        assertEquals(0, card.getTranslationX(), 0.01);
        assertNull(dialog("save-tutorial"));

        card = drag(tv, 200);
        assertEquals(2 * tv.getWidth(), card.getTranslationX(), 0.01);
        assertNull(card.getParent());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(card, TinderView.getTopViewOf(tv));
        assertEquals(0, card.getTranslationX(), 0.01);
        assertTrue(favourites().isEmpty());

        drag(tv, 200);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("p1", favourites().get(0).getPostKey());
        assertEquals("p2", topKey(tv));

        drag(tv, 200);
        assertNull(dialog("save-tutorial"));
        assertEquals(2, favourites().size());
        assertEquals("p3", topKey(tv));
    }

    @Test
    public void swipeLeftAsksTheSkipTutorialOnceThenSkips() {
        TinderView tv = show("hot");
        View card = drag(tv, -200);
        assertEquals(-2 * tv.getWidth(), card.getTranslationX(), 0.01);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("p1", topKey(tv));
        assertEquals(0, card.getTranslationX(), 0.01);

        drag(tv, -200);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("p2", topKey(tv));
        drag(tv, -200);
        assertNull(dialog("save-tutorial"));
        assertEquals("p3", topKey(tv));
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void tapOpensThePostAndLongPressShares() {
        TinderView tv = show("hot");
        touch(tv, MotionEvent.ACTION_DOWN, 160);
        touch(tv, MotionEvent.ACTION_UP, 160);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageOverlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p1", intent.getStringExtra("post_id"));

        touch(tv, MotionEvent.ACTION_DOWN, 160);
        idle(1000);
        touch(tv, MotionEvent.ACTION_UP, 160);
        idle(0);
        assertNotNull(dialog("smart-share"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog("smart-share").dismiss();

        storage.addToList("vid", storage.getPost("p2"));
        tv = show("vid");
        touch(tv, MotionEvent.ACTION_DOWN, 160);
        touch(tv, MotionEvent.ACTION_UP, 160);
        intent = shadowOf(activity).getNextStartedActivity();
        if (tq.a(activity) == ts.SUCCESS) {
            assertEquals(42, intent.getIntExtra("start_time", 0));
            assertEquals("vid2", intent.getStringExtra("youtube_id"));
        } else {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString().contains("vid2"));
        }
    }

    @Test
    public void menuPostsRefreshFavouritesAndNextList() {
        show("hot");
        Events events = new Events();
        EventBus.register(events);
        try {
            assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh));
            shadowOf(activity).clickMenuItem(R.id.action_refresh);
            shadowOf(activity).clickMenuItem(R.id.action_favourites);
            shadowOf(activity).clickMenuItem(R.id.action_next_list);
        } finally {
            EventBus.unregister(events);
        }
        assertEquals(3, events.seen.size());
        assertTrue(events.seen.get(0) instanceof AbRefreshEvent);
        assertTrue(events.seen.get(1) instanceof GoFavouriteEvent);
        assertTrue(events.seen.get(2) instanceof GoNextListEvent);
    }

    public static class Events {
        final ArrayList<Object> seen = new ArrayList<>();

        @Subscribe
        public void onRefresh(AbRefreshEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void onFavourite(GoFavouriteEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void onNextList(GoNextListEvent e) {
            seen.add(e);
        }
    }
}
