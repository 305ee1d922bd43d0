/*
 * Abstract source of the share targets, the preferred key order and the selected key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareSession {
	
	public abstract String getSelected();
	
	public abstract void setSelected(String selected);
	
	public abstract List<String> getPreferredList();
	
	public abstract ArrayList<ShareTarget> getTargetList();

}
