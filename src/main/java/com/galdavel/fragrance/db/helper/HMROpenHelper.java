/*
 * Opens the app's greenDAO database and, when the schema version changes, hands the push-record
 * and device tables to MigrationHelper instead of the inherited upgrade.
 */
package com.galdavel.fragrance.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galdavel.fragrance.db.gen.DaoMaster;
import com.galdavel.fragrance.db.gen.DeviceDao;
import com.galdavel.fragrance.db.gen.JpushDao;

public class HMROpenHelper extends DaoMaster.OpenHelper {

    public HMROpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    // 此处需重写，实现升级方法、里面调用 MigrationHelper.migrate 方法
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on any version step whatever oldVersion and newVersion are; the Jpush table is
        // migrated before the Device table.
        MigrationHelper.migrate(db, JpushDao.class);
        MigrationHelper.migrate(db, DeviceDao.class);
    }

}
