package unnamed;
import android.os.AsyncTask;
import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;
/* SKELETON(issue 8) */
public class FeedbackTypesTask extends AsyncTask<Void, Void, Void> {
    public FeedbackTypesTask(FeedbackActivity activity) { }
    @Override protected Void doInBackground(Void... params) { return null; }
}
