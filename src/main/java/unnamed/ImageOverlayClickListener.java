/*
 * Keeps nothing from the fragment and ignores the tapped view; the bus event alone reaches whoever
 * subscribes to close the overlay.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.otto.favlist.CloseOverlayEvent;
import com.evmevo.android.fact.ui.fragment.ImageOverlayFragment;

/**
 * A tap on an overlay page's image closes the overlay pager.
 */
public class ImageOverlayClickListener implements View.OnClickListener {
    public ImageOverlayClickListener(ImageOverlayFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        EventBus.post(new CloseOverlayEvent());
    }
}
