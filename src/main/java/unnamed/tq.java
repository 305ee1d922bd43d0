package unnamed;
import android.content.Context;
/* SKELETON(issue 7): stand-in availability check, belongs in stubs/ */
public class tq {
    public static ts a(Context context) { return ts.SERVICE_MISSING; }
}
