/*
 * Backs the share list with an ordered list of ShareTargets, optionally showing only the first
 * visibleLimit rows until the limit is lifted. Rows show each target's label and icon, and
 * positions map straight to list indexes for getKey and launch.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmevo.android.fact.R;

import java.util.ArrayList;

public class ShareActionAdapter extends BaseAdapter {
	
	private ArrayList<ShareTarget> targets;
	
	private int visibleLimit = -1;
	
	private boolean limited;
		
	public ShareActionAdapter() {
		targets = new ArrayList<ShareTarget>();
	}
	
	public void enableLimit() {
		this.limited = true;
	}
	
	public void setVisibleLimit(int visibleLimit) {
		this.visibleLimit = visibleLimit;
	}
		
	public void launch(Context context, int position) {
		targets.get(position).launch(context);
	}
	
	public void addTarget(ShareTarget target) {
		this.targets.add(target);
	}
	
	public String getKey(int position) {
		if(position >= targets.size()) {
			return "";
		}
		return targets.get(position).getKey();
	}
		
	public void disableLimit() {
		this.limited = false;
	}
	
	/**
	 * Ignores the limited flag; with the default limit of -1 even an empty list reports overflow.
	 */
	public boolean hasOverflow() {
		return targets.size() > visibleLimit;
	}
	
	public int getCount() {
		// E.g. 10 targets with limit 6 show 6 rows; a limit of 0 or below, or 6 or fewer targets,
		// shows all of them.
		if(limited && visibleLimit > 0 && visibleLimit < targets.size()) {
			return visibleLimit;
		}
		return targets.size();
	}

	public Object getItem(int position) {
		// Rows are addressed by position through getKey and launch, not through items or ids.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			LayoutInflater inflater = (LayoutInflater)parent
				.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// Inflated without a parent, so the layout root's own layout params are not applied.
			convertView = inflater.inflate(R.layout.ss_action_item, null);			
			
			holder = new ViewHolder();
			holder.label = (TextView)convertView
					.findViewById(ResourceIds.ss_action_item_text);
			
			holder.icon = (ImageView)convertView
					.findViewById(ResourceIds.ss_action_item_icon);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		ShareTarget target = targets.get(position);
		
		holder.label.setText(target.getLabel());
		holder.icon.setImageDrawable(target.getIcon());
		
		return convertView;
	}

}
