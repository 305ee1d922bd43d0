/*
 * On any intent, no matter what it carries, has MainActivity reload its available lists.
 */
package unnamed;

import android.content.Intent;

import com.evmevo.android.fact.ui.activity.MainActivity;

public class MainLoadReceiver extends IntentReceiver {
    final MainActivity activity;

    public MainLoadReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Intent intent) {
        activity.loadAvailableLists();
    }
}
