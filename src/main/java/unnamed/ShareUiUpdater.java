/*
 * Runs on the UI thread after ShareLoadTask: shows the "more" button only when the adapter holds
 * more targets than its visible limit, then redraws the list; any exception is swallowed.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;

class ShareUiUpdater implements Runnable {
	
	final ShareLoadTask task;

	ShareUiUpdater(ShareLoadTask task) {
		this.task = task;
	}
	
	public void run() {
		try {
			// Show the more view only when the targets overflow
			if(ShareActionDialogFragment.getShareTargets(task.fragment).hasOverflow()) {
				task.fragment.moreButton.setVisibility(View.VISIBLE);
			} else {
				task.fragment.moreButton.setVisibility(View.GONE);
			}
			
			ShareActionDialogFragment.getShareTargets(task.fragment).notifyDataSetChanged();
		} catch (Exception e) {
			
		}
	}
}
