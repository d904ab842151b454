/*
 * Implements the module lifecycle by forwarding activity and application callbacks, and the init
 * and prepare steps, to the PluginManager2 singleton, passing the activity or application straight
 * through.
 */
package app.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;
import com.welsaza.plugin.PluginManager2;

import app.sdk.core.common.lifecycle.module.ModuleLifecycle;

@ServiceImpl
public class ServiceBridge implements ModuleLifecycle {
    @Override
    public void activityOnCreate2(Activity activity) {
        PluginManager2.getInstance().activityOnCreate(activity);
    }

    /**
     * Destroy is not forwarded; the other activity callbacks shown here each reach the plugin
     * manager.
     */
    @Override
    public void activityOnDestroy(Activity activity) {

    }

    @Override
    public void activityOnPause2(Activity activity) {
        PluginManager2.getInstance().activityOnPause(activity);
    }

    @Override
    public void activityOnResume2(Activity activity) {
        PluginManager2.getInstance().activityOnResume(activity);
    }

    @Override
    public void applicationAttachBaseContext2(Application application, Context base) {
        // Only the application reaches the plugin manager; the base context argument is not passed
        // on.
        PluginManager2.getInstance().applicationAttachBaseContext(application);
    }

    @Override
    public void applicationOnCreate2(Application application) {
        PluginManager2.getInstance().applicationOnCreate(application);
    }

    @Override
    public void init(Context context) {
        PluginManager2.getInstance().init();

    }

    @Override
    public void prepare() {
        // Only obtains the singleton, so any work done while it is first created happens here,
        // before init.
        PluginManager2.getInstance();
    }
}
