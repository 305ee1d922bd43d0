/*
 * Represents one resolvable activity as a share target. create copies the caller's intent and pins
 * it to the resolved activity's component, so launch starts exactly that activity, and getKey
 * yields "package/name". loadDetails fills the label and icon, checking the shared InfoCache by
 * key first and loading from PackageManager only on a miss.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

public class ActivityTarget extends ShareTarget {
	
	public Intent intent;

	public ActivityInfo activityInfo;

	public InfoCache infoCache;
	
	public static ActivityTarget create(PackageManager pm, Intent srcIntent, ResolveInfo resolveInfo, InfoCache infoCache) {
		ComponentName name = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
		
		Intent intent = new Intent(srcIntent);
		intent.setComponent(name);
		
		ActivityTarget target = new ActivityTarget();
		target.intent = intent;
		target.activityInfo = resolveInfo.activityInfo;
		target.infoCache = infoCache;
		
		return target;
	}
	
	@Override
	public String getKey() {
		if (intent == null) {
			return "";
		}
		
		final ComponentName cn = intent.getComponent();
		
		if (cn == null) {
			return "";
		}
		
		// The key is built from activityInfo, not from the component checked above; create sets
		// both from the same ResolveInfo, so they agree for targets made there.
		return activityInfo.packageName + '/' + activityInfo.name;
	}

	@Override
	public void launch(Context context) {
		context.startActivity(intent);
	}
	
	@Override
	public void loadDetails(Context context) {
		if (context == null) {
			return;
		}
		
		PackageManager pm = context.getPackageManager();

		TargetInfo loadedInfo = null; // Info to load for this target

		String key = getKey();

		if (infoCache != null) { // Try to fetch a cached version
			loadedInfo = infoCache.get(key);
		}

		if (loadedInfo == null) {
			// No cached information; generate a new TargetInfo
			// from the activity.
			CharSequence label = activityInfo.loadLabel(pm);
			Drawable icon = activityInfo.loadIcon(pm);

			loadedInfo = new TargetInfo(label, icon);
		}

		setLabel(loadedInfo.label);
		setIcon(loadedInfo.icon);

		// Hits are written back too, and targets with equal keys share one entry.
		if (infoCache != null) {
			// Cache the loaded info for later.
			infoCache.put(key, loadedInfo);
		}
	}

}
