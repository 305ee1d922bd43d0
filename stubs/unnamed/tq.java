/*
 * Stand-in for the YouTube player API's availability check (YouTubeApiServiceUtil
 * .isYouTubeApiServiceAvailable), in its short name: SUCCESS only where the player's service app
 * is installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class tq {
    public static ts a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
            return ts.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ts.SERVICE_MISSING;
        }
    }
}
