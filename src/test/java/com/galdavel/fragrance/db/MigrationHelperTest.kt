package com.galdavel.fragrance.db

import android.app.Application
import android.content.Context
import com.galdavel.fragrance.db.gen.DaoMaster
import com.galdavel.fragrance.db.gen.DaoSession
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

    /** A version 1 database made by [sql], then opened as the app opens it. */
    private fun upgradedFrom(vararg sql: String): DaoSession {
        val app = RuntimeEnvironment.getApplication()
        app.openOrCreateDatabase("fragrance-db", Context.MODE_PRIVATE, null).use {
            sql.forEach(it::execSQL)
            it.version = 1
        }
        return DaoMaster(HMROpenHelper(app, "fragrance-db", null).writableDatabase).newSession()
    }

    @Test
    fun upgradeKeepsRows() {
        // a version 1 database: jpush with a column less and one more, no DEVICE table
        val session = upgradedFrom(
            "CREATE TABLE jpush (ID TEXT PRIMARY KEY NOT NULL, UID INTEGER NOT NULL, TYPE TEXT, PUSH_TIME INTEGER NOT NULL, READ INTEGER NOT NULL, OLD TEXT)",
            "INSERT INTO jpush VALUES ('5', 7, 'ctrl', 5, 1, 'x')"
        )
        val jpush = session.jpushDao.load("5")
        assertEquals("ctrl", jpush.type)
        assertTrue(jpush.read)
        assertNull(jpush.pushType)
        assertEquals(0, session.deviceDao.count())
    }

    @Test
    fun upgradeFillsANewNumberColumn() {
        // an older jpush table without the READ flag, which the new table holds NOT NULL
        val jpush = upgradedFrom(
            "CREATE TABLE jpush (ID TEXT PRIMARY KEY NOT NULL, UID INTEGER NOT NULL, TYPE TEXT, PUSH_TIME INTEGER NOT NULL)",
            "INSERT INTO jpush VALUES ('6', 7, 'ctrl', 5)"
        ).jpushDao.load("6")
        assertEquals("ctrl", jpush.type)
        assertFalse(jpush.read)
    }
}
