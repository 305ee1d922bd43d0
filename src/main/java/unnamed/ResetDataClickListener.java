/*
 * Click handler that resets the app's data through the activity's AppController, then shows a long
 * toast saying the data was reset for debugging.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.evmevo.android.fact.ui.activity.BaseActivity;

public class ResetDataClickListener implements View.OnClickListener {
    final BaseActivity activity;

    public ResetDataClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appComponent.resetData();
        Toast.makeText(activity.getActivity(), "Reset data for debug", Toast.LENGTH_LONG).show();
    }
}
