/*
 * Reads and writes Jpush rows for greenDAO under a String key. The Properties ordinals, the CREATE
 * TABLE column order, the bind indexes (ordinal + 1) and the cursor offsets all follow one column
 * order, so adding, removing or moving a column means changing all four together. The static
 * createTable and dropTable build the table without an instance. The key is the entity's own id
 * string, so inserting never assigns one.
 */
package com.galdavel.fragrance.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdavel.fragrance.entity.jpush.Jpush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Jpush to the "jpush" table; JpushManager's raw SQL and Jpush.getJpush use these column
 * names. The key ID is the message's posttime.
 */
public class JpushDao extends AbstractDao<Jpush, String> {

    /**
     * createTable and dropTable write the quoted name "jpush" themselves, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "jpush";

    /**
     * Properties of entity Jpush.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, and ordinal 0 is the cursor column at offset + 0
         * and bind parameter 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * A primitive long has no null, so it maps to INTEGER NOT NULL and is always bound.
         */
        public final static Property Uid = new Property(1, long.class, "uid", false, "UID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property PushType = new Property(3, String.class, "pushType", false, "PUSH_TYPE");
        public final static Property JpushData = new Property(4, String.class, "jpushData", false, "JPUSH_DATA");
        public final static Property PushTime = new Property(5, long.class, "pushTime", false, "PUSH_TIME");
        /**
         * A boolean is stored as INTEGER: true is written as 1 and false as 0.
         */
        public final static Property Read = new Property(6, boolean.class, "read", false, "READ");
    }

    public JpushDao(DaoConfig config) {
        super(config);
    }

    public JpushDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call does nothing; with false, creating a table that
        // already exists makes SQLite raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"jpush\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"UID\" INTEGER NOT NULL ," + // 1: uid
                "\"TYPE\" TEXT," + // 2: type
                "\"PUSH_TYPE\" TEXT," + // 3: pushType
                "\"JPUSH_DATA\" TEXT," + // 4: jpushData
                "\"PUSH_TIME\" INTEGER NOT NULL ," + // 5: pushTime
                "\"READ\" INTEGER NOT NULL );"); // 6: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"jpush\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Jpush entity) {
        // Statements are reused, and a null field skips its bind, so without this clear a previous
        // entity's value would stay bound at that index; after clearing, an unbound parameter is
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and the NOT NULL primary key column then rejects the
        // row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String jpushData = entity.getJpushData();
        if (jpushData != null) {
            stmt.bindString(5, jpushData);
        }
        stmt.bindLong(6, entity.getPushTime());
        // Written as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Jpush entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUid());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String pushType = entity.getPushType();
        if (pushType != null) {
            stmt.bindString(4, pushType);
        }
 
        String jpushData = entity.getJpushData();
        if (jpushData != null) {
            stmt.bindString(5, jpushData);
        }
        stmt.bindLong(6, entity.getPushTime());
        stmt.bindLong(7, entity.getRead() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the ID column at offset + 0, or null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Jpush readEntity(Cursor cursor, int offset) {
        // The argument order must match Jpush's constructor. The offset lets the entity's columns
        // start later in the row: with offset 3, pushTime is read from column 8.
        Jpush entity = new Jpush( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pushType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jpushData
            cursor.getLong(offset + 5), // pushTime
            cursor.getShort(offset + 6) != 0 // read
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Jpush entity, int offset) {
        // Overwrites every field of an existing instance from the row, using the same offsets as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUid(cursor.getLong(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPushType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJpushData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPushTime(cursor.getLong(offset + 5));
        entity.setRead(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(Jpush entity, long rowId) {
        // rowId is ignored: the key is the string id the caller set before inserting.
        return entity.getId();
    }
    
    @Override
    public String getKey(Jpush entity) {
        // A null entity gives a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Jpush entity) {
        // An entity without an id counts as having no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on this entity.
        return true;
    }
    
}
