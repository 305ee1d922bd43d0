/*
 * Keeps an ordered list of "package/class" target keys plus the current selection and its icon.
 * select rebuilds the list with preferred keys first, then the selected key, then the remaining
 * earlier keys, dropping duplicates.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareTargetManager {
	
	private String selected;
	
	private Drawable selectedIcon;

	private ArrayList<String> targets;

	private List<String> excluded;

	private List<String> preferred;

	private Context context;
	
	public ShareTargetManager(Context context, List<String> defaultTargets) {
		this.context = context;
		this.targets = new ArrayList<String>(defaultTargets);
		// With no preferred list yet, this only copies the defaults, dropping duplicates.
		select(null);
	}

	private void loadSelectedIcon(String item) {
		if(item == null) {
			return;
		}
		// A key with no "/" loads by package with a null class name; pieces after the second are
		// ignored.
		String[] pieces = item.split("/");
		if(pieces.length == 1) {
			selectedIcon = IconLoader.loadIcon(context.getPackageManager(), pieces[0], null);
		} else if(pieces.length >= 2) {
			selectedIcon = IconLoader.loadIcon(context.getPackageManager(), pieces[0], pieces[1]);
		}
	}
	
	public List<String> getTargets() {
		return targets;
	}
	
	/**
	 * Update preferred list. The targets list is reordered
	 * on the next selection.
	 */
	public void setPreferred(List<String> preferredList) {
		this.preferred = preferredList;
	}
	
	/**
	 * Select an item and reorder the targets list.
	 * Return TRUE if the selection changed, otherwise FALSE
	 */
	public boolean select(String item) {
		boolean updated = false;
		ArrayList<String> updatedList = new ArrayList<String>();
		if(preferred != null) {
			updatedList.addAll(preferred);
		}
		if(item != null) {
			if(!updatedList.contains(item)) {
				updatedList.add(item);
			}
			// Check for exclusion
			boolean isExcluded = excluded != null && excluded.contains(item);
			// An excluded key or a reselection is still moved up in the order, but it leaves the
			// selection unchanged and returns false.
			if(isExcluded || TextUtils.equals(selected, item)) {
				updated = false;
			} else {
				selected = item;
				loadSelectedIcon(selected);
				
				updated = true;
			}
		}
		// E.g. preferred [a], targets [b, c, a], select("c") yields [a, c, b].
		for(String target : targets) {
			if(!updatedList.contains(target)) {
				updatedList.add(target);
			}
		}
		this.targets = updatedList;
		return updated;
	}

	public void setExcluded(List<String> excluded) {
		this.excluded = excluded;
	}

}
