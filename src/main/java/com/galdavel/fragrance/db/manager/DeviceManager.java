/*
 * Saves and reads the current user's devices in the greenDAO Device table, selecting rows by the
 * app's uid plus the device MAC. Each device is kept as a Gson JSON snapshot of its DeviceVo with
 * a save time, and is read back by decoding that JSON. One shared instance is built from the
 * application's DaoSession. Listing runs on a worker thread and reports back through the Handler
 * of the thread that built the manager.
 */
package com.galdavel.fragrance.db.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.galdavel.fragrance.app.AppApplication;
import com.galdavel.fragrance.bean.db.Device;
import com.galdavel.fragrance.bean.device.DeviceVo;
import com.galdavel.fragrance.db.gen.DaoSession;
import com.galdavel.fragrance.db.gen.DeviceDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DeviceManager {

    private static DeviceManager deviceManager;

    /**
     * Bound to the looper of the thread that first constructed the manager, so allDevices delivers
     * its results on that thread.
     */
    private Handler mHandler;
    private DaoSession daoSession;
    private AppApplication appApplication;
    private DeviceDao deviceDao;

    public static DeviceManager get() {
        if (deviceManager == null) {
            deviceManager = new DeviceManager();
        }
        return deviceManager;
    }

    public DeviceManager() {
        mHandler = new Handler(Looper.myLooper());
        appApplication = AppApplication.Companion.get();
        daoSession = appApplication.getDaoSession();
        deviceDao = daoSession.getDeviceDao();
    }

    /**
     * 存储设备
     *
     * @param deviceVo
     * @return
     */
    public Boolean insert(String mac, DeviceVo deviceVo) throws JSONException {
        Device device = new Device();
        device.setMac(mac);
        device.setUid(appApplication.getUid());
        String json = new Gson().toJson(deviceVo);
        device.setJson(json);

        device.setPosttime(System.currentTimeMillis());

        // The count is taken before the write so the return value tells whether this uid and MAC
        // were already stored: the first save returns true, and saving the same MAC again returns
        // false.
        long count = deviceDao.queryBuilder().where(DeviceDao.Properties.Uid.eq(appApplication.getUid()), DeviceDao.Properties.Mac.eq(mac)).count();

        deviceDao.insertOrReplace(device);

        if (count > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 所有设备
     *
     * @param onAllDeviceListener
     */
    public void allDevices(OnAllDeviceListener onAllDeviceListener) {
        // The query and JSON decoding run off the calling thread; an empty list is delivered when
        // the user has no devices, otherwise devices come newest save first.
        new Thread(() -> {
            List<Device> devices = deviceDao.queryBuilder().where(DeviceDao.Properties.Uid.eq(appApplication.getUid())).orderDesc(DeviceDao.Properties.Posttime).list();
            List<DeviceVo> deviceVos = new ArrayList<>();
            if (devices != null && devices.size() > 0) {
                for (Device device : devices) {
                    DeviceVo deviceVo = new Gson().fromJson(device.getJson(), DeviceVo.class);
                    deviceVos.add(deviceVo);
                }
            }
            if (onAllDeviceListener != null) {
                mHandler.post(() -> onAllDeviceListener.onAllDevice(deviceVos));
            }
        }).start();
    }

    /**
     * 删除设备
     *
     * @param mac
     */
    public void deleteDevice(String mac) {
        deviceDao.queryBuilder().where(DeviceDao.Properties.Uid.eq(appApplication.getUid()), DeviceDao.Properties.Mac.eq(mac))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete leaves deleted Device objects in the session's identity cache, so the
        // session is cleared to stop later loads from returning them.
        daoSession.clear();
    }

    /**
     * 所有设备的回调
     */
    public interface OnAllDeviceListener {
        void onAllDevice(List<DeviceVo> deviceVos);
    }

}
