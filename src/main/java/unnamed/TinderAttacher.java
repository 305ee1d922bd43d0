package unnamed;
import android.view.View;
/* SKELETON(issue 4) */
public class TinderAttacher {
    public void setTopView(View view) { }
    public void addStateListener(SwipeStateListener listener) { }
    public void addReleaseListener(SwipeReleaseListener listener) { }
    public boolean isBusy() { return false; }
    public void setBusy(boolean busy) { }
    public void setLocked(boolean locked) { }
    public void reset() { }
}
