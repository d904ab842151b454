/*
 * Splits app start into init with a Context, onAppCreate, and the Application's create and
 * attachBaseContext steps. Four further callbacks cover the activity's create, resume, pause and
 * destroy, and each receives the activity concerned.
 */
package app.ads.common.base.module.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/** App and activity lifecycle forwarded to a module (implemented by app.ads.bridge.AdLifecycleService). */
public interface LifecycleListener {
    void init(Context context);

    void onAppCreate();

    void onApplicationCreate(Application application);

    void onApplicationAttachBaseContext(Application application, Context base);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);
}
