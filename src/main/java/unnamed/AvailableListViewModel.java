package unnamed;
import java.util.ArrayList;
/* SKELETON(issue 3) */
public class AvailableListViewModel {
    public ArrayList<SidebarMenuItem> items = new ArrayList<SidebarMenuItem>();
    public void setOnLoadedListener(Runnable listener) { }
    public void load(boolean force, Runnable callback) { }
    public int getCount() { return items.size(); }
    public AvailableListItem getItem(int position) { return (AvailableListItem) items.get(position); }
}
