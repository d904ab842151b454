/*
 * Declares the ad facade's whole surface as abstract methods over a shared singleton base. The
 * surface covers application and activity lifecycle hooks, loading and opening ads by placement
 * name, and closing them. It also covers readiness and limit queries, the callbacks an ad request
 * reports back through, and the listeners and renders that are added and removed. The class holds
 * no state or logic of its own; a subclass supplies every method. Placements are named by string,
 * and many calls take an AdRequest.
 */
package app.messaging.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import ad.bridge.ActivityHost;
import ad.bridge.AdManager.AdParamCallback;
import ad.bridge.AdManager.SplashListener;
import ad.bridge.AdRender;
import ad.bridge.AdRequest;
import ad.bridge.NativeCallback;
import ad.bridge.Payload;
import ad.view.MsgAdData;

/** The ad facade's contract (app and activity lifecycle, load/open/close, callbacks), held as a singleton. */
public abstract class SingletonBase extends app.sdk.core.common.base.SingletonBase {
    /**
     * The per-activity lifecycle hooks cover create, destroy, pause, resume and stop; there is no
     * start hook.
     */
    public abstract void activityOnCreate(Activity activity);
    public abstract void activityOnDestory(Activity activity);
    public abstract void activityOnPause(Activity activity);
    public abstract void activityOnResume(Activity activity);
    public abstract void activityOnStop(Activity activity);
    /**
     * Param callbacks can be added, removed, set, or set as a single callback; what separates
     * these is left to the subclass.
     */
    public abstract void addADParamCallback(AdParamCallback adParamCallback);
    public abstract void addRender(AdRender render);
    /**
     * The application hooks take the application, and the attach hook also takes its base context.
     */
    public abstract void applicationAttachBaseContext(Application application, Context context);
    public abstract void applicationOnCreate(Application application);
    public abstract void changeStatus(AdRequest adInfo2);
    /**
     * An ad can be closed by its string or by its render, and the banner can be closed with or
     * without a flag.
     */
    public abstract void closeAD(String s);
    public abstract void closeAD(AdRender render);
    public abstract void closeBanner();
    public abstract void closeBanner(boolean b);
    public abstract void closeMSGAD(AdRequest adInfo2);
    public abstract void coldSplashOpenResult(int key, int value);
    public abstract Activity getActivity();
    /**
     * Returns a raw HashMap, so callers get no key or value types.
     */
    public abstract HashMap getInitState();
    public abstract AdRequest getReadyParam(String placement);
    public abstract boolean isADLimit(String placement);
    public abstract boolean isADReady(String placement);
    public abstract boolean isAdBeOpenInLevel(String placement, int level);
    public abstract boolean isDialogADShowing();
    /**
     * loadAD reports an int result. The three-argument form adds a group id and a method.
     */
    public abstract int loadAD(String placement);
    public abstract int loadAD(String placement, int groupId, int method);
    public abstract void loadAllAD();
    /**
     * These are the callbacks an ad request reports through: reward, click, discard, load end,
     * load failure with a payload, native load and show.
     */
    public abstract void onADReward(AdRequest adInfo2);
    public abstract void onClicked(AdRequest adInfo2);
    public abstract void onDiscard(AdRequest adInfo2);
    public abstract void onLoadEnd(int groupId, String adId, AdRequest adInfo2);
    public abstract void onLoadFail(AdRequest adInfo2, Payload payload);
    public abstract void onNativeLoaded(AdRequest adInfo2);
    public abstract void onRemoveFloatView(String type);
    public abstract void onShow(AdRequest adInfo2);
    /**
     * Each openAD overload reports a boolean. The overloads differ in whether they take a
     * placement name or an AdRequest, a scene, screen coordinates, a gravity, or an ActivityHost.
     */
    public abstract boolean openAD(String placement);
    public abstract boolean openAD(String placement, int scene, int startY, int endY);
    public abstract boolean openAD(String placement, int scene, int startX, int startY, int endY);
    public abstract boolean openAD(String placement, int scene, int startX, int endX, int gravity, ActivityHost hostInterface);
    public abstract boolean openAD(String placement, ActivityHost hostInterface);
    public abstract boolean openAD(AdRequest adInfo2, int scene, int startX, int startY, int endY);
    /**
     * Open outcomes arrive as a failure with a payload, a native result code, or success.
     */
    public abstract void openFail(AdRequest adInfo2, Payload payload);
    public abstract void openGameAwaken();
    public abstract void openResultNative(AdRequest adInfo2, int errorCode);
    public abstract void openSuccess(AdRequest adInfo2);
    public abstract void removeADParamCallback(AdParamCallback adParamCallback);
    public abstract void removeRender(AdRender render);
    /**
     * setADInitListener takes the native callback, and setADInitState takes an init flag and a
     * message.
     */
    public abstract void setADInitListener(NativeCallback nativeCallback);
    public abstract void setADInitState(boolean state, String msg);
    public abstract void setADParamCallback(AdParamCallback adParamCallback);
    public abstract void setCoolSplashCallback(SplashListener splashListener);
    public abstract void setIconDialog(boolean iconDialog);
    public abstract void setSingleADParamCallback(AdParamCallback adParamCallback);
    /**
     * Takes message ad data together with a code string.
     */
    public abstract void showMsgAD(MsgAdData adInfo2, String afreeCode);
}
