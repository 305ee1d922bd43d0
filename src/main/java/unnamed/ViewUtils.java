/*
 * Typed view lookups by id, one on an activity and one under a root view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    /**
     * @return the activity's TextView with that id, or null when there is none
     */
    public static TextView findTextView(Activity activity, int id) {
        View v = activity.findViewById(id);
        // findViewById gives null for a missing id, and instanceof is false for null, so a missing
        // view and a view of another type both return null.
        return v instanceof TextView ? (TextView) v : null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View root, int id) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // assigns the result, not here.
        return (T) root.findViewById(id);
    }
}
