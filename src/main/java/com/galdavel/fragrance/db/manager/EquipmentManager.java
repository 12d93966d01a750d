/*
 * Wraps the greenDAO EquipmentVoDao, taken from the application's DaoSession, to load, look up,
 * count, save and delete equipment rows, keyed either by nid or by master secret. getInstance
 * hands out a lazily created shared instance, and every method goes straight to the DAO with no
 * caching of its own.
 */
package com.galdavel.fragrance.db.manager;

import com.galdavel.fragrance.app.FragranceApplication;
import com.galdavel.fragrance.db.gen.DaoSession;
import com.galdavel.fragrance.db.gen.EquipmentVoDao;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;

import java.util.List;

public class EquipmentManager {

    private DaoSession daoSession;
    private EquipmentVoDao equipmentDao;
    private static EquipmentManager equipmentManager;
    private FragranceApplication application = FragranceApplication.getInstance();

    public EquipmentManager() {
        daoSession = application.getDaoSession();
        equipmentDao = daoSession.getEquipmentVoDao();
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot both see null
     * and build two managers.
     */
    public synchronized static EquipmentManager getInstance() {
        if (null == equipmentManager) {
            equipmentManager = new EquipmentManager();
        }
        return equipmentManager;
    }

    public List<EquipmentVo> getAllEquipment() {
        return equipmentDao.loadAll();
    }

    /**
     * unique() yields null when no row has this nid and throws if more than one row does.
     */
    public EquipmentVo getEquipment(long nid) {
        return equipmentDao.queryBuilder()
                .where(EquipmentVoDao.Properties.Nid.eq(nid))
                .build()
                .unique();
    }

    /**
     * A row that clashes on key is replaced instead of causing the insert to fail.
     */
    public void insertOrReplace(EquipmentVo equipmentVo) {
        equipmentDao.insertOrReplace(equipmentVo);
    }

    public long getBluetoothDeviceCount(long nid){
        return equipmentDao.queryBuilder()
                .where(EquipmentVoDao.Properties.Nid.eq(nid))
                .count();
    }

    public long getBluetoothDeviceCount(String masterSecret){
        return equipmentDao.queryBuilder()
                .where(EquipmentVoDao.Properties.MasterSecret.eq(masterSecret))
                .count();
    }


    /**
     * Runs a bulk SQL delete; EquipmentVo objects already loaded through this session stay in its
     * identity cache.
     */
    public void deleteEquipment(long nid) {
        equipmentDao.queryBuilder()
                .where(EquipmentVoDao.Properties.Nid.eq(nid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
