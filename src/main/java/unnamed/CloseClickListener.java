/*
 * Click handler that closes the given ImageOverlayActivity by calling finish() on it, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.ui.activity.ImageOverlayActivity;

public class CloseClickListener implements View.OnClickListener {
    final ImageOverlayActivity activity;

    public CloseClickListener(ImageOverlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
