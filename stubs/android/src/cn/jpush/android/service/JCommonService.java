/*
 * Stand-in for the JPush SDK's JCommonService (see JPushInterface): the service that an app extends
 * so that JPush can run in its process. It does nothing here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
