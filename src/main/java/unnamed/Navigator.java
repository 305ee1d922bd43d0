/*
 * Starts screens from one held activity: the saved-list, image overlay, feedback and YouTube
 * player activities, plus the app's store page. Each method builds an intent, puts its arguments
 * in as extras under fixed string keys, and starts it from that activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.evmevo.android.fact.R;
import com.evmevo.android.fact.component.fav_list.ui.FavListActivity;
import com.evmevo.android.fact.component.feedback.ui.FeedbackActivity;
import com.evmevo.android.fact.component.youtube.YoutubeActivity;
import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.fact.ui.activity.ImageOverlayActivity;
import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;

public class Navigator {
    BaseActivity activity;

    public Navigator(BaseActivity activity) {
        this.activity = activity;
    }

    public void openFavList() {
        Intent intent = new Intent(activity, FavListActivity.class);
        activity.startActivity(intent);
    }

    public void openImageOverlay(String postKey) {
        Intent intent = new Intent(activity, ImageOverlayActivity.class);
        // The post key goes under "post_id", the same key DialogLauncher uses in its dialog
        // arguments.
        intent.putExtra("post_id", postKey);
        activity.startActivity(intent);
    }

    public void openFeedback(String type, int rating) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // Extras "feedback_type" and "rating"; the int rating is stored as an int extra.
        intent.putExtra("feedback_type", type);
        intent.putExtra("rating", rating);
        activity.startActivity(intent);
    }

    public void openYoutube(String postUrl, String videoId, int videoStartSeconds) {
        // When the YouTube player service reports SUCCESS, the video plays in-app with the page
        // URL, video id and start time as extras; any other result takes the branch below.
        if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(activity) == YouTubeInitializationResult.SUCCESS) {
            Intent intent = new Intent(activity, YoutubeActivity.class);
            intent.putExtra("post_url", postUrl);
            intent.putExtra("youtube_id", videoId);
            intent.putExtra("start_time", videoStartSeconds);
            activity.startActivity(intent);
        } else {
            // Opens the watch URL with ACTION_VIEW instead, so postUrl and videoStartSeconds are
            // not passed on.
            Intent ytIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(YoutubeUrls.watchUrl(videoId)));
            activity.startActivity(ytIntent);
        }
    }

    public void openPlayStore() {
        // If no app handles the market: URI, startActivity throws ActivityNotFoundException; the
        // catch turns that, or any other exception, into a toast.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.evmevo.android.fact"));
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.showToast(R.string.toast_error_open_store);
        }
    }
}
