package unnamed;
import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
/* SKELETON(issue 3, issue 4: opens posts and the share dialog) */
public class HomeScreenComponent extends LifecycleHook {
    public HomeScreenComponent(BaseActivity activity) { }
}
