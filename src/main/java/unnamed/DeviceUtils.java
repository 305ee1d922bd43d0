package unnamed;

import android.os.Build;

public class DeviceUtils {
    /**
     * Immersive system UI flags exist from KitKat on.
     */
    public static boolean supportsSystemUi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Honeycomb's hardware layers fail to draw large scaled bitmaps; later versions draw them.
     */
    public static boolean needsSoftwareLayer() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
