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
        // When j() returns null, the click does nothing and the handled flag stays unset.
        if (this.fragment.j() == null) {
            return;
        }

        // Marked handled before the viewer starts, so the flag holds even if startActivity throws.
        YoutubePlayerErrorDialogFragment.setHandled(this.fragment, true);

        Intent openYoutubeIntent = new Intent();
        openYoutubeIntent.setAction(Intent.ACTION_VIEW);
        openYoutubeIntent.setData(Uri.parse(YoutubePlayerErrorDialogFragment.getFallbackUrl(this.fragment)));
        this.fragment.j().startActivity(openYoutubeIntent);
    }
}
