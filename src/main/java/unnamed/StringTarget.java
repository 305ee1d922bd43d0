/*
 * Base for fixed targets described by resource ids: the label string is resolved in the
 * constructor, the icon drawable only in loadDetails, and subclasses supply the key and the
 * launch.
 */
package unnamed;

import android.content.Context;

/**
 * String target is static target defined with labels
 * 
 */
public abstract class StringTarget extends ShareTarget {
	
	private int titleRes;
	
	private int iconRes;
	
	public StringTarget(Context context, int labelRes, int iconRes) {
		this.titleRes = labelRes;
		this.iconRes = iconRes;
		setLabel(context.getString(getTitleRes()));
	}

	@Override
	public void loadDetails(Context context) {
		super.loadDetails(context);
		setIcon(context.getResources().getDrawable(getIconRes()));
	}

	public int getTitleRes() {
		return titleRes;
	}

	public int getIconRes() {
		return iconRes;
	}

}
