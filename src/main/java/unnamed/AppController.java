/*
 * Process-wide singleton that holds the application context and the storage, preferences, image
 * cache and remote logger built from it. initialize must run before any getter; until then each
 * getter returns null. The objects it builds are shared by every caller of getInstance.
 */
package unnamed;

import android.content.Context;

import com.evmevo.android.fact.VoteAppApplication;

/**
 * Shared controller: storage, preferences, image cache and remote logger of the app.
 */
public class AppController {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no lock.
     */
    private static final AppController INSTANCE = new AppController();

    public Context context;

    private Storage storage;
    private UserPrefs userPrefs;
    private ImageCache imageCache;
    private RemoteLogger remoteLogger;

    public static AppController getInstance() {
        return INSTANCE;
    }

    /**
     * Sets up the controller once for the application; later calls with the same application do
     * nothing.
     */
    public synchronized void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        // The application context is one object for the whole process, so calls from several
        // activities build the parts only once.
        if (this.context == appContext) {
            return;
        }
        this.context = appContext;
        storage = new Storage(appContext);
        // UserPrefs is built on storage, so storage has to be created first.
        userPrefs = new UserPrefs(storage);
        imageCache = new ImageCache();
        remoteLogger = new RemoteLogger();
    }

    public AppInfo getAppInfo() {
        AppInfo info = new AppInfo();
        info.versionCode = VoteAppApplication.versionCode;
        info.versionName = VoteAppApplication.versionName;
        return info;
    }

    public UserPrefs getUserPrefs() {
        return userPrefs;
    }

    public Storage getStorage() {
        return storage;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    public RemoteLogger getRemoteLogger() {
        return remoteLogger;
    }

    /**
     * Clears every stored list, post and option, and the cached images.
     */
    public void resetData() {
        // Needs initialize to have run, because storage and imageCache are null before it.
        storage.clear();
        imageCache.clear();
    }
}
