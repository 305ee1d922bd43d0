/*
 * Ties five entity DAOs (options, available lists, posts, post list items and videos) to one
 * SQLite database at schema version 1. Static helpers create or drop all five tables in one call.
 * The constructor registers each DAO class with the base class, which fills daoConfigMap. Every
 * session then builds its DAOs from that map. Sessions default to session-level identity scope
 * unless a caller picks another type.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import com.evmevo.android.fact.model.AvailableListDao;
import com.evmevo.android.fact.model.OptionDao;
import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;
import com.evmevo.android.fact.model.PostVideoDao;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The ifNotExists flag is passed unchanged to every table, so all five are created under
        // the same rule.
        OptionDao.createTable(db, ifNotExists);
        AvailableListDao.createTable(db, ifNotExists);
        PostDao.createTable(db, ifNotExists);
        PostListItemDao.createTable(db, ifNotExists);
        PostVideoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        OptionDao.dropTable(db, ifExists);
        AvailableListDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        PostListItemDao.dropTable(db, ifExists);
        PostVideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, 1);
        // Each registered class becomes a key in daoConfigMap. DaoSession looks up exactly these
        // five keys, so a DAO added there but not registered here makes get() return null and
        // clone() throw NullPointerException.
        registerDaoClass(OptionDao.class);
        registerDaoClass(AvailableListDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass(PostListItemDao.class);
        registerDaoClass(PostVideoDao.class);
    }

    public DaoSession newDefaultSession() {
        // Default sessions pass IdentityScopeType.Session as the type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope; newDefaultSession is this call with
     * IdentityScopeType.Session.
     */
    public DaoSession newSessionFor(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * The base-class overrides forward to the typed methods, so callers going through
     * AbstractDaoMaster still receive a DaoSession.
     */
    @Override
    public AbstractDaoSession newSession() {
        return newDefaultSession();
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return newSessionFor(type);
    }
}
