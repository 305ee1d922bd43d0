/*
 * View references that PostCardAdapter stores in each card's tag to skip repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public class PostCardHolder {
    public ImageView thumbnail;
    public View savedBadge, skippedBadge;
}
