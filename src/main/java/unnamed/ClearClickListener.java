/*
 * Handles the "more" click: turns off the adapter's row limit so getCount returns every target,
 * hides the clicked view, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;

public class ClearClickListener implements View.OnClickListener {
	
	final ShareActionDialogFragment fragment;

	public ClearClickListener(ShareActionDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ShareActionDialogFragment.getShareTargets(fragment).disableLimit();
		// After expanding all targets, the more view will be removed
		v.setVisibility(View.GONE);
		ShareActionDialogFragment.getShareTargets(fragment).notifyDataSetChanged();
	}

}
