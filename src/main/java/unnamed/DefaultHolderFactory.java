/*
 * Supplies a share dialog with the text-share targets for one post and remembers the target last
 * chosen. The constructor seeds a ShareTargetManager with the stored choice, and setSelected
 * updates both the manager and the stored option. getPreferredList returns the manager's targets.
 * getTargetList asks the PackageManager for every activity that handles a plain-text ACTION_SEND
 * of the post's title and URL.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The share session of one post: the apps that take a text share of it, the last one chosen first.
 * The choice is kept as an option, so it outlives the app's process.
 */
public class DefaultHolderFactory extends ShareSession {
    /**
     * The option key under which UserPrefs keeps the chosen target; one key is shared by all
     * posts.
     */
    private static final String KEY_SELECTED = "smart_share_selected";

    /**
     * Labels and icons of the targets, shared by every dialog of the app.
     */
    private static final InfoCache infoCache = new InfoCache();

    private final Post post;
    private final AppController appComponent = AppController.getInstance();
    private final ShareTargetManager targetManager;

    public DefaultHolderFactory(Post post) {
        this.post = post;
        // Needs AppController to be initialized, because context and getUserPrefs are read here.
        // The manager starts from an empty list and is then given the stored choice, which is null
        // when none was saved.
        targetManager = new ShareTargetManager(appComponent.context, new ArrayList<String>());
        targetManager.select(getSelected());
    }

    @Override
    public String getSelected() {
        return appComponent.getUserPrefs().getOption(KEY_SELECTED);
    }

    @Override
    public void setSelected(String selected) {
        targetManager.select(selected);
        // The choice is stored after the manager is updated, so the next DefaultHolderFactory, for
        // any post, starts from it.
        appComponent.getUserPrefs().setOption(KEY_SELECTED, selected);
    }

    @Override
    public List<String> getPreferredList() {
        return targetManager.getTargets();
    }

    @Override
    public ArrayList<ShareTarget> getTargetList() {
        Context context = appComponent.context;
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the title, a space and the URL; for example, title T and url U give
        // "T U".
        intent.putExtra(Intent.EXTRA_TEXT, post.getTitle() + " " + post.getUrl());
        ArrayList<ShareTarget> targets = new ArrayList<ShareTarget>();
        // Flags 0 lists every matching activity, in the PackageManager's order and not the
        // preferred order.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            targets.add(ActivityTarget.create(pm, intent, info, infoCache));
        }
        return targets;
    }
}
