/*
 * A lifecycle hook that is on the event bus only between onStart and onStop, so its three
 * subscriber methods run only while the screen is started. Each handler turns a bus event into a
 * navigation or dialog call on the BaseActivity it was built with.
 */
package unnamed;

import com.evmevo.android.fact.otto.GoPostDetailEvent;
import com.evmevo.android.fact.otto.TriggerShareEvent;
import com.evmevo.android.fact.otto.actionbar.AbFeedbackEvent;
import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHook;
import com.squareup.otto.Subscribe;

/**
 * The home screen's handlers of a tapped post (opened through the activity's Navigator), a share
 * request (the smart share dialog) and the feedback row.
 */
public class HomeScreenComponent extends LifecycleHook {
    private final BaseActivity activity;

    public HomeScreenComponent(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        EventBus.unregister(this);
    }

    /**
     * A photo opens in the image overlay, a YouTube video in the player at its start time; other
     * posts do not open.
     */
    @Subscribe
    public void onGoPostDetail(GoPostDetailEvent e) {
        Storage storage = AppController.getInstance().getStorage();
        Post post = storage.getPostById(e.postId);
        // The post's type string becomes a numeric code; only codes 2 and 1 lead anywhere, and
        // every other code is ignored.
        int typeCode = MediaTypeCodes.toTypeCode(post.getType());
        if (typeCode == 2) {
            activity.getNavHelper().openImageOverlay(post.getPostKey());
        } else if (typeCode == 1) {
            // Storage finds the video under the post's own row id.
            Video video = storage.getVideo(post);
            // Only provider code 1 is opened; the stored start seconds are passed along, and other
            // providers do nothing.
            if (VideoProviderCodes.toProviderCode(video.getProvider()) == 1) {
                activity.getNavHelper().openYoutube(post.getUrl(), post.getVideoId(), video.getStartSeconds());
            }
        }
    }

    @Subscribe
    public void onTriggerShare(TriggerShareEvent e) {
        new DialogLauncher(activity).showSmartShareDialog(e.postKey);
    }

    @Subscribe
    public void onAbFeedback(AbFeedbackEvent e) {
        activity.getNavHelper().openFeedback(null, 0);
    }
}
