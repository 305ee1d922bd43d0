/*
 * Plain holder that AppController.getAppInfo fills from VoteAppApplication's version fields.
 */
package unnamed;

/**
 * Version of the running app.
 */
public class AppInfo {
    public int versionCode;
    public String versionName;
}
