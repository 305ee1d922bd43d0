/*
 * On a tapped row, records that row's key as the session's selection, launches the target at that
 * position with the row's context, then dismisses the dialog. The selection is stored before
 * launching, so it is kept even if launch throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.fact.component.smartshare.ui.ShareActionDialogFragment;

public class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareActionDialogFragment fragment;
	
	public ItemClickListener(ShareActionDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		String key = ShareActionDialogFragment.getShareTargets(fragment).getKey(position);
		fragment.getShareSession().setSelected(key);		

		// Launch the clicked target
		ShareActionDialogFragment.getShareTargets(fragment).launch(v.getContext(), position);
		
		// Dismiss the dialog fragment
		fragment.dismiss();
	}

}
