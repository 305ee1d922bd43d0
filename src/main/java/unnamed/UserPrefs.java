/*
 * Wraps a Storage and adds typed accessors for a saved app version and a saved date on top of
 * plain string options. The version code is written as decimal text and parsed back on read, so
 * the writer and the reader must stay in step.
 */
package unnamed;

/**
 * The user's settings, kept as options in storage.
 */
public class UserPrefs {
    private static final String KEY_VERSION_CODE = "version_code";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_SAVED_DATE = "saved_date";

    private final Storage storage;

    public UserPrefs(Storage storage) {
        this.storage = storage;
    }

    public String getOption(String key) {
        return storage.getOption(key);
    }

    public void setOption(String key, String value) {
        storage.setOption(key, value);
    }

    /**
     * @return the saved version code, -1 when none was saved
     */
    public int getSavedVersionCode() {
        String code = getOption(KEY_VERSION_CODE);
        // A missing entry gives -1, so a saved code of -1 looks the same as none saved; a stored
        // value that is not an integer makes parseInt throw NumberFormatException.
        return code == null ? -1 : Integer.parseInt(code);
    }

    public void saveVersion(String versionName, int versionCode) {
        setOption(KEY_VERSION_NAME, versionName);
        setOption(KEY_VERSION_CODE, String.valueOf(versionCode));
    }

    public String getSavedDate() {
        return getOption(KEY_SAVED_DATE);
    }

    public void setSavedDate(String date) {
        setOption(KEY_SAVED_DATE, date);
    }
}
