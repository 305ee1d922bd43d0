/*
 * Maps Option key/value records to and from the three-column OPTION table for greenDAO's
 * AbstractDao. Field n in Properties is statement parameter n+1 in bindValues and cursor column
 * offset+n when reading. The column order here, the ordinals and both mapping directions must
 * therefore stay aligned. Keys and values are both plain TEXT, and the table declares no
 * uniqueness on OPTION_KEY.
 */
package com.evmevo.android.fact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.Option;

/**
 * DAO for table OPTION.
 */
public class OptionDao extends AbstractDao<Option, Long> {

    public static final String TABLENAME = "OPTION";

    /**
     * Properties of entity Option.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps to _id, which as an INTEGER PRIMARY KEY is SQLite's row id.
         */
        public final static Property OptionId = new Property(0, Long.class, "optionId", true, "_id");
        public final static Property OptionKey = new Property(1, String.class, "optionKey", false, "OPTION_KEY");
        public final static Property OptionValue = new Property(2, String.class, "optionValue", false, "OPTION_VALUE");
    };

    public OptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating over an
        // existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'OPTION' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: optionId
                "'OPTION_KEY' TEXT," + // 1: optionKey
                "'OPTION_VALUE' TEXT);"); // 2: optionValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS makes the drop a no-op when the table is absent; without it the drop fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OPTION'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Option entity) {
        // Clearing leftover bindings from a reused statement means that a null key or value below
        // is written as NULL, not as the previous option's text.
        stmt.clearBindings();

        // A null optionId stays unbound, so SQLite picks the row id on insert and
        // updateKeyAfterInsert then stores it on the entity.
        Long optionId = entity.getOptionId();
        if (optionId != null) {
            stmt.bindLong(1, optionId);
        }
        String optionKey = entity.getOptionKey();
        if (optionKey != null) {
            stmt.bindString(2, optionKey);
        }
        String optionValue = entity.getOptionValue();
        if (optionValue != null) {
            stmt.bindString(3, optionValue);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Option readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset. With offset 2, _id comes from column 2 and
        // OPTION_VALUE from column 4.
        Option entity = new Option( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // optionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // optionKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // optionValue
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Option entity, int offset) {
        // Overwrites all three fields, setting null wherever the column is NULL, so none of the
        // entity's earlier values survive.
        entity.setOptionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOptionKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOptionValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Option entity, long rowId) {
        // Copies the row id SQLite assigned into optionId and returns it as the key.
        entity.setOptionId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Option entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getOptionId();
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
