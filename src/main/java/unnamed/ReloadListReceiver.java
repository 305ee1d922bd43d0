/*
 * Reloads SingleListActivity's available lists when an intent arrives, but only while the activity
 * is resumed. The intent's contents are ignored and any exception from the reload is swallowed.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.fact.ui.activity.SingleListActivity;

public class ReloadListReceiver extends IntentReceiver {
    final SingleListActivity activity;

    public ReloadListReceiver(SingleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Intent intent) {
        if (!activity.mResumed) {
            return;
        }
        try {
            activity.loadAvailableLists();
        } catch (Exception e) {
        }
    }
}
