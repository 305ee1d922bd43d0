/*
 * Static image helpers. Loading into views goes through the shared Universal Image Loader
 * instance. Prefetching and flushing go through the app's own image cache, reached through an
 * AppController read once when the class is initialized.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageUtils {
    /**
     * Read once at class initialization; if it is null then, prefetchImage throws
     * NullPointerException while flushPendingRequests swallows it.
     */
    static AppController appComponent = AppController.getInstance();

    public static void flushPendingRequests() {
        // Any exception from the cache is swallowed, so the flush never reports failure to its
        // caller.
        try {
            appComponent.getImageCache().flushPendingRequests();
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(ImageView targetView, String imageUrl) {
        if (targetView == null) {
            return;
        }
        // Cleared first so no previous image shows while the new one loads, or when there is none.
        targetView.setImageBitmap(null);
        if (imageUrl == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(imageUrl, targetView);
    }

    public static void prefetchImage(String imageUrl, Runnable runnable) {
        // A null URL returns at once, and the runnable is then never run.
        if (imageUrl == null) {
            return;
        }
        appComponent.getImageCache().prefetch(imageUrl, runnable);
    }

    /**
     * This has no null checks, so a null view throws NullPointerException, and it decodes with
     * power-of-two downsampling.
     */
    public static void loadImageSampled(ImageView targetView, String imageUrl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
        targetView.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(imageUrl, targetView, options);
    }
}
