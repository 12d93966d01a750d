/*
 * The Application subclass that keeps a static reference to itself and sets up shared state at
 * startup. It resolves the image and camera folders, turns on debug logging, starts push, and
 * opens the GreenDAO database. Other code reaches these through getInstance(), which stays null
 * until onCreate has run.
 */
package com.galdavel.fragrance.app;

import android.os.StrictMode;

import cn.jpush.android.api.JPushInterface;

import com.ellelio.app.FrameApplication;
import com.ellelio.utils.LogUtil;
import com.galdavel.fragrance.db.gen.DaoMaster;
import com.galdavel.fragrance.db.gen.DaoSession;
import com.galdavel.fragrance.db.helper.HMROpenHelper;
import com.galdavel.fragrance.preference.AccountPreferences;
import com.galdavel.fragrance.utils.Utils;

public class FragranceApplication extends FrameApplication {
    private static FragranceApplication instance;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private AccountPreferences account;

    private String imageFolder;
    private String cameraFolder;

    public static FragranceApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so anything init triggers can already use getInstance().
        instance = this;

        init();
    }

    private void init() {
        // An empty VmPolicy builder enables no checks and replaces any VM policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Index 0 is the image folder and index 1 is the camera folder.
        String[] appImages = Utils.createAvatarFiles(getApplicationContext());
        imageFolder = appImages[0];
        cameraFolder = appImages[1];

        LogUtil.DEBUG = true;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        initDatabase();
    }

    /**
     * Opens the "fragrance-db" file as writable on the calling thread during startup, and shares
     * one session through getDaoSession().
     */
    private void initDatabase() {
        HMROpenHelper hmrOpenHelper = new HMROpenHelper(this, "fragrance-db", null);
        daoMaster = new DaoMaster(hmrOpenHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * Created lazily on first use, with no synchronization.
     */
    public AccountPreferences getAccount() {
        if (account == null) {
            account = new AccountPreferences(FragranceApplication.this);
        }

        return account;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public String getCameraFolder() {
        return cameraFolder;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public long getUid() {
        return getAccount().getUid();
    }
}
