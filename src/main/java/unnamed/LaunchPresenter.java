package unnamed;
import android.os.Bundle;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
/* SKELETON(issue 3) */
public class LaunchPresenter extends LifecycleHook {
    public LaunchPresenter(Bundle savedInstanceState) { }
}
