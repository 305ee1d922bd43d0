/*
 * Runs the app's main screen end to end under Robolectric with native graphics and reports what a
 * user would first see. The test starts the API server from TestSupport and builds MainActivity
 * through its full setup lifecycle. It then polls until the topmost card in the TinderView holds a
 * loaded image. Only after that does it list the action-bar drop-down entries, print the visible
 * view tree and render the decor view to target/start.png, so the printout and the picture show
 * the same settled state. The activity is torn down before the server is stopped.
 */
package com.evmevo.android.fact;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.fact.ui.activity.MainActivity;
import com.evmevo.android.fact.ui.tinderview.TinderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * The start: the host's part under Robolectric. Starts the API server stand-in on a free port,
 * launches MainActivity as a new user would, prints what the screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Started first so that it is already listening when the activity is created below.
        ApiServer server = TestSupport.startServer();
        System.out.println("API server: " + server.baseUrl());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        final View root = activity.getWindow().getDecorView();
        // The last child is taken as the top card. The wait ends only when that child's ImageView
        // has a real bitmap, not merely when cards exist.
        TestSupport.waitFor("the first card's image", () -> {
            TinderView cards = find(root, TinderView.class);
            return cards != null && cards.getChildCount() > 0
                    && hasImage(find(cards.getChildAt(cards.getChildCount() - 1), ImageView.class));
        });

        System.out.println("Drop-down:");
        // Each row view is built fresh, with no convertView and no parent, only to read its text.
        // The row whose position equals the action bar's selected navigation index gets the "
        // (shown)" mark.
        for (int i = 0; i < activity.mAvailableListAdapter.getCount(); i++) {
            TextView row = (TextView) activity.mAvailableListAdapter.getView(i, null, null);
            String mark = i == activity.getSupportActionBar().getSelectedNavigationIndex() ? " (shown)" : "";
            System.out.println("  " + row.getText() + mark);
        }
        System.out.println("Screen:");
        print(root, "  ");

        // A layout pass first, so the images that arrived since the last one get their bounds.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // The bitmap is exactly the decor view's size, and ARGB_8888 keeps full colour and alpha
        // for the PNG.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory. The quality value of 100 has no effect
        // for PNG, which is lossless.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        // The activity is walked back down its lifecycle in order (pause, stop, destroy) before
        // the server is stopped.
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Searches depth-first, checking the view itself before its children and the children in index
     * order, so the first match found wins. Returns null when no view in the subtree is of the
     * requested type.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Before its image arrives, the image pipeline leaves a card's view an empty bitmap drawable. */
    private static boolean hasImage(ImageView view) {
        // A null drawable counts as no image, and so does a BitmapDrawable whose bitmap is null.
        // Any other drawable, such as a colour or vector drawable, counts as an image.
        return view.getDrawable() != null
                && !(view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() == null);
    }

    private static void print(View view, String indent) {
        // Invisible, gone or fully transparent views are skipped together with their whole
        // subtree, so the printout lists only what could be seen.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) {
            return;
        }
        // Text views print their text in quotes, image views print whether a bitmap has arrived,
        // and other views print only their class name. Each level down is indented by two more
        // spaces.
        String shown = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof ImageView ? (hasImage((ImageView) view) ? " (image)" : " (no image)") : "";
        System.out.println(indent + view.getClass().getSimpleName() + shown);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
