/*
 * Maps PostListItem rows to and from the POST_LIST_ITEM table for greenDAO's AbstractDao. Each row
 * holds a post id, a list key, a sort key and an added-at time. Unlike the plainer mappers, this
 * DAO keeps its DaoSession and hands it to every entity that passes through attachEntity. Field n
 * is statement parameter n+1 and cursor column offset+n, and ADDED_AT holds epoch milliseconds.
 */
package com.evmevo.android.fact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.PostListItem;

/**
 * DAO for table POST_LIST_ITEM.
 */
public class PostListItemDao extends AbstractDao<PostListItem, Long> {

    public static final String TABLENAME = "POST_LIST_ITEM";

    /**
     * Properties of entity PostListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A plain INTEGER column; the table declares no foreign key to POST.
         */
        public final static Property PostId = new Property(1, Long.class, "postId", false, "POST_ID");
        public final static Property ListKey = new Property(2, String.class, "listKey", false, "LIST_KEY");
        /**
         * SORT_KEY is TEXT, so ordering by it compares strings: "10" sorts before "9".
         */
        public final static Property SortKey = new Property(3, String.class, "sortKey", false, "SORT_KEY");
        public final static Property AddedAt = new Property(4, java.util.Date.class, "addedAt", false, "ADDED_AT");
    };

    /**
     * Kept so that attachEntity can set it on each entity; the base constructor receives it as
     * well.
     */
    private DaoSession daoSession;

    public PostListItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'POST_LIST_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'POST_ID' INTEGER," + // 1: postId
                "'LIST_KEY' TEXT," + // 2: listKey
                "'SORT_KEY' TEXT," + // 3: sortKey
                "'ADDED_AT' INTEGER);"); // 4: addedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_LIST_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostListItem entity) {
        // Clearing bindings from a reused statement makes each null field below go in as NULL
        // rather than as the previous item's value.
        stmt.clearBindings();

        // A null id stays unbound, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(2, postId);
        }
        String listKey = entity.getListKey();
        if (listKey != null) {
            stmt.bindString(3, listKey);
        }
        String sortKey = entity.getSortKey();
        if (sortKey != null) {
            stmt.bindString(4, sortKey);
        }
        java.util.Date addedAt = entity.getAddedAt();
        if (addedAt != null) {
            // Stored as milliseconds since the epoch; readEntity rebuilds a Date from the same
            // number.
            stmt.bindLong(5, addedAt.getTime());
        }
    }

    @Override
    protected void attachEntity(PostListItem entity) {
        // The base class's attach step runs first and the session is set afterwards, so every
        // attached entity can use the session.
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PostListItem readEntity(Cursor cursor, int offset) {
        // Reads the five columns starting at offset. With offset 4, _id is column 4 and ADDED_AT
        // is column 8.
        PostListItem entity = new PostListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // postId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sortKey
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // addedAt
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostListItem entity, int offset) {
        // Overwrites every field of the existing entity, setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPostId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setListKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddedAt(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostListItem entity, long rowId) {
        // Copies SQLite's new row id into the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PostListItem entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
