/*
 * Label and icon pair that ActivityTarget caches per key in InfoCache.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class TargetInfo {

	public CharSequence label;

	public Drawable icon;

	public TargetInfo(CharSequence label, Drawable icon) {
		this.label = label;
		this.icon = icon;
	}

}
