/*
 * Keeps the drop-down's list items. It reads them from the local AvailableListDao and, when asked
 * or when nothing is stored, first refreshes that table from the server. load does the database
 * and network work on a new thread, then replaces items on the main thread, where the loaded
 * listener and the callback also run. getCount and getItem read items directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.evmevo.android.fact.model.AvailableListDao;
import com.evmevo.android.fact.model.api.ApiAvailableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lists of the drop-down: the visible stored lists in sort order, fetched from the server
 * when forced or when none are stored.
 */
public class AvailableListViewModel {
    /**
     * The list is typed as SidebarMenuItem, but load only adds AvailableListItem, which is what
     * lets getItem cast each entry back.
     */
    public ArrayList<SidebarMenuItem> items = new ArrayList<SidebarMenuItem>();

    private final AppController app = AppController.getInstance();
    private Runnable onLoadedListener;

    /**
     * Runs on the main thread each time the items are loaded.
     */
    public void setOnLoadedListener(Runnable listener) {
        onLoadedListener = listener;
    }

    /**
     * Loads the items off the main thread, then updates them on the main thread and runs the
     * loaded listener and the callback (once when they are the same).
     */
    public void load(final boolean force, final Runnable callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // force skips the stored read: load(true, cb) always fetches, while load(false,
                // cb) fetches only when no visible list is stored.
                List<AvailableListItem> lists = force ? null : loadStored();
                if (lists == null || lists.isEmpty()) {
                    try {
                        fetch();
                    } catch (Exception e) {
                        // A failed fetch is logged and swallowed, and the stored lists are read
                        // anyway, so the screen shows whatever the table holds, possibly nothing.
                        Logger2.logException("AvailableListViewModel.load", e);
                    }
                    // The lists are read again so that the new order and hidden flags written by
                    // fetch apply.
                    lists = loadStored();
                }
                // A final copy lets the main-thread Runnable capture the result.
                final List<AvailableListItem> loaded = lists;
                // A Handler on the main looper makes items, the listener and the callback change
                // and run on the UI thread, where adapters read them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        items.clear();
                        items.addAll(loaded);
                        if (onLoadedListener != null) {
                            onLoadedListener.run();
                        }
                        // The callback is skipped when it is the listener itself, so passing the
                        // listener as the callback runs it only once.
                        if (callback != null && callback != onLoadedListener) {
                            callback.run();
                        }
                    }
                });
            }
        }).start();
    }

    private List<AvailableListItem> loadStored() {
        // Returns only rows not marked hidden, in ascending SortOrder, which fetch sets from the
        // server's order.
        return app.getStorage().getSession().getAvailableListDao().queryBuilder()
                .where(AvailableListDao.Properties.Hidden.eq(false))
                .orderAsc(AvailableListDao.Properties.SortOrder).list();
    }

    /**
     * Stores the server's lists in its order; stored lists the server no longer has are hidden.
     */
    private void fetch() throws java.io.IOException {
        ApiAvailableList apiLists = new ApiClient(app).getAvailableLists();
        AvailableListDao dao = app.getStorage().getSession().getAvailableListDao();
        Map<String, AvailableListItem> stored = new HashMap<String, AvailableListItem>();
        // Every stored row is marked hidden first. A row the server still names then goes through
        // bindAvailableList and gets a new sort order, while a row it no longer names is written
        // back with hidden set.
        for (AvailableListItem item : dao.loadAll()) {
            item.setHidden(true);
            stored.put(item.getListKey(), item);
        }
        // all starts with every stored row, so rows the server dropped are written back hidden
        // instead of being deleted.
        List<AvailableListItem> all = new ArrayList<AvailableListItem>(stored.values());
        int sortOrder = 0;
        // sortOrder counts from 0 in the server's order; for example, server lists [b, a] give b=0
        // and a=1.
        for (ApiAvailableList.List apiItem : apiLists.lists) {
            // Rows are matched by list_key, and a key not yet stored gets a new row added to all.
            // If two server entries share a key, both bind the same row and the later one's order
            // wins.
            AvailableListItem item = stored.get(apiItem.list_key);
            if (item == null) {
                item = new AvailableListItem();
                all.add(item);
            }
            AvailableListMapper.bindAvailableList(apiItem, item);
            item.setSortOrder(sortOrder++);
        }
        // One transaction writes the hidden, updated and new rows together.
        dao.insertOrReplaceInTx(all);
    }

    public int getCount() {
        return items.size();
    }

    public AvailableListItem getItem(int position) {
        // position must be within 0 to getCount() - 1.
        return (AvailableListItem) items.get(position);
    }
}
