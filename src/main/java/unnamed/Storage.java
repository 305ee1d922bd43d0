/*
 * Wraps one writable SQLite database through generated DAO classes: OpenHelper creates the tables
 * and every query goes through the current DaoSession. Posts have a row id and a post key; a
 * list's items point at posts by row id and are ordered by a text sort key. Options are key-value
 * rows used as preferences. clear replaces the session, so a session taken from getSession before
 * it still refers to the old one.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evmevo.android.fact.model.OptionDao;
import com.evmevo.android.fact.model.api.ApiPostList;
import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;

import java.util.Date;
import java.util.List;

/**
 * The app's database: lists, posts, the posts of each list and the options.
 */
public class Storage {
    private static final String DB_NAME = "fact.db";

    private final SQLiteDatabase db;
    private final DaoMaster daoMaster;
    private DaoSession session;

    public Storage(Context context) {
        // Opening the database runs OpenHelper.onCreate on first use, so the tables exist before
        // the session is built.
        db = new OpenHelper(context).getWritableDatabase();
        daoMaster = new DaoMaster(db);
        session = daoMaster.newDefaultSession();
    }

    public DaoSession getSession() {
        return session;
    }

    public Post getPost(String postKey) {
        // Null when no post has this key.
        return session.getPostDao().queryBuilder().where(PostDao.Properties.PostKey.eq(postKey)).unique();
    }

    public Post getPostById(Long id) {
        return session.getPostDao().load(id);
    }

    /**
     * @return the post's video, stored under the post's row id; null for a post without one
     */
    public Video getVideo(Post post) {
        return session.getPostVideoDao().load(post.getId());
    }

    /**
     * Stores the posts from the server, new ones added and known ones (by post key) updated, and
     * makes them the list's items in the server's order.
     */
    public void savePosts(final String listKey, final ApiPostList apiPosts) {
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                PostListItemDao itemDao = session.getPostListItemDao();
                // The list's old items are deleted first, so posts the server no longer sends drop
                // out of the list; the posts themselves stay in the post table.
                itemDao.deleteInTx(itemDao.queryBuilder().where(PostListItemDao.Properties.ListKey.eq(listKey)).list());
                int position = 0;
                for (ApiPostList.Post apiPost : apiPosts.posts) {
                    // Passing the stored post, or null when none, makes bindPost update that
                    // entity or build a new one.
                    Post post = PostMapper.bindPost(apiPost, getPost(apiPost.post_key));
                    // Inserting a new post sets its row id on the entity, which the video and the
                    // list item below then use.
                    session.getPostDao().insertOrReplace(post);
                    if (apiPost.video != null) {
                        Video video = PostMapper.bindVideo(apiPost.video, new Video());
                        // The video takes the post's id as its key, which is how getVideo finds
                        // it.
                        video.setId(post.getId());
                        session.getPostVideoDao().insertOrReplace(video);
                    }
                    // Zero-padded to eight digits so text order matches number order: 7 becomes
                    // "00000007" and sorts before "00000010".
                    itemDao.insert(new PostListItem(null, post.getId(), listKey, String.format("%08d", position++), new Date()));
                }
            }
        });
    }

    /**
     * @return the items of the list, in sort key order
     */
    public List<PostListItem> getListItems(String listKey) {
        return session.getPostListItemDao().queryBuilder()
                .where(PostListItemDao.Properties.ListKey.eq(listKey))
                .orderAsc(PostListItemDao.Properties.SortKey).list();
    }

    /**
     * Adds the post at the end of the list, unless the list holds it already.
     */
    public void addToList(String listKey, Post post) {
        PostListItemDao dao = session.getPostListItemDao();
        if (dao.queryBuilder().where(PostListItemDao.Properties.ListKey.eq(listKey),
                PostListItemDao.Properties.PostId.eq(post.getId())).count() > 0) {
            return;
        }
        // The current time padded to 20 digits keeps text order equal to time order, so later
        // additions sort last; e.g. 12345 becomes fifteen zeros followed by 12345.
        PostListItem item = new PostListItem(null, post.getId(), listKey,
                String.format("%020d", System.currentTimeMillis()), new Date());
        dao.insert(item);
    }

    public void removeFromList(String listKey, Post post) {
        PostListItemDao dao = session.getPostListItemDao();
        // Deletes every row of the post in this list, duplicates included; nothing happens when
        // none match.
        dao.deleteInTx(dao.queryBuilder().where(PostListItemDao.Properties.ListKey.eq(listKey),
                PostListItemDao.Properties.PostId.eq(post.getId())).list());
    }

    /**
     * Null when the key was never set.
     */
    String getOption(String key) {
        Option option = findOption(key);
        return option == null ? null : option.getOptionValue();
    }

    void setOption(String key, String value) {
        Option option = findOption(key);
        if (option == null) {
            // A new option gets a null id so the insert assigns one; a found option keeps its id,
            // so insertOrReplace updates that row.
            option = new Option(null, key, value);
        }
        option.setOptionValue(value);
        session.getOptionDao().insertOrReplace(option);
    }

    private Option findOption(String key) {
        return session.getOptionDao().queryBuilder().where(OptionDao.Properties.OptionKey.eq(key)).unique();
    }

    /**
     * Drops every table and creates them empty.
     */
    public void clear() {
        // Dropping with true skips missing tables; creating with false issues plain CREATE
        // statements, which succeed because the tables were just dropped.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        // A new session so entities cached by the old one for the dropped rows are not handed out
        // again.
        session = daoMaster.newDefaultSession();
    }

    private static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            // Schema version 1; a higher version on an existing database runs onUpgrade.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DaoMaster.createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // An upgrade drops every table, so stored lists, posts and options are lost.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
