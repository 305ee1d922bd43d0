/*
 * Refreshes the available-list adapter, then selects the action bar navigation item whose list key
 * equals the activity's last list key. If nothing matches and the list is not empty, it selects
 * the first item. A toast saying the list is unavailable appears only when the activity is resumed
 * and a key was set.
 */
package unnamed;

import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.ui.activity.MainActivity;

public class SelectCurrentListTask implements Runnable {
    final MainActivity activity;

    public SelectCurrentListTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActionBar actionBar = activity.getSupportActionBar();
        activity.mAvailableListAdapter.notifyDataSetChanged();
        int count = activity.mAvailableListViewModel.getCount();

        boolean found = false;
        // The loop does not stop at the first match. When keys repeat, setSelectedNavigationItem(i)
        // is called for every matching index.
        for (int i = 0; i < count; i++) {
            AvailableListItem item = activity.mAvailableListViewModel.getItem(i);
            // TextUtils.equals treats two nulls as equal, so a null mLastListKey matches an item
            // with a null list key.
            if (TextUtils.equals(activity.mLastListKey, item.getListKey())) {
                actionBar.setSelectedNavigationItem(i);

                found = true;
            }
        }

        // With zero items nothing is selected and no toast appears.
        if (!found && activity.mAvailableListViewModel.getCount() > 0) {
            if (activity.isActivityResumed() && activity.mLastListKey != null)
                activity.showToast(R.string.toast_current_list_not_available);

            actionBar.setSelectedNavigationItem(0);
        }
    }
}
