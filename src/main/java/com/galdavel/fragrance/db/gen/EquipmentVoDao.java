/*
 * Maps EquipmentVo objects to rows of the SQLite table "equipment" for greenDAO, keyed by the long
 * nid stored in column ID. The Properties ordinals, the column order in createTable, the 1-based
 * bind indexes in both bindValues methods and the 0-based cursor offsets in readKey and both
 * readEntity methods all follow one 24-column order. Adding, removing or reordering a field
 * therefore means changing all of them together. Writes go through bindValues and reads through
 * readEntity, and after an insert updateKeyAfterInsert copies the row id back into the entity. The
 * seven TEXT columns are the only ones that may hold NULL; booleans are stored as INTEGER 0 or 1.
 */
package com.galdavel.fragrance.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galdavel.fragrance.entity.equipment.EquipmentVo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type used for identity lookups; getKey and readKey both return
 * it boxed from the primitive nid.
 */
public class EquipmentVoDao extends AbstractDao<EquipmentVo, Long> {

    /**
     * Matches the table name written directly into createTable and dropTable, so renaming the
     * table means editing all three.
     */
    public static final String TABLENAME = "equipment";

    /**
     * Properties of entity EquipmentVo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; each ordinal equals its column's cursor offset
         * and is one less than its bind index, e.g. Mac is ordinal 2, read at offset + 2 and bound
         * at index 3.
         */
        public final static Property Nid = new Property(0, long.class, "nid", true, "ID");
        public final static Property Online = new Property(1, boolean.class, "online", false, "ONLINE");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        public final static Property Longtitude = new Property(3, float.class, "longtitude", false, "LONGTITUDE");
        public final static Property Latitude = new Property(4, float.class, "latitude", false, "LATITUDE");
        public final static Property Thickness = new Property(5, int.class, "thickness", false, "THICKNESS");
        public final static Property LiquidLevel = new Property(6, int.class, "liquidLevel", false, "LIQUID_LEVEL");
        public final static Property Address = new Property(7, String.class, "address", false, "ADDRESS");
        public final static Property OnInternet = new Property(8, boolean.class, "onInternet", false, "ON_INTERNET");
        public final static Property StartUpTime = new Property(9, long.class, "startUpTime", false, "START_UP_TIME");
        public final static Property Status = new Property(10, boolean.class, "status", false, "STATUS");
        public final static Property Nickname = new Property(11, String.class, "nickname", false, "NICKNAME");
        public final static Property UserName = new Property(12, String.class, "userName", false, "USER_NAME");
        public final static Property Avator = new Property(13, String.class, "avator", false, "AVATOR");
        public final static Property RunTime = new Property(14, long.class, "runTime", false, "RUN_TIME");
        public final static Property AtomizeTime = new Property(15, long.class, "atomizeTime", false, "ATOMIZE_TIME");
        public final static Property Run = new Property(16, int.class, "run", false, "RUN");
        public final static Property Suspend = new Property(17, int.class, "suspend", false, "SUSPEND");
        /**
         * SELECT is an SQL keyword, which is why every table and column name in createTable is
         * wrapped in double quotes; left unquoted, the CREATE TABLE statement would fail.
         */
        public final static Property Select = new Property(18, boolean.class, "select", false, "SELECT");
        public final static Property OilName = new Property(19, String.class, "oilName", false, "OIL_NAME");
        public final static Property NetMode = new Property(20, int.class, "netMode", false, "NET_MODE");
        public final static Property SignalStrength = new Property(21, int.class, "signalStrength", false, "SIGNAL_STRENGTH");
        public final static Property SummerTime = new Property(22, boolean.class, "summerTime", false, "SUMMER_TIME");
        /**
         * Last ordinal; a new property would take ordinal 24, bind index 25 and cursor offset 24.
         */
        public final static Property MasterSecret = new Property(23, String.class, "masterSecret", false, "MASTER_SECRET");
    }

    public EquipmentVoDao(DaoConfig config) {
        super(config);
    }

    public EquipmentVoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "equipment"
        // (...), so running it against an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid, so
        // the row id handed to updateKeyAfterInsert is the nid; primitive fields map to NOT NULL
        // columns, String fields to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"equipment\" (" + //
                "\"ID\" INTEGER PRIMARY KEY NOT NULL UNIQUE ," + // 0: nid
                "\"ONLINE\" INTEGER NOT NULL ," + // 1: online
                "\"MAC\" TEXT," + // 2: mac
                "\"LONGTITUDE\" REAL NOT NULL ," + // 3: longtitude
                "\"LATITUDE\" REAL NOT NULL ," + // 4: latitude
                "\"THICKNESS\" INTEGER NOT NULL ," + // 5: thickness
                "\"LIQUID_LEVEL\" INTEGER NOT NULL ," + // 6: liquidLevel
                "\"ADDRESS\" TEXT," + // 7: address
                "\"ON_INTERNET\" INTEGER NOT NULL ," + // 8: onInternet
                "\"START_UP_TIME\" INTEGER NOT NULL ," + // 9: startUpTime
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"NICKNAME\" TEXT," + // 11: nickname
                "\"USER_NAME\" TEXT," + // 12: userName
                "\"AVATOR\" TEXT," + // 13: avator
                "\"RUN_TIME\" INTEGER NOT NULL ," + // 14: runTime
                "\"ATOMIZE_TIME\" INTEGER NOT NULL ," + // 15: atomizeTime
                "\"RUN\" INTEGER NOT NULL ," + // 16: run
                "\"SUSPEND\" INTEGER NOT NULL ," + // 17: suspend
                "\"SELECT\" INTEGER NOT NULL ," + // 18: select
                "\"OIL_NAME\" TEXT," + // 19: oilName
                "\"NET_MODE\" INTEGER NOT NULL ," + // 20: netMode
                "\"SIGNAL_STRENGTH\" INTEGER NOT NULL ," + // 21: signalStrength
                "\"SUMMER_TIME\" INTEGER NOT NULL ," + // 22: summerTime
                "\"MASTER_SECRET\" TEXT);"); // 23: masterSecret
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"equipment\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentVo entity) {
        // The statement is reused across entities, so bindings are cleared first; null String
        // fields below are simply not bound, and only this clear makes such a parameter NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
        // The key is bound unconditionally, 0 included, so an insert stores the entity's nid as
        // given instead of letting SQLite choose one.
        stmt.bindLong(1, entity.getNid());
        // SQLite has no boolean type, so true and false become 1L and 0L; readEntity reverses this
        // with getShort(...) != 0, so any nonzero stored value reads back as true.
        stmt.bindLong(2, entity.getOnline() ? 1L: 0L);
 
        String mac = entity.getMac();
        // A null mac leaves parameter 3 unbound, which after clearBindings is NULL; readEntity
        // maps that NULL back to null through cursor.isNull.
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        // The float coordinates are widened to double for the REAL column and read back with
        // getFloat, so they round-trip at float precision.
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getThickness());
        stmt.bindLong(7, entity.getLiquidLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getOnInternet() ? 1L: 0L);
        stmt.bindLong(10, entity.getStartUpTime());
        stmt.bindLong(11, entity.getStatus() ? 1L: 0L);
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(12, nickname);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(14, avator);
        }
        stmt.bindLong(15, entity.getRunTime());
        stmt.bindLong(16, entity.getAtomizeTime());
        stmt.bindLong(17, entity.getRun());
        stmt.bindLong(18, entity.getSuspend());
        stmt.bindLong(19, entity.getSelect() ? 1L: 0L);
 
        String oilName = entity.getOilName();
        if (oilName != null) {
            stmt.bindString(20, oilName);
        }
        stmt.bindLong(21, entity.getNetMode());
        stmt.bindLong(22, entity.getSignalStrength());
        stmt.bindLong(23, entity.getSummerTime() ? 1L: 0L);
 
        String masterSecret = entity.getMasterSecret();
        if (masterSecret != null) {
            stmt.bindString(24, masterSecret);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentVo entity) {
        // Repeats the DatabaseStatement variant's binding sequence for a plain Android
        // SQLiteStatement; a change to one must be mirrored in the other, or the two write paths
        // will store different columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getNid());
        stmt.bindLong(2, entity.getOnline() ? 1L: 0L);
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindDouble(4, entity.getLongtitude());
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindLong(6, entity.getThickness());
        stmt.bindLong(7, entity.getLiquidLevel());
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getOnInternet() ? 1L: 0L);
        stmt.bindLong(10, entity.getStartUpTime());
        stmt.bindLong(11, entity.getStatus() ? 1L: 0L);
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(12, nickname);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
 
        String avator = entity.getAvator();
        if (avator != null) {
            stmt.bindString(14, avator);
        }
        stmt.bindLong(15, entity.getRunTime());
        stmt.bindLong(16, entity.getAtomizeTime());
        stmt.bindLong(17, entity.getRun());
        stmt.bindLong(18, entity.getSuspend());
        stmt.bindLong(19, entity.getSelect() ? 1L: 0L);
 
        String oilName = entity.getOilName();
        if (oilName != null) {
            stmt.bindString(20, oilName);
        }
        stmt.bindLong(21, entity.getNetMode());
        stmt.bindLong(22, entity.getSignalStrength());
        stmt.bindLong(23, entity.getSummerTime() ? 1L: 0L);
 
        String masterSecret = entity.getMasterSecret();
        if (masterSecret != null) {
            stmt.bindString(24, masterSecret);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, hence offset + 0; offset is nonzero
        // when these columns follow other columns in the same cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EquipmentVo readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose parameter order must
        // match the column order; e.g. with offset 0, column 9 START_UP_TIME supplies the tenth
        // argument, startUpTime.
        EquipmentVo entity = new EquipmentVo( //
            cursor.getLong(offset + 0), // nid
            cursor.getShort(offset + 1) != 0, // online
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getFloat(offset + 3), // longtitude
            cursor.getFloat(offset + 4), // latitude
            cursor.getInt(offset + 5), // thickness
            cursor.getInt(offset + 6), // liquidLevel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
            cursor.getShort(offset + 8) != 0, // onInternet
            cursor.getLong(offset + 9), // startUpTime
            cursor.getShort(offset + 10) != 0, // status
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // nickname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // userName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // avator
            cursor.getLong(offset + 14), // runTime
            cursor.getLong(offset + 15), // atomizeTime
            cursor.getInt(offset + 16), // run
            cursor.getInt(offset + 17), // suspend
            cursor.getShort(offset + 18) != 0, // select
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // oilName
            cursor.getInt(offset + 20), // netMode
            cursor.getInt(offset + 21), // signalStrength
            cursor.getShort(offset + 22) != 0, // summerTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // masterSecret
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EquipmentVo entity, int offset) {
        // Refills an existing instance from the current row instead of allocating a new one; each
        // setter reads its own fixed offset, so the order of these calls has no effect.
        entity.setNid(cursor.getLong(offset + 0));
        entity.setOnline(cursor.getShort(offset + 1) != 0);
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongtitude(cursor.getFloat(offset + 3));
        entity.setLatitude(cursor.getFloat(offset + 4));
        entity.setThickness(cursor.getInt(offset + 5));
        entity.setLiquidLevel(cursor.getInt(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOnInternet(cursor.getShort(offset + 8) != 0);
        entity.setStartUpTime(cursor.getLong(offset + 9));
        entity.setStatus(cursor.getShort(offset + 10) != 0);
        entity.setNickname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAvator(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRunTime(cursor.getLong(offset + 14));
        entity.setAtomizeTime(cursor.getLong(offset + 15));
        entity.setRun(cursor.getInt(offset + 16));
        entity.setSuspend(cursor.getInt(offset + 17));
        entity.setSelect(cursor.getShort(offset + 18) != 0);
        entity.setOilName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNetMode(cursor.getInt(offset + 20));
        entity.setSignalStrength(cursor.getInt(offset + 21));
        entity.setSummerTime(cursor.getShort(offset + 22) != 0);
        entity.setMasterSecret(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentVo entity, long rowId) {
        // Receives the row id SQLite reports for the insert; because ID aliases the rowid, a row
        // inserted with nid 42 reports rowId 42, and the setter keeps the entity in step with its
        // stored row.
        entity.setNid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EquipmentVo entity) {
        // nid is a primitive long, so any non-null entity yields a key, 0 included; only a null
        // entity yields null.
        if(entity != null) {
            return entity.getNid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(EquipmentVo entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports that existing EquipmentVo instances can be refilled, which the
        // in-place readEntity above does through the entity's setters.
        return true;
    }
    
}
