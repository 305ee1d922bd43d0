package unnamed;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
/* SKELETON(issue 6) */
public class IconLoader {
    public static Drawable loadIcon(PackageManager pm, String packageName, String className) { return null; }
}
