package com.galdavel.fragrance.db.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a DAO's rows over a schema upgrade: the columns that the old table shares with the DAO are
 * copied to a temporary table, the table is dropped and created from the DAO, and the rows are
 * copied back. Columns the DAO no longer has are lost; a missing table is just created.
 */
public final class MigrationHelper {

    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>> daoClass) {
        Database db = new StandardDatabase(sqLiteDatabase);
        DaoConfig config = new DaoConfig(db, daoClass);
        String table = "\"" + config.tablename + "\"";
        String temp = "\"" + config.tablename + "_TEMP\"";
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            for (Property property : config.properties) {
                if (property.columnName.equals(name)) columns.add("\"" + name + "\"");
            }
        }
        cursor.close();
        String common = TextUtils.join(",", columns);
        if (!columns.isEmpty()) {
            db.execSQL("CREATE TEMPORARY TABLE " + temp + " AS SELECT " + common + " FROM " + table);
        }
        try {
            daoClass.getMethod("dropTable", Database.class, boolean.class).invoke(null, db, true);
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        if (!columns.isEmpty()) {
            List<String> targets = new ArrayList<>(columns);
            List<String> values = new ArrayList<>(columns);
            for (Property property : config.properties) {
                String quoted = "\"" + property.columnName + "\"";
                if (property.type.isPrimitive() && !columns.contains(quoted)) {
                    targets.add(quoted);
                    values.add("0");
                }
            }
            db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", targets) + ") SELECT "
                    + TextUtils.join(",", values) + " FROM " + temp);
            db.execSQL("DROP TABLE " + temp);
        }
    }
}
