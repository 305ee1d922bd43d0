/*
 * Two checks of the running device's API level, each a single comparison with a platform version
 * constant.
 */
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
     * Before Ice Cream Sandwich the cards are drawn in a software layer.
     */
    public static boolean needsSoftwareLayer() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }
}
