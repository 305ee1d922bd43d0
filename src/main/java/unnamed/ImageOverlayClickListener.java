package unnamed;
import android.view.View;
import com.evmevo.android.fact.ui.fragment.ImageOverlayFragment;
/* SKELETON(issue 5) */
public class ImageOverlayClickListener implements View.OnClickListener {
    public ImageOverlayClickListener(ImageOverlayFragment fragment) { }
    @Override
    public void onClick(View v) { }
}
