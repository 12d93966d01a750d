package com.galdavel.fragrance.db

import android.app.Application
import android.content.Context
import com.galdavel.fragrance.db.gen.DaoMaster
import com.galdavel.fragrance.db.helper.HMROpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationHelperTest {

    @Test
    fun upgradeKeepsRows() {
        val app = RuntimeEnvironment.getApplication()
        // a version 1 database: jpush with a column less and one more, no DEVICE table
        app.openOrCreateDatabase("fragrance-db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE jpush (ID TEXT PRIMARY KEY NOT NULL, UID INTEGER NOT NULL, TYPE TEXT, PUSH_TIME INTEGER NOT NULL, READ INTEGER NOT NULL, OLD TEXT)")
            it.execSQL("INSERT INTO jpush VALUES ('5', 7, 'ctrl', 5, 1, 'x')")
            it.version = 1
        }
        val session = DaoMaster(HMROpenHelper(app, "fragrance-db", null).writableDatabase).newSession()
        val jpush = session.jpushDao.load("5")
        assertEquals("ctrl", jpush.type)
        assertTrue(jpush.read)
        assertNull(jpush.pushType)
        assertEquals(0, session.deviceDao.count())
    }

    @Test
    fun upgradeFillsANewNumberColumn() {
        val app = RuntimeEnvironment.getApplication()
        // an older jpush table without the READ flag, which the new table holds NOT NULL
        app.openOrCreateDatabase("fragrance-db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE jpush (ID TEXT PRIMARY KEY NOT NULL, UID INTEGER NOT NULL, TYPE TEXT, PUSH_TIME INTEGER NOT NULL)")
            it.execSQL("INSERT INTO jpush VALUES ('6', 7, 'ctrl', 5)")
            it.version = 1
        }
        val jpush = DaoMaster(HMROpenHelper(app, "fragrance-db", null).writableDatabase).newSession().jpushDao.load("6")
        assertEquals("ctrl", jpush.type)
        assertFalse(jpush.read)
    }
}
