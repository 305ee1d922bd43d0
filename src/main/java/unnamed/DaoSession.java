/*
 * Builds one session over a database from the master's shared config map. For each of five entity
 * DAOs it clones the config, gives the clone the requested identity scope, builds the DAO from it
 * with this session, and registers the DAO under its entity class. Entities keep a session to
 * reach other DAOs; PostListItem.getPost, for example, gets its PostDao through getPostDao.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.evmevo.android.fact.model.AvailableListDao;
import com.evmevo.android.fact.model.OptionDao;
import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;
import com.evmevo.android.fact.model.PostVideoDao;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per entity. Each DAO is built from the config returned by clone() on its map entry.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, owned by this session and set to this session's identity scope before
     * the DAO that uses it is built.
     */
    private final DaoConfig optionConfig;
    private final DaoConfig availableListConfig;
    private final DaoConfig postConfig;
    private final DaoConfig postListItemConfig;
    private final DaoConfig postVideoConfig;

    /**
     * One DAO per entity, created once in the constructor and returned as the same instance by
     * each getter below.
     */
    private final OptionDao optionDao;
    private final AvailableListDao availableListDao;
    private final PostDao postDao;
    private final PostListItemDao postListItemDao;
    private final PostVideoDao postVideoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for every DAO class used here, since a missing key makes
        // get() return null and clone() throw NullPointerException.
        optionConfig = daoConfigMap.get(OptionDao.class).clone();
        // The scope goes on the cloned config, not the shared entry, and is set before the DAO
        // below is built from it.
        optionConfig.initIdentityScope(type);

        availableListConfig = daoConfigMap.get(AvailableListDao.class).clone();
        availableListConfig.initIdentityScope(type);

        postConfig = daoConfigMap.get(PostDao.class).clone();
        postConfig.initIdentityScope(type);

        postListItemConfig = daoConfigMap.get(PostListItemDao.class).clone();
        postListItemConfig.initIdentityScope(type);

        postVideoConfig = daoConfigMap.get(PostVideoDao.class).clone();
        postVideoConfig.initIdentityScope(type);

        // Each DAO gets its own config and this session, and DAOs are built only after all five
        // configs are ready.
        optionDao = new OptionDao(optionConfig, this);
        availableListDao = new AvailableListDao(availableListConfig, this);
        postDao = new PostDao(postConfig, this);
        postListItemDao = new PostListItemDao(postListItemConfig, this);
        postVideoDao = new PostVideoDao(postVideoConfig, this);

        // Maps entity classes to their DAOs for base-class operations that take an entity; note
        // the pairings Video with PostVideoDao and AvailableListItem with AvailableListDao.
        registerDao(Option.class, optionDao);
        registerDao(AvailableListItem.class, availableListDao);
        registerDao(Post.class, postDao);
        registerDao(PostListItem.class, postListItemDao);
        registerDao(Video.class, postVideoDao);
    }

    public OptionDao getOptionDao() {
        return optionDao;
    }

    public AvailableListDao getAvailableListDao() {
        return availableListDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }

    public PostListItemDao getPostListItemDao() {
        return postListItemDao;
    }

    public PostVideoDao getPostVideoDao() {
        return postVideoDao;
    }

}
