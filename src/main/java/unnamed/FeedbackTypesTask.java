/*
 * An AsyncTask with no parameter, progress or result values; its constructor keeps nothing from
 * the activity it is given.
 */
package unnamed;

import android.os.AsyncTask;

import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;

/** Run by FeedbackActivity.init(); the API serves no list of types, so it ends at once. */
public class FeedbackTypesTask extends AsyncTask<Void, Void, Void> {
    public FeedbackTypesTask(FeedbackActivity activity) {
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Null is the only value a Void result can hold.
        return null;
    }
}
