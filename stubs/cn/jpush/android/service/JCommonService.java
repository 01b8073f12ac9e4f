// Stand-in for the unserved cn.jpush.android push SDK: the service the app extends (PushService)
// for the SDK to run in. Nothing binds to it.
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
