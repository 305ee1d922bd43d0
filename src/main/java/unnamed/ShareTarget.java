package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Label and icon stay null until set, usually by loadDetails.
 */
public abstract class ShareTarget {

	private CharSequence label;

	private Drawable icon;

	/**
	 * Returns a "package/class" key to identify the target
	 */
	public abstract String getKey();
	
	/**
	 * Launch a sharing target
	 */
	public abstract void launch(Context context);
	
	/**
	 * Callback to load target details,
	 * then the target details will be ready to display.
	 */
	public void loadDetails(Context context) {

	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setLabel(CharSequence label) {
		this.label = label;
	}

	public CharSequence getLabel() {
		return label;
	}

	public Drawable getIcon() {
		return icon;
	}

}
