package unnamed;

import android.widget.ImageView;

public class ImageUtils {
    /**
     * Read once when the class loads, so later changes to the AppController instance are not seen
     * here.
     */
    static AppController appComponent = AppController.getInstance();

    public static void flushPendingRequests() {
        // Any exception during the flush is swallowed, so callers never see a failure.
        try {
            appComponent.getImageCache().flushPendingRequests();
        } catch (Exception ignored) {
        }
    }

    public static void loadImage(ImageView targetView, String imageUrl) {
        // A null view or URL returns before clearing, so the view keeps its current bitmap.
        if (imageUrl == null || targetView == null) {
            return;
        }
        // Cleared first so no previous image shows while the new one loads.
        targetView.setImageBitmap(null);
        afo.a().a(imageUrl, targetView);
    }

    public static void prefetchImage(String imageUrl, Runnable runnable) {
        // A null URL returns without calling the runnable.
        if (imageUrl == null) {
            return;
        }
        appComponent.getImageCache().prefetch(imageUrl, runnable);
    }

    public static void loadImageSampled(ImageView targetView, String imageUrl) {
        afl options = new afn().a(agh.IN_SAMPLE_POWER_OF_2).a();
        targetView.setImageBitmap(null);
        afo.a().a(imageUrl, targetView, options);
    }
}
