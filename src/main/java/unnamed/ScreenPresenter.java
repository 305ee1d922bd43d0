package unnamed;
import android.content.Context;
/* SKELETON(issue 3) */
public class ScreenPresenter {
    public ScreenPresenter(Context context) { }
}
