// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface ServiceDelegate {
    IBinder onBind(Intent intent);
    void onCreate();
    void onConfigurationChanged(Configuration newConfig);
    void onDestroy();
    void onLowMemory();
    void onRebind(Intent intent);
    int onStartCommand(Intent intent, int flags, int startId);
    void onTaskRemoved(Intent rootIntent);
    void onTrimMemory(int level);
    boolean onUnbind(Intent intent);
}
