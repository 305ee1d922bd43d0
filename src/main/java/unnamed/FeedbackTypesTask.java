package unnamed;

import android.os.AsyncTask;

import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;

/**
 * Run by FeedbackActivity.init() to get the feedback types ready. The types are the ones the
 * screen already knows ("2" a report, any other a suggestion, taken from its intent) and the API
 * serves no list of types, so there is nothing to fetch and the task ends at once; the activity
 * takes no result from it.
 */
public class FeedbackTypesTask extends AsyncTask<Void, Void, Void> {
    public FeedbackTypesTask(FeedbackActivity activity) {
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
