/*
 * Maps AvailableListItem objects to and from rows of the AVAILABLE_LIST table for greenDAO's
 * AbstractDao. The Properties ordinals fix each field's position. bindValues writes field n to
 * statement parameter n+1, and both readEntity forms read field n from cursor column offset+n. The
 * table's column order, the ordinals and these methods must therefore change together. The SQLite
 * row id serves as the primary key and is copied back onto the entity after an insert.
 */
package com.evmevo.android.fact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.AvailableListItem;

/**
 * DAO for table AVAILABLE_LIST.
 */
public class AvailableListDao extends AbstractDao<AvailableListItem, Long> {

    public static final String TABLENAME = "AVAILABLE_LIST";

    /**
     * Properties of entity AvailableListItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the name Android's cursor adapters require for row ids.
         */
        public final static Property ListRowId = new Property(0, Long.class, "listRowId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ListKey = new Property(2, String.class, "listKey", false, "LIST_KEY");
        public final static Property ThumbnailUrl = new Property(3, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        /**
         * SQLite has no boolean type, so this is kept in an INTEGER column as 1 for true and 0 for
         * false.
         */
        public final static Property Hidden = new Property(4, Boolean.class, "hidden", false, "HIDDEN");
        public final static Property SortOrder = new Property(5, Integer.class, "sortOrder", false, "SORT_ORDER");
    };

    public AvailableListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'AVAILABLE_LIST' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: listRowId
                "'NAME' TEXT," + // 1: name
                "'LIST_KEY' TEXT," + // 2: listKey
                "'THUMBNAIL_URL' TEXT," + // 3: thumbnailUrl
                "'HIDDEN' INTEGER," + // 4: hidden
                "'SORT_ORDER' INTEGER);"); // 5: sortOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'AVAILABLE_LIST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, AvailableListItem entity) {
        // Clearing first matters when a statement is reused. A field that is null now is skipped
        // below and so binds as NULL, instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        // A null id is left unbound. Because _id is an INTEGER PRIMARY KEY, SQLite then assigns
        // the next row id on insert.
        Long listRowId = entity.getListRowId();
        if (listRowId != null) {
            stmt.bindLong(1, listRowId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String listKey = entity.getListKey();
        if (listKey != null) {
            stmt.bindString(3, listKey);
        }
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(4, thumbnailUrl);
        }
        Boolean hidden = entity.getHidden();
        if (hidden != null) {
            // Example: hidden = false binds 0L, and readEntity turns that stored 0 back into false
            // through its != 0 test.
            stmt.bindLong(5, hidden ? 1L: 0L);
        }
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            stmt.bindLong(6, sortOrder);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's block of columns, and a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AvailableListItem readEntity(Cursor cursor, int offset) {
        // The offset lets the six columns start anywhere in a wider row. For example, with offset
        // 3, _id is read from column 3 and SORT_ORDER from column 8.
        AvailableListItem entity = new AvailableListItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // listRowId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // listKey
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // thumbnailUrl
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // hidden
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // sortOrder
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AvailableListItem entity, int offset) {
        entity.setListRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setListKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThumbnailUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads back as true, so a stored 2 also gives true.
        entity.setHidden(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSortOrder(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(AvailableListItem entity, long rowId) {
        // rowId is the new row's SQLite row id, which equals _id because that column is an INTEGER
        // PRIMARY KEY. Storing it gives the entity its key for later updates and deletes.
        entity.setListRowId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AvailableListItem entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getListRowId();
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
