/*
 * Converts Device objects to and from rows of the DEVICE table. createTable and dropTable manage
 * the schema, the two bindValues overloads write an entity's fields into statement parameters, and
 * readKey and both readEntity methods read them back from a cursor. All of these share column
 * positions: Properties ordinals 0 to 4, statement indexes 1 to 5 and cursor offsets offset+0 to
 * offset+4 refer to the same columns, in CREATE TABLE order.
 */
package com.galdavel.fragrance.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdavel.fragrance.bean.db.Device;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Device to the "DEVICE" table. UID and MAC form a unique index, so insertOrReplace of a
 * Device without id replaces the row of the same user and mac.
 */
public class DeviceDao extends AbstractDao<Device, Long> {

    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal order must match the column order in createTable and the offsets in readEntity;
         * "_id" is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Uid = new Property(2, long.class, "uid", false, "UID");
        public final static Property Json = new Property(3, String.class, "json", false, "JSON");
        public final static Property Posttime = new Property(4, long.class, "posttime", false, "POSTTIME");
    }

    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the table and its index, so with ifNotExists true an
        // existing table and index are both left as they are.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UID and POSTTIME are NOT NULL, which is why they are bound and read as plain longs
        // without null checks. SQLite treats NULLs as distinct in a unique index, so two rows with
        // the same UID and a null MAC do not conflict.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"UID\" INTEGER NOT NULL ," + // 2: uid
                "\"JSON\" TEXT," + // 3: json
                "\"POSTTIME\" INTEGER NOT NULL );"); // 4: posttime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DEVICE_UID_MAC ON \"DEVICE\"" +
                " (\"UID\" ASC,\"MAC\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table in SQLite also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Device entity) {
        // Clearing first matters because greenDAO reuses statements: a null field is skipped below
        // and would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Each index is the ordinal plus one. A null id stays unbound, so SQLite fills the
            // INTEGER PRIMARY KEY with a new rowid.
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindLong(3, entity.getUid());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
        stmt.bindLong(5, entity.getPosttime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Device entity) {
        // Same bindings as the DatabaseStatement overload, here for the raw Android statement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindLong(3, entity.getUid());
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(4, json);
        }
        stmt.bindLong(5, entity.getPosttime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, which lets a query place
        // them after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // The argument order follows the Device constructor: id, mac, uid, json, posttime.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.getLong(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // json
            cursor.getLong(offset + 4) // posttime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Fills an existing instance instead of creating one, for example when a cached entity is
        // refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getLong(offset + 2));
        entity.setJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosttime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Device entity, long rowId) {
        // After an insert the new rowid becomes the entity's id; inserting a Device with a null id
        // thus leaves it holding the rowid SQLite picked.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Device entity) {
        // A null entity gives a null key, whereas hasKey below dereferences its argument and needs
        // a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Device entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO read rows into existing Device instances through the second
        // readEntity.
        return true;
    }
    
}
