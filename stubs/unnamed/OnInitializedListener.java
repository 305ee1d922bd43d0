/*
 * Stand-in for the YouTube player API's YouTubePlayer.OnInitializedListener: the answer to
 * YouTubePlayerSupportFragment.a(key, listener).
 */
package unnamed;

public interface OnInitializedListener {
    void onInitializationSuccess(YoutubePlayer player, boolean wasRestored);

    void onInitializationFailure(ts result);
}
