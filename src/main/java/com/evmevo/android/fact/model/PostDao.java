/*
 * Maps Post records to and from the POST table for greenDAO's AbstractDao. Each record has
 * nineteen fields covering text, links, image and video details, counters and a creation time.
 * Field n in Properties is statement parameter n+1 in bindValues and cursor column offset+n in
 * both readEntity forms. Any added or reordered column has to change the ordinals, createTable and
 * all three mapping methods together. Dates travel as epoch milliseconds and numbers as SQLite
 * INTEGERs. Every field may be null, and a null is stored as SQL NULL and read back as null.
 */
package com.evmevo.android.fact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import unnamed.DaoSession;
import unnamed.Post;

/**
 * DAO for table POST.
 */
public class PostDao extends AbstractDao<Post, Long> {

    public static final String TABLENAME = "POST";

    /**
     * Properties of entity Post.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Backed by _id, an INTEGER PRIMARY KEY and so SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PostKey = new Property(1, String.class, "postKey", false, "POST_KEY");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property SourceUrl = new Property(5, String.class, "sourceUrl", false, "SOURCE_URL");
        /**
         * Declared as java.util.Date but kept in an INTEGER column as milliseconds since the
         * epoch.
         */
        public final static Property CreatedAt = new Property(6, java.util.Date.class, "createdAt", false, "CREATED_AT");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ThumbnailUrl = new Property(8, String.class, "thumbnailUrl", false, "THUMBNAIL_URL");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
        /**
         * The Integer properties from here through ViewCount are bound with bindLong and read back
         * with getInt.
         */
        public final static Property ImageWidth = new Property(10, Integer.class, "imageWidth", false, "IMAGE_WIDTH");
        public final static Property ImageHeight = new Property(11, Integer.class, "imageHeight", false, "IMAGE_HEIGHT");
        public final static Property Upvotes = new Property(12, Integer.class, "upvotes", false, "UPVOTES");
        public final static Property Downvotes = new Property(13, Integer.class, "downvotes", false, "DOWNVOTES");
        public final static Property CommentCount = new Property(14, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property ViewCount = new Property(15, Integer.class, "viewCount", false, "VIEW_COUNT");
        public final static Property VideoUrl = new Property(16, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoId = new Property(17, String.class, "videoId", false, "VIDEO_ID");
        public final static Property SourceName = new Property(18, String.class, "sourceName", false, "SOURCE_NAME");
    };

    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is included only when ifNotExists is true, which lets this run safely on a
        // database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'POST' (" + //
                "'_id' INTEGER PRIMARY KEY," + // 0: id
                "'POST_KEY' TEXT," + // 1: postKey
                "'URL' TEXT," + // 2: url
                "'TITLE' TEXT," + // 3: title
                "'DESCRIPTION' TEXT," + // 4: description
                "'SOURCE_URL' TEXT," + // 5: sourceUrl
                "'CREATED_AT' INTEGER," + // 6: createdAt
                "'IMAGE_URL' TEXT," + // 7: imageUrl
                "'THUMBNAIL_URL' TEXT," + // 8: thumbnailUrl
                "'TYPE' TEXT," + // 9: type
                "'IMAGE_WIDTH' INTEGER," + // 10: imageWidth
                "'IMAGE_HEIGHT' INTEGER," + // 11: imageHeight
                "'UPVOTES' INTEGER," + // 12: upvotes
                "'DOWNVOTES' INTEGER," + // 13: downvotes
                "'COMMENT_COUNT' INTEGER," + // 14: commentCount
                "'VIEW_COUNT' INTEGER," + // 15: viewCount
                "'VIDEO_URL' TEXT," + // 16: videoUrl
                "'VIDEO_ID' TEXT," + // 17: videoId
                "'SOURCE_NAME' TEXT);"); // 18: sourceName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, Post entity) {
        // Clearing first means every null field skipped below is written as NULL, even when a
        // reused statement still holds the previous post's values.
        stmt.clearBindings();

        // Left unbound when null, so SQLite assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String postKey = entity.getPostKey();
        if (postKey != null) {
            stmt.bindString(2, postKey);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(6, sourceUrl);
        }
        java.util.Date createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Example: a Date holding 1000 milliseconds binds 1000 to parameter 7, and readEntity
            // rebuilds new Date(1000) from column offset+6.
            stmt.bindLong(7, createdAt.getTime());
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
        String thumbnailUrl = entity.getThumbnailUrl();
        if (thumbnailUrl != null) {
            stmt.bindString(9, thumbnailUrl);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
        Integer imageWidth = entity.getImageWidth();
        if (imageWidth != null) {
            // The Integer widens to long for binding. getInt narrows it on the way back, so the
            // value must stay within int range to round-trip.
            stmt.bindLong(11, imageWidth);
        }
        Integer imageHeight = entity.getImageHeight();
        if (imageHeight != null) {
            stmt.bindLong(12, imageHeight);
        }
        Integer upvotes = entity.getUpvotes();
        if (upvotes != null) {
            stmt.bindLong(13, upvotes);
        }
        Integer downvotes = entity.getDownvotes();
        if (downvotes != null) {
            stmt.bindLong(14, downvotes);
        }
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(15, commentCount);
        }
        Integer viewCount = entity.getViewCount();
        if (viewCount != null) {
            stmt.bindLong(16, viewCount);
        }
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(17, videoUrl);
        }
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(18, videoId);
        }
        String sourceName = entity.getSourceName();
        if (sourceName != null) {
            // Parameter 19 is the last placeholder and matches SOURCE_NAME, the nineteenth column.
            stmt.bindString(19, sourceName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the block, without building a Post.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset. With offset 0, column 6 is CREATED_AT and
        // column 18 is SOURCE_NAME; with offset 5, they move to 11 and 23.
        Post entity = new Post( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // postKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceUrl
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // createdAt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thumbnailUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // imageWidth
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // imageHeight
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // upvotes
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // downvotes
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // commentCount
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // viewCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // videoUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // videoId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // sourceName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        // Overwrites every field of an existing Post, setting null wherever the column is NULL, so
        // nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPostKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // A new Date object is built from the stored milliseconds on each read.
        entity.setCreatedAt(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThumbnailUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImageWidth(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setImageHeight(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setUpvotes(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDownvotes(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setCommentCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setViewCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setVideoUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSourceName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Post entity, long rowId) {
        // Stores SQLite's row id for the new row as the post's id, so later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Post entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true marks Post entities as updateable to the base class.
        return true;
    }

}
