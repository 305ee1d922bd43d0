/*
 * Caches a row's label and icon views in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	
	TextView label;
	
	ImageView icon;

}
