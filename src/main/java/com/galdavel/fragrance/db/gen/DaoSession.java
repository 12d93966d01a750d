/*
 * Holds one DAO per entity table for a session. It copies each config registered by DaoMaster,
 * sets up that copy's entity cache with the chosen identity scope type, builds the DAO on it and
 * registers the DAO under its entity class. Because the configs are copies, clear empties only
 * this session's caches.
 */
package com.galdavel.fragrance.db.gen;

import java.util.Map;

import com.galdavel.fragrance.bean.db.Device;
import com.galdavel.fragrance.entity.equipment.EquipmentVo;
import com.galdavel.fragrance.entity.jpush.Jpush;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceDaoConfig;
    private final DaoConfig jpushDaoConfig;
    private final DaoConfig equipmentVoDaoConfig;

    private final DeviceDao deviceDao;
    private final JpushDao jpushDao;
    private final EquipmentVoDao equipmentVoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope; get returns null, and this line
        // throws, if DeviceDao is missing from the map.
        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        jpushDaoConfig = daoConfigMap.get(JpushDao.class).clone();
        jpushDaoConfig.initIdentityScope(type);

        equipmentVoDaoConfig = daoConfigMap.get(EquipmentVoDao.class).clone();
        equipmentVoDaoConfig.initIdentityScope(type);

        deviceDao = new DeviceDao(deviceDaoConfig, this);
        jpushDao = new JpushDao(jpushDaoConfig, this);
        equipmentVoDao = new EquipmentVoDao(equipmentVoDaoConfig, this);

        // Maps each entity class to its DAO so that the inherited generic methods, such as
        // insert(entity), find the right one.
        registerDao(Device.class, deviceDao);
        registerDao(Jpush.class, jpushDao);
        registerDao(EquipmentVo.class, equipmentVoDao);
    }
    
    /** Empties the identity scopes (entity caches) of all DAOs. */
    public void clear() {
        // Only cached objects are dropped; no rows in the database change.
        deviceDaoConfig.clearIdentityScope();
        jpushDaoConfig.clearIdentityScope();
        equipmentVoDaoConfig.clearIdentityScope();
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public JpushDao getJpushDao() {
        return jpushDao;
    }

    public EquipmentVoDao getEquipmentVoDao() {
        return equipmentVoDao;
    }

}
