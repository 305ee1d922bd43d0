/*
 * A thin wrapper over the Universal Image Loader singleton, which must be initialized before any
 * of these calls; it keeps no state of its own.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * The image pipeline's cache and queue.
 */
public class ImageCache {

    public void clear() {
        // Only the memory cache is cleared; the loader's disk cache is left as it is.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Stops the display tasks that are running or waiting.
     */
    public void flushPendingRequests() {
        ImageLoader.getInstance().stop();
    }

    /**
     * Loads the image into the cache, then runs the runnable.
     */
    public void prefetch(String imageUrl, final Runnable runnable) {
        ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // The runnable is optional, and it runs only on a successful load, since only
                // onLoadingComplete is overridden; a failed or cancelled load never calls it.
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }
}
