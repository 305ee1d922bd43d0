/*
 * Maps Video records to and from the POST_VIDEO table for greenDAO's AbstractDao. Each record
 * holds an integer duration and start value, a width and height, a URL, a title and a provider
 * name. The entity class is Video, but the table and DAO are named POST_VIDEO and PostVideoDao, so
 * queries must use TABLENAME and not a name derived from the entity. Field n in Properties is
 * statement parameter n+1 and cursor column offset+n, and every column is nullable.
 */
package com.evmevo.android.fact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.Video;

/**
 * DAO for table POST_VIDEO.
 */
public class PostVideoDao extends AbstractDao<Video, Long> {

    public static final String TABLENAME = "POST_VIDEO";

    /**
     * Properties of entity Video.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Backed by _id, an INTEGER PRIMARY KEY and therefore SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * An Integer, so only whole values fit. It is stored in an INTEGER column and read back
         * with getInt.
         */
        public final static Property DurationSeconds = new Property(1, Integer.class, "durationSeconds", false, "DURATION_SECONDS");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Width = new Property(4, Integer.class, "width", false, "WIDTH");
        public final static Property Height = new Property(5, Integer.class, "height", false, "HEIGHT");
        public final static Property StartSeconds = new Property(6, Integer.class, "startSeconds", false, "START_SECONDS");
        public final static Property Provider = new Property(7, String.class, "provider", false, "PROVIDER");
    };

    public PostVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when ifNotExists is true, making a repeated create a
        // no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'POST_VIDEO' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'DURATION_SECONDS' INTEGER," + // 1: durationSeconds
                "'URL' TEXT," + // 2: url
                "'TITLE' TEXT," + // 3: title
                "'WIDTH' INTEGER," + // 4: width
                "'HEIGHT' INTEGER," + // 5: height
                "'START_SECONDS' INTEGER," + // 6: startSeconds
                "'PROVIDER' TEXT);"); // 7: provider
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_VIDEO'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Video entity) {
        // Clearing prevents a reused statement from carrying the previous video's values into
        // fields that are null for this one.
        stmt.clearBindings();

        // Left unbound when null, so SQLite gives the new row the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Integer durationSeconds = entity.getDurationSeconds();
        if (durationSeconds != null) {
            stmt.bindLong(2, durationSeconds);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        Integer width = entity.getWidth();
        if (width != null) {
            stmt.bindLong(5, width);
        }
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(6, height);
        }
        Integer startSeconds = entity.getStartSeconds();
        if (startSeconds != null) {
            // Example: a startSeconds of 0 binds 0 and reads back as 0, while a null startSeconds
            // leaves the column NULL and reads back as null, so the two stay distinct.
            stmt.bindLong(7, startSeconds);
        }
        String provider = entity.getProvider();
        if (provider != null) {
            stmt.bindString(8, provider);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at the start of the block, without building a Video.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Video readEntity(Cursor cursor, int offset) {
        // Reads eight columns from offset onward. With offset 0, WIDTH is column 4; with offset
        // 10, it is column 14.
        Video entity = new Video( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // durationSeconds
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // width
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // height
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // startSeconds
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // provider
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Video entity, int offset) {
        // Overwrites all eight fields on the existing entity, setting null for each NULL column,
        // so none of its earlier values remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDurationSeconds(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWidth(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setHeight(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStartSeconds(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setProvider(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Video entity, long rowId) {
        // Stores the row id SQLite assigned on insert as the video's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Video entity) {
        // A null entity yields a null key instead of an exception.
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
