/*
 * Looks up icons through PackageManager and turns a missing package or activity into null instead
 * of an exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Icons of installed apps and activities.
 */
public class IconLoader {
    /**
     * @return the activity's icon, the package's icon when className is null, null when not found
     */
    public static Drawable loadIcon(PackageManager pm, String packageName, String className) {
        try {
            if (className == null) {
                return pm.getApplicationIcon(packageName);
            }
            // ComponentName pairs the class with this package, so a class from another package is
            // not found and ends in the catch.
            return pm.getActivityIcon(new ComponentName(packageName, className));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
