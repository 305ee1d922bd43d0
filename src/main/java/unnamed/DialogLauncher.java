package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;
import com.evmevo.android.fact.ui.activity.BaseActivity;
import com.evmevo.android.fact.ui.dialog.FavItemActionDialogFragment;
import com.evmevo.android.fact.ui.dialog.SaveTutorialDialogFragment;
import com.evmevo.android.fact.ui.dialog.SkipTutorialDialogFragment;

/**
 * An util class to launch dialog
 */
public class DialogLauncher {
    /**
     * Host activity whose support fragment manager shows every dialog launched here.
     */
    BaseActivity activity;

    public DialogLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Looked up on each call rather than cached, so it follows the activity's current manager.
     */
    private FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * Shows the save tutorial dialog
     */
    public void showSaveTutorialDialog() {
        new SaveTutorialDialogFragment()
                .show(fragmentManager(), "save-tutorial");

    }

    /**
     * Shows the smart share dialog
     *
     * @param postKey the post key for the post to share
     */
    public void showSmartShareDialog(String postKey) {
        ShareActionDialogFragment f = new ShareActionDialogFragment();
        // The post key travels in the fragment arguments under "post_id", the same key Navigator
        // uses for its extras.
        Bundle args = new Bundle();
        args.putString("post_id", postKey);
        f.setArguments(args);
        f.show(fragmentManager(), "smart-share");
    }

    /**
     * Shows the skip tutorial dialog
     */
    public void showSkipTutorialDialog() {
        new SkipTutorialDialogFragment()
                .show(fragmentManager(), "save-tutorial");
    }

    /**
     * Shows the fav item action dialog
     *
     * @param postKey the post key of the post for which user click the action
     */
    public void showFavItemActionDialog(String postKey) {
        FavItemActionDialogFragment f = new FavItemActionDialogFragment();
        // Same "post_id" argument key as the smart share dialog.
        Bundle args = new Bundle();
        args.putString("post_id", postKey);
        f.setArguments(args);
        f.show(fragmentManager(), "smart-share");
    }
}
