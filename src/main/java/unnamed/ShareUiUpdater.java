package unnamed;

import android.view.View;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

/**
 * Runs on the UI thread: sets the more view's visibility, then refreshes the list.
 */
class ShareUiUpdater implements Runnable {
	
	final ShareLoadTask task;

	ShareUiUpdater(ShareLoadTask task) {
		this.task = task;
	}
	
	public void run() {
		try {
			// Show the more view only when the targets overflow
			if(ShareActionDialogFragment.getAdapter(task.fragment).hasOverflow()) {
				task.fragment.moreView.setVisibility(View.VISIBLE);
			} else {
				task.fragment.moreView.setVisibility(View.GONE);
			}
			
			ShareActionDialogFragment.getAdapter(task.fragment).notifyDataSetChanged();
		} catch (Exception e) {
			
		}
	}
}
