/*
 * When the activity is resumed and has at least one available list, swaps its main fragment for a
 * post list showing the first list's key. Any exception from the lookup or the swap is swallowed.
 */
package unnamed;

import com.evmevo.android.fact.ui.activity.SingleListActivity;
import com.evmevo.android.fact.ui.fragment.PostListFragment;

public class ShowFirstListTask implements Runnable {
    final SingleListActivity activity;

    public ShowFirstListTask(SingleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.mResumed) {
            return;
        }
        try {
            if (activity.mAvailableListViewModel.getCount() >= 1) {
                PostListFragment postListFragment = PostListFragment.newInstance(activity.mAvailableListViewModel.getItem(0).getListKey());
                activity.replaceMainFragment(postListFragment, null);
            }
        } catch (Exception e) {
        }
    }
}
