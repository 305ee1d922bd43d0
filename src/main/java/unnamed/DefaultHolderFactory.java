package unnamed;
import java.util.ArrayList;
import java.util.List;
/* SKELETON(issue 6) */
public class DefaultHolderFactory extends ShareSession {
    public DefaultHolderFactory(Post post) { }
    @Override public String getSelected() { return null; }
    @Override public void setSelected(String selected) { }
    @Override public List<String> getPreferredList() { return new ArrayList<String>(); }
    @Override public ArrayList<ShareTarget> getTargetList() { return new ArrayList<ShareTarget>(); }
}
