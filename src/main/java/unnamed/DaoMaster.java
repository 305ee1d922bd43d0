package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.evmevo.android.fact.model.AvailableListDao;
import com.evmevo.android.fact.model.OptionDao;
import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;
import com.evmevo.android.fact.model.PostVideoDao;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends auv {

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // One ifExists flag is applied to all five tables.
        OptionDao.dropTable(db, ifExists);
        AvailableListDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        PostListItemDao.dropTable(db, ifExists);
        PostVideoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Schema version 1 goes to the base class.
        super(db, 1);
        // Each DAO registered here must also be looked up by DaoSession. A missing entry throws
        // there.
        a(OptionDao.class);
        a(AvailableListDao.class);
        a(PostDao.class);
        a(PostListItemDao.class);
        a(PostVideoDao.class);
    }

    public DaoSession newDefaultSession() {
        // Default sessions pass ave.Session as the type.
        return new DaoSession(a, ave.Session, c);
    }

    public DaoSession newSessionFor(ave type) {
        return new DaoSession(a, type, c);
    }

    @Override
    public auw newSession() {
        // Base-class entry points delegate to the typed methods above.
        return newDefaultSession();
    }

    @Override
    public auw newSession(ave type) {
        return newSessionFor(type);
    }
}
