/*
 * Fills the dialog's adapter: loads each session target's label and icon, sorts them by the
 * session's preferred keys, appends them in that order, then posts ShareUiUpdater to the UI thread
 * to refresh the view. Nothing happens once the fragment has no activity, and any exception ends
 * the run silently.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareLoadTask implements Runnable {
	
	final ShareActionDialogFragment fragment;

	public ShareLoadTask(ShareActionDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		try {		
			if (fragment.getActivity() != null) {
				TimeFormat.now();
				List<String> preferredList = fragment.getShareSession().getPreferredList();
				ArrayList<ShareTarget> targets = fragment.getShareSession().getTargetList();
	
				FragmentActivity activity = fragment.getActivity();
				
				for(ShareTarget target : targets) {
					target.loadDetails(activity);
				}
				
				new TargetSorter(preferredList, null).sort(targets);
				
				for(ShareTarget target : targets) {
					ShareActionDialogFragment.getShareTargets(fragment).addTarget(target);
				}
	
				if (fragment.getActivity() != null) {
					fragment.getActivity().runOnUiThread(new ShareUiUpdater(this));
				}
			}
		} catch(Exception e) {}
	}

}
