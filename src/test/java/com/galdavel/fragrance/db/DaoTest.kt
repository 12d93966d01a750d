/*
 * Opens the app's greenDAO schema through HMROpenHelper on an in-memory database. It checks that
 * device rows keep one entry per user and mac. It also checks that jpush rows read the same
 * through the DAO and through raw SQL with Jpush.getJpush.
 */
package com.galdavel.fragrance.db

import android.app.Application
import com.galdavel.fragrance.bean.db.Device
import com.galdavel.fragrance.entity.jpush.Jpush
import com.galdavel.fragrance.db.gen.DaoMaster
import com.galdavel.fragrance.db.gen.DeviceDao
import com.galdavel.fragrance.db.gen.JpushDao
import com.galdavel.fragrance.db.helper.HMROpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {

    @Test
    fun storesAndReadsDevicesAndJpushs() {
        // A null name gives an in-memory database, so each run starts empty.
        val session = DaoMaster(HMROpenHelper(RuntimeEnvironment.getApplication(), null, null).writableDatabase).newSession()
        val devices = session.deviceDao
        devices.insertOrReplace(Device(mac = "AA", uid = 7, json = "{}", posttime = 1))
        devices.insertOrReplace(Device(mac = "AA", uid = 7, json = "{\"n\":2}", posttime = 2))
        // The same mac under uid 8 is a separate row, which makes the count 2.
        devices.insertOrReplace(Device(mac = "AA", uid = 8, json = "{}", posttime = 3))
        // one row per user and mac: the second store of uid 7 replaced the first
        assertEquals(listOf("{\"n\":2}"), devices.queryBuilder().where(DeviceDao.Properties.Uid.eq(7)).list().map { it.json })
        assertEquals(2, devices.count())

        val jpushs = session.jpushDao
        // Stored unread for uid 7, so the unread count for uid 7 is 1.
        jpushs.insertOrReplace(Jpush("100", 7, "warning", "alarm", "{}", 100, false))
        assertEquals(1, jpushs.queryBuilder().where(JpushDao.Properties.Uid.eq(7), JpushDao.Properties.Read.eq(false)).count())
        // JpushManager's raw SQL: the uid is bound as text
        session.database.execSQL("UPDATE jpush set READ = 1 where UID = ?", arrayOf<Any>("7"))
        // getJpush maps the cursor row; read is true because the raw UPDATE set READ to 1.
        session.database.rawQuery("select * from jpush where UID = ?", arrayOf("7")).use {
            it.moveToNext()
            val jpush = Jpush.getJpush(it)
            assertEquals("alarm", jpush.pushType)
            assertTrue(jpush.read)
        }
    }
}
