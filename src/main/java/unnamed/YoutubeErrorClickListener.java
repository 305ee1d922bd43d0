/*
 * Dialog button handler for the YouTube player error dialog. While the fragment is attached to an
 * activity, it marks the dialog as handled and opens the fragment's fallback URL with an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evmevo.android.fact.ui.dialog.YoutubePlayerErrorDialogFragment;

public class YoutubeErrorClickListener implements DialogInterface.OnClickListener {
    final YoutubePlayerErrorDialogFragment fragment;

    public YoutubeErrorClickListener(YoutubePlayerErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When getActivity() returns null, the click does nothing and the handled flag stays unset.
        if (this.fragment.getActivity() == null) {
            return;
        }

        // Set before the intent starts, so the flag stays set even if startActivity then throws.
        YoutubePlayerErrorDialogFragment.setHandledOf(this.fragment, true);

        Intent openYoutubeIntent = new Intent();
        openYoutubeIntent.setAction(Intent.ACTION_VIEW);
        openYoutubeIntent.setData(Uri.parse(YoutubePlayerErrorDialogFragment.getFallbackUrlOf(this.fragment)));
        this.fragment.getActivity().startActivity(openYoutubeIntent);
    }
}
