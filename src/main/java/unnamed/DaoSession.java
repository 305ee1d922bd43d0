package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.evmevo.android.fact.model.AvailableListDao;
import com.evmevo.android.fact.model.OptionDao;
import com.evmevo.android.fact.model.PostDao;
import com.evmevo.android.fact.model.PostListItemDao;
import com.evmevo.android.fact.model.PostVideoDao;

import java.util.Map;

/**
 * Holds one DAO per entity. Each DAO is built from the config returned by a() on its map entry.
 */
public class DaoSession extends auw {

    private final avf optionConfig;
    private final avf availableListConfig;
    private final avf postConfig;
    private final avf postListItemConfig;
    private final avf postVideoConfig;

    private final OptionDao optionDao;
    private final AvailableListDao availableListDao;
    private final PostDao postDao;
    private final PostListItemDao postListItemDao;
    private final PostVideoDao postVideoDao;

    public DaoSession(SQLiteDatabase db, ave type, Map<Class<? extends auu<?, ?>>, avf> daoConfigMap) {
        super(db);

        // Every DAO class must be present in the map. A missing entry throws NullPointerException
        // here.
        optionConfig = daoConfigMap.get(OptionDao.class).a();
        // The same type is applied to all five configs.
        optionConfig.a(type);

        availableListConfig = daoConfigMap.get(AvailableListDao.class).a();
        availableListConfig.a(type);

        postConfig = daoConfigMap.get(PostDao.class).a();
        postConfig.a(type);

        postListItemConfig = daoConfigMap.get(PostListItemDao.class).a();
        postListItemConfig.a(type);

        postVideoConfig = daoConfigMap.get(PostVideoDao.class).a();
        postVideoConfig.a(type);

        // DAOs are built only after every config has its type set, and each receives this session.
        optionDao = new OptionDao(optionConfig, this);
        availableListDao = new AvailableListDao(availableListConfig, this);
        postDao = new PostDao(postConfig, this);
        postListItemDao = new PostListItemDao(postListItemConfig, this);
        postVideoDao = new PostVideoDao(postVideoConfig, this);

        // Registers each entity class with its DAO. Video maps to PostVideoDao and
        // AvailableListItem to AvailableListDao.
        a(Option.class, optionDao);
        a(AvailableListItem.class, availableListDao);
        a(Post.class, postDao);
        a(PostListItem.class, postListItemDao);
        a(Video.class, postVideoDao);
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
