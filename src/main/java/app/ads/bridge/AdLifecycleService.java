/*
 * Forwards application and activity lifecycle callbacks to the AdManager singleton. On init, it
 * also starts an ad request through AdDispatcher.
 */
package app.ads.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ad.bridge.AdManager;
import ad.dispatch.AdDispatcher;
import app.ads.common.base.module.api.LifecycleListener;

@ServiceImpl
public class AdLifecycleService implements LifecycleListener {

    /**
     * AdManager is initialized before AdDispatcher requests an ad, so the request runs against an
     * initialized manager.
     */
    @Override
    public void init(Context context) {
        AdManager.getInstance().init();
        AdDispatcher.getInstance().requestAd();
    }

    /**
     * Only obtains the singleton, and the return value is discarded.
     */
    @Override
    public void onAppCreate() {
        AdManager.getInstance();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        AdManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        AdManager.getInstance().activityOnPause(activity);
    }

    @Override public void onApplicationCreate(Application application) {
        AdManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        // Calls activityOnDestory, spelled as the manager declares it.
        AdManager.getInstance().activityOnDestory(activity);
    }

    @Override
    public void onApplicationAttachBaseContext(Application application, Context base) {
        AdManager.getInstance().applicationAttachBaseContext(application, base);
    }

    @Override
    public void onActivityResume(Activity activity) {
        AdManager.getInstance().activityOnResume(activity);
    }
}
