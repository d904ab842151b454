/*
 * Acts as the app's single ad entry point. It forwards lifecycle and playback work to AdManager2
 * and passes placement queries, loads and opens to NativeAdBridge. Results are passed on to
 * registered AdRender views and AdParamCallback listeners. At application creation it loads a
 * keyword block list from an asset and registers lifecycle callbacks that count started,
 * non-blocked activities. When that count drops to zero with no dialog ad and no icon dialog
 * showing, resumePending is set, and openGameAwaken later uses it to open an ad once fifteen
 * seconds have passed since start. Init results per source are cached in initStates so that
 * listeners registered later still receive them.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.wa.StringDecoder;
import com.torvitec.AdModeGate;
import com.adsdk.bridge.NativeAdBridge;
import com.shjdha.android.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.box.util.ImageLoader;
import ad.box.util.JsonMapUtils;
import ad.view.MsgAdData;
import app.settings2.ConfigManager;
import app.config.ini.Diagnostics;
import ads.sdk.internal.launch.SdkManager;
import app.messaging.base.SingletonBase;
import app.messaging.policy.PolicyRegistry;
import app.messaging.policy.model.AdPolicy;
import app.util.AppFileUtils;
import app.util.HandlerUtils;
import app.util.Logger2;
import app.util.StringCodec;
import app.toast.AdViewHelper;
import text.codec.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager extends SingletonBase {
    /**
     * View that onShow inflates into the current activity for certain ad types; onADReward and
     * onRemoveFloatView remove it through AdViewHelper.
     */
    private View floatView;
    /**
     * Set through setIconDialog; while true, stopping the last counted activity does not mark
     * resumePending.
     */
    private boolean iconDialog;
    /**
     * Last init result per source message; setADInitListener replays it to a newly set listener,
     * and a repeated message overwrites its earlier state.
     */
    private HashMap<String, Boolean> initStates = new HashMap<>();
    private NativeCallback initListener;
    /**
     * Notification targets for ad events; most handlers stop at the first render whose source
     * matches, while onLoadEnd notifies every render whose load result matches.
     */
    private final ArrayList<AdRender> renders = new ArrayList<>();
    /**
     * Stays null until loadConfig finds the array in the asset; while null, checkBlockList allows
     * every activity.
     */
    private JSONArray blockKeywords = null;
    /**
     * Builds the asset name from two config values joined by a decrypted separator, reads the
     * asset and decodes it with StringCodec before parsing it as JSON. Empty content returns early
     * and leaves blockKeywords unchanged; a JSONException is printed and also leaves it unchanged.
     */
    private void loadConfig(Context context) {
        String file = ConfigManager.getConfig().readKey(StringDecoder.decrypt(new byte[]{}, 197)) + StringDecryptor.decrypt2(new byte[]{}, 72) + ConfigManager.getConfig().readKey(StringDecoder.decrypt(new byte[]{}, 241));
        String content = AppFileUtils.readAssetAsString(file, context);
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 96), StringDecoder.decrypt(new byte[]{}, 191) + content);
        try {
            if (TextUtils.isEmpty(content)) {
                return;
            }
            String decodedData = StringCodec.decode(content);
            Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 244), StringDecoder.decrypt(new byte[]{}, 171) + decodedData);
            JSONObject json = new JSONObject(decodedData);
            // The array is read only when the object reports the key; otherwise any earlier block
            // list is kept.
            if (json.has(StringDecoder.decrypt(new byte[]{}, 7))) {
                blockKeywords = json.getJSONArray(StringDecryptor.decrypt2(new byte[]{}, 189));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the shared instance that SingletonBase keeps per class, cast back to AdManager.
     */
    public static AdManager getInstance() {
        return (AdManager) SingletonBase.getInstance(AdManager.class);
    }
    /**
     * Number of started, allowed activities that have not yet stopped; only the lifecycle
     * callbacks registered in applicationOnCreate change it, through the static helpers.
     */
    private int activeCount = 0;
    /**
     * These static accessors take the instance explicitly so that the anonymous lifecycle callback
     * can reach private state.
     */
    public static boolean isIconDialog(AdManager adManager) {
        return adManager.iconDialog;
    }
    /**
     * Post-increment: returns the count before the change, so going from 0 to 1 returns 0.
     */
    public static int incrementActiveCount(AdManager adManager) {
        return adManager.activeCount++;
    }
    public static int getActiveCount(AdManager adManager) {
        return adManager.activeCount;
    }
    /**
     * True after the last counted activity stopped; openGameAwaken consumes it and clears it, and
     * a blocked activity's creation or a destroy with no started activities also clears it.
     */
    private boolean resumePending = false;
    /**
     * Stores the flag and returns the same value that was passed in.
     */
    public static boolean setResumePending(AdManager adManager, boolean pending) {
        adManager.resumePending = pending;
        return pending;
    }
    /**
     * Post-decrement: returns the count before the change, so going from 1 to 0 returns 1.
     */
    public static int decrementActiveCount(AdManager adManager) {
        return adManager.activeCount--;
    }
    public static boolean isResumePending(AdManager adManager) {
        return adManager.resumePending;
    }
    public static int getDialogADCount(AdManager adManager) {
        return adManager.dialogADCount;
    }
    /**
     * True means the activity is not matched by the block list.
     */
    public static boolean isActivityAllowed(AdManager adManager, String localClassName) {
       return adManager.checkBlockList(localClassName);
    }
    /**
     * Matching is case-insensitive and works in both directions. A name is blocked if it contains
     * a keyword, or if a keyword contains the name. For example, keyword "splash" blocks
     * "ui.SplashActivity", and keyword "ui.mainactivity" blocks the name "MainActivity".
     */
    private boolean checkBlockList(String localClassName) {
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 248), StringDecoder.decrypt(new byte[]{}, 134) + localClassName);
        // An empty class name or a missing list both count as allowed.
        if (TextUtils.isEmpty(localClassName)) {
            return true;
        }
        if (blockKeywords == null) {
            return true;
        }
        for (int i = 0; i < blockKeywords.length(); i++) {
            try {
                String className = localClassName.toLowerCase();
                String keyword = blockKeywords.getString(i).toLowerCase();
                // Empty keywords are skipped, because "" is contained in every name and would
                // block every activity.
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                if (className.contains(keyword) || keyword.contains(className)) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * Becomes true once 15 s have passed since startTime, or once the clock reads earlier than
     * startTime. Nothing in this class sets it back to false, and resume ads in openGameAwaken
     * open only while it is true.
     */
    private boolean coldStartExpired = false;
    /**
     * Set by init(); openGameAwaken sets it lazily if it is still 0 at that point.
     */
    private long startTime = 0;
    private List<AdParamCallback> paramCallbacks = new ArrayList<AdParamCallback>();
    private List<SplashListener> splashCallbacks = new ArrayList<>();
    /**
     * Incremented in onShow for dialog ads and decremented on STATUS_CLOSED, never below zero;
     * isDialogADShowing and the stop callback read it.
     */
    private int dialogADCount = 0;
    public static ArrayList getRenders(AdManager adManager) {
        return adManager.renders;
    }
    /**
     * Applies only to requests whose source equals one decrypted value and whose type differs from
     * another. It makes sure the content carries a marker, appending a suffix when the marker is
     * missing. If that variant is ready, it closes the ad for the original content now and opens
     * the variant 1500 ms later through HandlerUtils. Otherwise it only logs.
     */
    private void retryOpenAd(AdRequest adInfo2) {
        if (TextUtils.equals(adInfo2.getSource(), StringDecryptor.decrypt2(new byte[]{}, 204))
                && !TextUtils.equals(adInfo2.getType(), StringDecoder.decrypt(new byte[]{}, 15))
        ) {
            String content = adInfo2.getContent();
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 103) + adInfo2.getId(), StringDecryptor.decrypt2(new byte[]{}, 167) + content );
            StringBuilder sb = new StringBuilder(content);
            // Empty content gets no suffix, so retryContent stays empty and its readiness is
            // checked as-is.
            if (!TextUtils.isEmpty(content) && !content.contains(StringDecryptor.decrypt2(new byte[]{}, 79))) {
                sb.append(StringDecryptor.decrypt2(new byte[]{}, 186));
            }
            String retryContent = sb.toString();
            Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 51) + adInfo2.getId(), StringDecoder.decrypt(new byte[]{}, 32) + retryContent);
            if (isADReady(retryContent)){
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 103) + adInfo2.getId(), StringDecoder.decrypt(new byte[]{}, 107) + content +StringDecoder.decrypt(new byte[]{}, 154));
                // The close runs right away, while the open runs later in a separate delayed task,
                // so the variant is not opened in the same call as the close.
                closeAD(content);
                HandlerUtils.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 94) + adInfo2.getId(), StringDecryptor.decrypt2(new byte[]{}, 233) + retryContent + StringDecryptor.decrypt2(new byte[]{}, 80));
                        openAD(retryContent);
                    }
                }, 1500L);
            }else{
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 72) + adInfo2.getId(),  StringDecoder.decrypt(new byte[]{}, 108) + retryContent +StringDecryptor.decrypt2(new byte[]{}, 138));
            }
        }
    }
//    添加SplashCallback
    private void addSplashCallback(SplashListener splashListener){
        this.splashCallbacks.add(splashListener);
    }
    /**
     * The lifecycle hooks below forward each event to the matching AdManager2 method.
     */
    @Override
    public void activityOnCreate(Activity activity) {
        AdManager2.getInstance().activityOnCreate(activity);

    }
    @Override
    public void activityOnDestory(Activity activity) {
        AdManager2.getInstance().activityOnDestroy(activity);
    }
    @Override
    public void activityOnPause(Activity activity) {
        AdManager2.getInstance().activityOnPause(activity);
    }
    @Override
    public void activityOnResume(Activity activity) {
        AdManager2.getInstance().activityOnResume(activity);
    }
    /**
     * Stop events are not forwarded to AdManager2.
     */
    @Override
    public void activityOnStop(Activity activity) {
    }
    /**
     * Appends without a duplicate check; removeADParamCallback removes one equal entry.
     */
    @Override
    public void addADParamCallback(AdParamCallback adParamCallback) {
        paramCallbacks.add(adParamCallback);
    }
    /**
     * Renders are kept in insertion order, so in the loops that stop at the first match an earlier
     * render shadows a later one with the same source.
     */
    @Override
    public void addRender(AdRender render) {
        renders.add(render);
    }
    @Override
    public void applicationAttachBaseContext(Application application, Context context) {
        AdManager2.getInstance().applicationAttachBaseContext(application,context);
    }
    /**
     * AdManager2 is initialized first. The block list is then loaded before the lifecycle
     * callbacks are registered, so the first callback already sees the keywords.
     */
    @Override
    public void applicationOnCreate(Application application) {
        AdManager2.getInstance().applicationOnCreate(application);
        loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                // Creating a blocked activity cancels a pending resume, so openGameAwaken will not
                // open an ad for that return.
                if (!isActivityAllowed(AdManager.this,activity.getLocalClassName()) && isResumePending(AdManager.this)) {
                    setResumePending(AdManager.this,false);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Only allowed activities are counted; blocked ones leave activeCount unchanged.
                if (isActivityAllowed(AdManager.this, activity.getLocalClassName())) {
                    incrementActiveCount(AdManager.this);
                }
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {}

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // This guard keeps the count from going negative, for example when an activity
                // that started before registration stops.
                if(getActiveCount(AdManager.this)>0){
                    if(isActivityAllowed(AdManager.this,activity.getLocalClassName())){
                        decrementActiveCount(AdManager.this);
                        // Example: one allowed activity stops, the count goes from 1 to 0, no
                        // dialog ad is counted and iconDialog is false, so resumePending becomes
                        // true. With dialogADCount at 1 it stays unchanged.
                        if (getActiveCount(AdManager.this) == 0 && getDialogADCount(AdManager.this) == 0 && !isIconDialog(AdManager.this)) {
                            setResumePending(AdManager.this,true);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // A destroy while no counted activity is started clears any pending resume.
                if(  getActiveCount(AdManager.this) == 0){
                    setResumePending(AdManager.this,false);
                }
            }
        });
    }
    /**
     * Every param callback hears the status first. On CLOSED, dialog ads are uncounted, AdHub
     * dismisses the ad and the first render with a matching source is closed. On LOADED, AdHub
     * reports the ad shown and the first render whose load result equals the request's group id
     * receives it. Other statuses only reach the callbacks.
     */
    @Override
    public void changeStatus(AdRequest adInfo2) {
        if (paramCallbacks.size() > 0) {
            for (AdParamCallback adParamCallback : paramCallbacks) {
                adParamCallback.onAdStatusChanged(adInfo2, adInfo2.getStatus());
            }
        }
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 238), StringDecryptor.decrypt2(new byte[]{}, 246) + adInfo2.getStatus());
        if (adInfo2.getStatus() == AdRequest.STATUS_CLOSED) {
            // The positive check keeps the counter at zero or above if a close arrives for a
            // dialog ad that was never counted.
            if (adInfo2.isDialogAd() && dialogADCount > 0) {
                dialogADCount--;
            }
            AdHub.obtain().dismissAd(adInfo2);
            for (AdRender render: renders) {
                if(render != null && adInfo2.matchesKey(render.getSource())){
                    render.close();
                    break;
                }
            }
        } else if(adInfo2.getStatus() == AdRequest.STATUS_LOADED){
            AdHub.obtain().reportShown(adInfo2);
            for (AdRender render: renders) {
                if(render!=null && adInfo2.getGroupId() == render.getLoadResult()){
                    render.onSourceReady(adInfo2);
                    break;
                }
            }
        }
    }
    /**
     * Passes the string straight to the native bridge without checks.
     */
    @Override
    public void closeAD(String s) {
       NativeAdBridge.MwhkjWVUbhFPXBLHP(s);
    }
    /**
     * A null render, or one without a source, is ignored.
     */
    @Override
    public void closeAD(AdRender render) {
        if(render!=null && render.getSource() != null)
            AdManager2.getInstance().destroyAd(render.getSource());
    }
    /**
     * Defaults to false, which the overload sends as 0; true is sent as 1.
     */
    @Override
    public void closeBanner() {
        closeBanner(false);
    }
    @Override
    public void closeBanner(boolean b) {
        NativeAdBridge.aEOERgSgLCkAJEQkFThd(b?1:0);
    }

    @Override
    public void closeMSGAD(AdRequest adInfo2) {
       AdManager2.getInstance().isAdValid(adInfo2);
    }
    /**
     * The key selects the event: 0 loaded, 1 show, 2 failed, 3 tick with value as the time. Other
     * keys do nothing. Each listener gets the event in registration order.
     */
    @Override
    public void coldSplashOpenResult(int key, int value) {
        if(splashCallbacks == null){
            return;
        }
        for (SplashListener splashCallback : splashCallbacks) {
            switch (key){
                case 0:
                    splashCallback.onAdLoaded();
                    break;
                case 1:
                    splashCallback.onAdShow();
                    break;
                case 2:
                    splashCallback.onAdFailed();
                    break;
                case 3:
                    splashCallback.onAdTick(value);
                    break;
            }
        }
    }
    /**
     * Loads a class by a decrypted name and calls its static no-argument method to get an
     * instance. It then reads a private map field from that instance and returns the activity
     * field of the first record whose boolean flag field is false. It returns null when no record
     * qualifies or when any caught reflection exception is thrown; onShow then falls back to
     * SdkManager.
     */
    @Override
    public Activity getActivity() {
        Class<?> aClass = null;
        try {
            aClass = Class.forName(StringDecryptor.decrypt2(new byte[]{}, 80));
            Method currentMethod = aClass.getMethod(StringDecoder.decrypt(new byte[]{}, 13));
            Object instance = currentMethod.invoke(null);
            Field recordsField = aClass.getDeclaredField(StringDecoder.decrypt(new byte[]{}, 51));
            recordsField.setAccessible(true);
            Map<Object, Object> map = (Map<Object, Object>) recordsField.get(instance);
            // When several records qualify, the map's iteration order decides which activity is
            // returned.
            for (Object record : map.values()) {
                Class<?> recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(StringDecoder.decrypt(new byte[]{}, 104));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    Field targetField = recordClass.getDeclaredField(StringDecoder.decrypt(new byte[]{}, 42));
                    targetField.setAccessible(true);
                    return (Activity) targetField.get(record);
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns the live map itself, so changes by the caller affect what setADInitListener replays.
     */
    @Override
    public HashMap getInitState() {
        return initStates;
    }
    /**
     * Asks the bridge for ad JSON with zeros for every layout argument and parses it into a string
     * map. It then looks up the AdRequest for that JSON through AdManager2 and merges all parsed
     * pairs into its extras. Null or empty JSON, or no matching request, gives null.
     */
    @Override
    public AdRequest getReadyParam(String placement) {
        String adJson = NativeAdBridge.TjTFZwmgtxMdEeSu(placement, 0, 0, 0, 0, 0);
        if (adJson != null && adJson.length() > 0) {
            HashMap<String, String> paramsMap = JsonMapUtils.parseJsonToMap(adJson);
            AdRequest adInfo2 = AdManager2.getInstance().getAdByKey(adJson);
            if (adInfo2 != null){
                adInfo2.putAllExtras(paramsMap);
            }
            return adInfo2;
        }
        return null;
    }
    /**
     * Records startTime, which anchors the 15 s window in openGameAwaken, then starts the native
     * side.
     */
    @Override
    public void init() {
        startTime = System.currentTimeMillis();
        NativeAdBridge.dGwysp();
    }
    @Override
    public boolean isADLimit(String placement) {
        return NativeAdBridge.lLCXNI(placement);
    }
    /**
     * Mode 0 from AdModeGate turns ads off: the method returns false without asking the bridge.
     */
    @Override
    public boolean isADReady(String placement) {
         int mode = AdModeGate.readMode();
        if (mode == 0) {
            Logger2.debug( StringDecoder.decrypt(new byte[]{}, 140), StringDecryptor.decrypt2(new byte[]{}, 35));
            return false;
        }
        return NativeAdBridge.IhLWkp(placement);
    }
    @Override
    public boolean isAdBeOpenInLevel(String placement, int level) {
        return NativeAdBridge.uNmsfc(placement, level);
    }
    @Override
    public boolean isDialogADShowing() {
        return dialogADCount > 0;
    }
    /**
     * Loads only when the bridge's check accepts the placement, and returns the bridge's int
     * result; a refused placement gives -1.
     */
    @Override
    public int loadAD(String placement) {
        if(NativeAdBridge.aAZtxM(placement)){
            return NativeAdBridge.gTgIzPcRhSDTNbHXX(placement);
        }
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 142), StringDecryptor.decrypt2(new byte[]{}, 29));
        return -1;
    }
    /**
     * Same gate as the single-argument form; groupId and method are passed through unchanged, and
     * a refused placement gives -1.
     */
    @Override
    public int loadAD(String placement, int groupId, int method) {
        if(NativeAdBridge.aAZtxM(placement)){
           return NativeAdBridge.ibTWWoYTHfOdmOiOnAtH(placement, groupId, method);
        }
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 105), StringDecryptor.decrypt2(new byte[]{}, 228));
        return -1;
    }
    @Override
    public void loadAllAD() {
        NativeAdBridge.rGNdlyAefXupZE();
    }
    /**
     * For either of two decrypted type values, turns Diagnostics debug mode on and removes
     * floatView. The request and its type must be non-null.
     */
    @Override
    public void onADReward(AdRequest adInfo2) {
        String type = adInfo2.getType();
        if (type.equals(StringDecryptor.decrypt2(new byte[]{}, 240))
                || type.equals(StringDecoder.decrypt(new byte[]{}, 248))) {
            Diagnostics.setDebugMode(true);
            AdViewHelper.removeView(floatView);
        }
    }
    /**
     * Order of steps: the bridge is told the click id, the callbacks are notified, the first
     * matching render is dismissed, AdHub closes the ad, and retryOpenAd may reopen a variant. A
     * null request is ignored.
     */
    @Override
    public void onClicked(AdRequest adInfo2) {
        if(adInfo2 != null){
            NativeAdBridge.mKCGeiggbhW(adInfo2.getId());

            if (paramCallbacks.size() > 0) {
                for (AdParamCallback adParamCallback : paramCallbacks) {
                    adParamCallback.onAdClicked(adInfo2);
                }
            }
            for (AdRender render: renders) {
                if(render != null && adInfo2.matchesKey(render.getSource())){
                    render.notifyDismiss();
                    break;
                }
            }
            AdHub.obtain().closeAdInternal(adInfo2);
            retryOpenAd(adInfo2);
        }
    }
    /**
     * A discard only reaches the callbacks, reported as STATUS_DISCARDED.
     */
    @Override
    public void onDiscard(AdRequest adInfo2) {
        for (AdParamCallback adParamCallback : paramCallbacks) {
            adParamCallback.onAdStatusChanged(adInfo2, AdRequest.STATUS_DISCARDED);
        }
    }
    /**
     * Runs 10 ms later on the handler. It notifies every render whose load result equals groupId,
     * not only the first, and then has AdHub close adId. The lock is the renders list itself, so
     * it only excludes other code that synchronizes on that same list.
     */
    @Override
    public void onLoadEnd(int groupId, String adId, AdRequest adInfo2) {
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                synchronized (getRenders(AdManager.this)) {
                    for (AdRender render: renders) {
                        if(render!=null && render.getLoadResult() == groupId)
                            render.onSourceReady(adInfo2);
                    }
                }
                AdHub.obtain().closeAd(adId);
            }
        },10L);

    }
    /**
     * The first render with a matching source gets the payload as an error, then AdHub passes the
     * error on.
     */
    @Override
    public void onLoadFail(AdRequest adInfo2, Payload payload) {
        for (AdRender render: renders) {
            if(render != null && adInfo2.matchesKey(render.getSource())){
                render.notifyError(payload);
                break;
            }
        }
        AdHub.obtain().deliverError(adInfo2, payload);
    }
    /**
     * ImageLoader.load runs once for each registered callback, so two callbacks load the request
     * twice and no callbacks means no load.
     */
    @Override
    public void onNativeLoaded(AdRequest adInfo2) {
        if (paramCallbacks.size() > 0) {
            for (AdParamCallback adParamCallback: paramCallbacks) {
                adParamCallback.onNativeAdLoaded(adInfo2);
                if(adInfo2!=null && adInfo2!=null){
                    ImageLoader.load(adInfo2);
                }
            }
        }
    }
    /**
     * For either of two decrypted type values, removes floatView; type must be non-null.
     */
    @Override
    public void onRemoveFloatView(String type) {
        if (type.equals(StringDecryptor.decrypt2(new byte[]{}, 121))
                || type.equals(StringDecoder.decrypt(new byte[]{}, 172))) {
            AdViewHelper.removeView(floatView);
        }
    }
    /**
     * A null request is ignored. Otherwise AdHub.handleAdClick runs, the first matching render is
     * told the ad is showing, and dialog ads are counted. If a given extra is non-empty and the
     * type is one of two values, layout jr3 is inflated full-size into the activity and its zrh
     * text is set from another extra.
     */
    @Override
    public void onShow(AdRequest adInfo2) {
        if(adInfo2 == null)
            return;
        AdHub.obtain().handleAdClick(adInfo2);

        for (AdRender render: renders) {
            if(render != null && adInfo2.matchesKey(render.getSource())){
                render.notifyShow();
                break;
            }
        }

        if(adInfo2 != null && adInfo2.isDialogAd()){
            dialogADCount++;
        }
        if(adInfo2 != null && !TextUtils.isEmpty(adInfo2.getExtra(StringDecryptor.decrypt2(new byte[]{}, 251)))){
            String type = adInfo2.getType();
            if (type.equals(StringDecoder.decrypt(new byte[]{}, 86))
                    || type.equals(StringDecoder.decrypt(new byte[]{}, 241))) {
                // The reflective lookup is tried first and SdkManager is the fallback. With
                // neither, no view is added, but the render notice and dialog count above have
                // already happened.
                Activity activity = getActivity();
                if(activity == null){
                    activity = SdkManager.getInstance().getCurrentActivity();
                }
                Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 14), StringDecoder.decrypt(new byte[]{}, 205) + activity);
                if(activity == null){
                    return ;
                }
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // floatView holds the newest inflated view, which the removal paths then use.
                floatView = activity.getLayoutInflater().inflate(R.layout.jr3,null);
                TextView textView = floatView.findViewById(R.id.zrh);
                activity.addContentView(floatView,params);
                textView.setText(adInfo2.getExtra(StringDecoder.decrypt(new byte[]{}, 232)));
            }
        }
    }
    /**
     * Opens with scene and every layout value set to 0.
     */
    @Override
    public boolean openAD(String placement) {
        return openAD(placement, 0, 0, 0, 0);
    }
    /**
     * Fills startX with 0 and forwards to the five-argument form.
     */
    @Override
    public boolean openAD(String placement, int scene, int startY, int endY) {
        return openAD(placement, scene, 0, startY, endY);
    }
    /**
     * Returns false right away when the mode is 0, or when the stored int is non-zero and the
     * placement is one of two values. A placement containing a marker triggers a bridge call and
     * returns true. Otherwise the method resolves ad JSON, through the policy payload when a
     * policy is set, and plays the first matching request. When nothing is found, it reports any
     * alternative JSON from the bridge and returns false.
     */
    @Override
    public boolean openAD(String placement, int scene, int startX, int startY, int endY) {
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 26), StringDecryptor.decrypt2(new byte[]{}, 83) + placement);
        int mode = AdModeGate.readMode();
        if (mode == 0) {
            Logger2.debug( StringDecryptor.decrypt2(new byte[]{}, 65), StringDecoder.decrypt(new byte[]{}, 131) );
            return false;
        }
        if(AdModeGate.readStoredInt() != 0 && (TextUtils.equals(placement, StringDecoder.decrypt(new byte[]{}, 43))
                || TextUtils.equals(placement, StringDecryptor.decrypt2(new byte[]{}, 20)) )){
            Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 5), StringDecryptor.decrypt2(new byte[]{}, 173));
            return false;
        }
        if(placement.contains(StringDecryptor.decrypt2(new byte[]{}, 8))){
            NativeAdBridge.iIGxiZswWatuD();
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 185), StringDecoder.decrypt(new byte[]{}, 13));
            return true;
        }
        // With a policy set, isBlocked comes from the policy and the config JSON from the bridge.
        // The payload is built from both, blockedFlag comes from the bridge given the payload
        // text, and shouldBlock from the policy's check.
        AdPolicy adPolicy = PolicyRegistry.policy;
        boolean blockedFlag = false;
        boolean shouldBlock = false;
        JSONObject payload = null;
        if (adPolicy != null) {
            boolean isBlocked = adPolicy.shouldBlock(placement);
            String configJson = NativeAdBridge.LrSUiKGkncASYuudkPrg(placement);
            payload = PolicyRegistry.policy.buildPayload(configJson, isBlocked);
            Logger2.debugTraced(StringDecryptor.decrypt2(new byte[]{}, 241),payload!=null?payload.toString():"");
            blockedFlag = NativeAdBridge.fORBgeFrqvdEcnI(placement,payload!=null?payload.toString():"");
            shouldBlock = PolicyRegistry.policy.checkPayload(isBlocked,placement,configJson);
            Logger2.debugTraced(StringDecoder.decrypt(new byte[]{}, 239), StringDecoder.decrypt(new byte[]{}, 31) + blockedFlag + StringDecryptor.decrypt2(new byte[]{}, 194) + shouldBlock);
        }
        String adJson;
        // With a payload, the bridge receives the whole JSON. Any exception, including from put,
        // leaves adJson empty, which leads to the fallback path below.
        if(payload != null){
            try {
                payload.put(StringDecoder.decrypt(new byte[]{54, 89, 40, 76, 48, 103, 26, -33, -79, -68, -29, 31}, 91), placement);
                payload.put(StringDecryptor.decrypt2(new byte[]{}, 50), scene);
                payload.put(StringDecoder.decrypt(new byte[]{}, 244), startX);
                payload.put(StringDecryptor.decrypt2(new byte[]{73, 103, 61, 61, 10}, 21), startY);
                payload.put(StringDecryptor.decrypt2(new byte[]{}, 103), endY);
                // One specific placement gets a fixed value for this key. Every other placement
                // gets one value when blockedFlag and shouldBlock are both true, and another value
                // otherwise.
                if (placement.equals(StringDecryptor.decrypt2(new byte[]{87, 84, 49, 85, 66, 109, 77, 117, 87, 54, 47, 51, 113, 77, 85, 122, 68, 106, 65, 61, 10}, 13))) {
                    payload.put(StringDecoder.decrypt(new byte[]{}, 69), StringDecryptor.decrypt2(new byte[]{}, 127));
                } else {
                    payload.put(StringDecryptor.decrypt2(new byte[]{}, 57), blockedFlag && shouldBlock ? StringDecoder.decrypt(new byte[]{}, 254) : StringDecoder.decrypt(new byte[]{}, 33));
                }
                adJson = NativeAdBridge.zvpfJMrXlkCoHdnOf(payload.toString());
            } catch (Exception e) {
                adJson = "";
            }
        } else {
            try {
                adJson = NativeAdBridge.TjTFZwmgtxMdEeSu(placement, scene, startX, startY, endY, 0);
            } catch (Exception e) {
                adJson = "";
            }
        }

        if (adJson != null && adJson.length() > 0) {
            // The JSON is resolved to requests through AdManager2; the first one is chosen and
            // also carries the raw JSON as an extra.
            List<AdRequest> adInfos = AdManager2.getInstance().findAdsByIds(adJson);
            AdRequest selectedAdInfo = null;
            if (adInfos != null) {
                selectedAdInfo = adInfos.get(0);
                if (adInfos.size() >= 1) {
                    selectedAdInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 0), adJson);
                }
            }
            if (selectedAdInfo != null) {
                Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 39), StringDecryptor.decrypt2(new byte[]{}, 249) + selectedAdInfo.getKey());
                // For two types, or one specific placement, the placement's current ad is closed
                // first and the layout values are stored as string extras.
                if (StringDecryptor.decrypt2(new byte[]{}, 126).equals(selectedAdInfo.getType())
                        || StringDecryptor.decrypt2(new byte[]{}, 182).equals(selectedAdInfo.getType() )
                        || placement.equals(StringDecoder.decrypt(new byte[]{}, 102))) {
                    closeAD(placement);
                    Log.i(StringDecryptor.decrypt2(new byte[]{}, 141), StringDecoder.decrypt(new byte[]{}, 172));
                    selectedAdInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 46), "" + scene);
                    selectedAdInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 123), "" + startX);
                    selectedAdInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 151), "" + startY);
                    selectedAdInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 37), "" + endY);

                }
                // The request is marked opened before playAd. A source match stores the layout
                // values again under a second set of keys, and playback uses a listener that
                // AdManager2 creates.
                selectedAdInfo.markOpened();
                if (selectedAdInfo.getSource().equalsIgnoreCase(StringDecryptor.decrypt2(new byte[]{}, 245)) ) {
                    selectedAdInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 107), String.valueOf(scene));
                    selectedAdInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 197), String.valueOf(startX));
                    selectedAdInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 165), String.valueOf(startY));
                    selectedAdInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 3), String.valueOf(endY));
                }
                AdManager2.getInstance().playAd(selectedAdInfo, AdManager2.getInstance().createAdListener(selectedAdInfo));
                return true;
            }
        }
        // Fallback path: if the bridge offers alternative JSON for the placement, it is logged and
        // handed to BoxAdReporter, and any exception is printed; the method still returns false.
        String adJson2 = NativeAdBridge.MknHWKOmfRBWwuavXNP(placement);
        if (!TextUtils.isEmpty(adJson2)) {
            String sb = StringDecoder.decrypt(new byte[]{}, 121);
            try {
                Logger2.debugTraced(sb, StringDecryptor.decrypt2(new byte[]{}, 223) +adJson2);
                ad.box.util.BoxAdReporter.reportAd(placement, adJson2);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 219), StringDecoder.decrypt(new byte[]{}, 99) + placement + StringDecoder.decrypt(new byte[]{}, 166));
        return false;
    }
    /**
     * Unlike the five-argument form, this one has no mode gate and no policy step. It looks up one
     * request by key, sets its placement id and plays it with the caller's host. The fallback
     * parses the JSON before reporting it; a parse failure is printed and skips the report.
     */
    @Override
    public boolean openAD(String placement, int scene, int startX, int endX, int gravity, ActivityHost hostInterface) {
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 133), StringDecoder.decrypt(new byte[]{}, 234) + placement);
        if(placement.contains(StringDecoder.decrypt(new byte[]{}, 0))){
            NativeAdBridge.iIGxiZswWatuD();
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 165), StringDecryptor.decrypt2(new byte[]{}, 148));
            return true;
        }
        String adJson = NativeAdBridge.TjTFZwmgtxMdEeSu(placement, scene, startX, endX, gravity, 0);
        if (adJson != null && adJson.length() > 0) {
            AdRequest adInfo = AdManager2.getInstance().getAdByKey(adJson);
            if (adInfo != null) {
                Logger2.debug(StringDecoder.decrypt(new byte[]{}, 157), StringDecryptor.decrypt2(new byte[]{}, 51) + adInfo);
                if (StringDecryptor.decrypt2(new byte[]{}, 19).equals(adInfo.getType())
                        ||StringDecryptor.decrypt2(new byte[]{}, 29).equals(adInfo.getType())
                        || placement.equals(StringDecoder.decrypt(new byte[]{}, 188))) {
                    closeAD(placement);
                    Log.i(StringDecryptor.decrypt2(new byte[]{}, 234), StringDecoder.decrypt(new byte[]{}, 195));
                    adInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 110), "" + scene);
                    adInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 79), "" + startX);
                    adInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 56), "" + endX);
                    adInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 225), ""+ gravity);
                }
                adInfo.markOpened();
                adInfo.setPlacementId(placement);
                if (adInfo.getSource().equalsIgnoreCase(StringDecryptor.decrypt2(new byte[]{}, 149))) {
                    adInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 120), String.valueOf(scene));
                    adInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 176), String.valueOf(startX));
                    adInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 140), String.valueOf(endX));
                    adInfo.putExtra(StringDecoder.decrypt(new byte[]{}, 31), String.valueOf(gravity));
                }
                AdManager2.getInstance().playAd(adInfo,hostInterface);
                return true;
            }
        }
        String adJson2 = NativeAdBridge.MknHWKOmfRBWwuavXNP(placement);
        if (!TextUtils.isEmpty(adJson2)) {
            String sb = StringDecryptor.decrypt2(new byte[]{}, 107);
            try {
                Logger2.debugTraced(sb, StringDecoder.decrypt(new byte[]{}, 59) +adJson2);
                new JSONObject(adJson2);
                ad.box.util.BoxAdReporter.reportAd(placement, adJson2);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 220), StringDecoder.decrypt(new byte[]{}, 204) + placement + StringDecoder.decrypt(new byte[]{}, 18));
        return false;
    }
    /**
     * Opens with zero scene and layout values through the host variant.
     */
    @Override
    public boolean openAD(String placement, ActivityHost hostInterface) {
        return openAD(placement, 0, 0, 0, 0, hostInterface);
    }
    /**
     * Plays an already resolved request after storing its layout values as extras, using a
     * listener created by AdManager2. A null request is logged and gives false.
     */
    @Override
    public boolean openAD(AdRequest adInfo2, int scene, int startX, int startY, int endY) {
        Logger2.debug( StringDecryptor.decrypt2(new byte[]{}, 184), StringDecoder.decrypt(new byte[]{}, 13));
        if(adInfo2 != null) {
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 58), StringDecoder.decrypt(new byte[]{}, 233) + adInfo2);
            adInfo2.putExtra(StringDecryptor.decrypt2(new byte[]{}, 157), String.valueOf(scene));
            adInfo2.putExtra(StringDecoder.decrypt(new byte[]{}, 103), String.valueOf(startX));
            adInfo2.putExtra(StringDecryptor.decrypt2(new byte[]{}, 137), String.valueOf(startY));
            adInfo2.putExtra(StringDecoder.decrypt(new byte[]{}, 248), String.valueOf(endY));
            AdManager2.getInstance().playAd(adInfo2, AdManager2.getInstance().createAdListener(adInfo2));
            return true;
        } else {
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 203), StringDecoder.decrypt(new byte[]{}, 15));
        }
        return false;
    }
    /**
     * Reports the addToLongCount ordinal for the id to the bridge, then stops if the content is
     * empty. Otherwise AdHub reports the error, the first matching render gets notifyClick with
     * the payload, and each callback gets addToLongCount with the payload.
     */
    @Override
    public void openFail(AdRequest adInfo2, Payload payload) {
        if(adInfo2 == null)
            return;
        NativeAdBridge.aBlrGukcN(adInfo2.getId(),
                EventType.addToLongCount.ordinal());

        if(adInfo2 == null || TextUtils.isEmpty(adInfo2.getContent()))
            return;

        AdHub.obtain().reportError(adInfo2, payload);

        for (AdRender render: renders) {
            if(render != null && adInfo2.matchesKey(render.getSource())){
                render.notifyClick(payload);
                break;
            }
        }
        for (AdParamCallback adParamCallback : paramCallbacks) {
            adParamCallback.onAdOpenResult(adInfo2, EventType.addToLongCount, payload);
        }

    }

    /**
     * Acts only when resumePending is set, and clears it first, so each trip to the background
     * gives at most one attempt. Example: startTime 1000 and now 17000 gives 16000 ≥ 15000, so the
     * window has expired; now 10000 gives 9000, so no ad this time. Once expired, the ad opens if
     * the readiness check and the bridge check both pass, and then every placement is loaded.
     */
    @Override
    public void openGameAwaken() {
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 238), StringDecryptor.decrypt2(new byte[]{}, 80) + resumePending);
        if (resumePending) {
            resumePending = false;
            if (!coldStartExpired) {
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                }
                if (System.currentTimeMillis() - startTime >= 15000 || startTime > System.currentTimeMillis()) {
                    coldStartExpired = true;
                }
            }
            Logger2.debug(StringDecoder.decrypt(new byte[]{}, 118), StringDecoder.decrypt(new byte[]{}, 164) + coldStartExpired);
            if (coldStartExpired
                    && isADReady(StringDecoder.decrypt(new byte[]{}, 153))
                    && NativeAdBridge.WxnB()) {
                openAD(StringDecoder.decrypt(new byte[]{}, 27));
                loadAllAD();
            }
        }
    }
    @Override
    public void openResultNative(AdRequest adInfo2, int errorCode) {
    }
    /**
     * Counterpart to openFail with the detectNetworkType ordinal. AdHub.showAd2 runs, the first
     * matching render gets notifyExpired and each callback gets a null payload. For either of two
     * decrypted types, debug mode is then turned off; the type must be non-null.
     */
    @Override
    public void openSuccess(AdRequest adInfo2) {
        NativeAdBridge.aBlrGukcN(adInfo2.getId(), EventType.detectNetworkType.ordinal());

        AdHub.obtain().showAd2(adInfo2);

        for (AdRender render: renders) {
            if(render != null && adInfo2.matchesKey(render.getSource())){
                render.notifyExpired();
                break;
            }
        }
        for (AdParamCallback adParamCallback : paramCallbacks) {
            adParamCallback.onAdOpenResult(adInfo2, EventType.detectNetworkType, null);
        }
        String type = adInfo2.getType();
        if (type.equals(StringDecoder.decrypt(new byte[]{}, 139))
                || type.equals(StringDecoder.decrypt(new byte[]{}, 66))) {
            Diagnostics.disableDebugMode();
        }
    }
    /**
     * Removes one equal entry; a callback added twice stays registered once.
     */
    @Override
    public void removeADParamCallback(AdParamCallback adParamCallback) {
        paramCallbacks.remove(adParamCallback);
    }
    @Override
    public void removeRender(AdRender render) {
        renders.remove(render);
    }
    /**
     * Cached states are replayed in HashMap order before the listener is stored, so sources that
     * finished before registration are still reported. Passing null clears the listener without
     * any replay.
     */
    @Override
    public void setADInitListener(NativeCallback nativeCallback) {
        // 通知新监听器之前记录的各广告源初始化状态
        if(nativeCallback != null){
            if (initStates.size() > 0) {
                for (Map.Entry stringBooleanEntry : initStates.entrySet()) {
                    nativeCallback.onInitResult((boolean)stringBooleanEntry.getValue(),(String)stringBooleanEntry.getKey() );
                }
            }
        }
        this.initListener = nativeCallback;
    }
    /**
     * The state is cached first, then forwarded; with no listener it is only cached until
     * setADInitListener runs.
     */
    @Override
    public void setADInitState(boolean state, String msg) {
        initStates.put(msg, state);
        if (initListener != null) {
            initListener.onInitResult(state,msg);
        }
    }
    /**
     * Adds rather than replaces; earlier callbacks stay registered.
     */
    @Override
    public void setADParamCallback(AdParamCallback adParamCallback) {
        addADParamCallback(adParamCallback);
    }

    @Override
    public void setCoolSplashCallback(SplashListener splashListener) {
        addSplashCallback(splashListener);

    }

    /**
     * Read by the stop callback: while true, the app going to the background does not set
     * resumePending.
     */
    @Override
    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }

    /**
     * Clears every earlier callback, so this one is the only callback registered afterwards.
     */
    @Override
    public void setSingleADParamCallback(AdParamCallback adParamCallback) {
        if (paramCallbacks != null) {
            paramCallbacks.clear();
        }
        addADParamCallback(adParamCallback);
    }

    /**
     * Null data, or data without an inner request, is logged and ignored. Otherwise the code is
     * stored as an extra and the data goes to AdManager2.handleAdResult. The host's activity,
     * parent container and view events are taken from AdManager2 each time they are asked for.
     */
    @Override
    public void showMsgAD(MsgAdData adInfo2, String afreeCode) {
        Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 96), StringDecryptor.decrypt2(new byte[]{}, 161));
        if(adInfo2 ==null || adInfo2.getAdInfo() == null){
            Logger2.debug(StringDecryptor.decrypt2(new byte[]{}, 182), StringDecoder.decrypt(new byte[]{}, 88));
            return;
        }
        AdRequest adInfo = adInfo2.getAdInfo();
        Logger2.debug(StringDecoder.decrypt(new byte[]{}, 40), StringDecryptor.decrypt2(new byte[]{}, 34) + adInfo);
        adInfo.putExtra(StringDecryptor.decrypt2(new byte[]{}, 80), afreeCode);
        AdManager2.getInstance().handleAdResult(adInfo2, new AdHost() {
            @Override
            public Activity getActivity() {
                return AdManager2.getInstance().currentActivity();
            }

            @Override
            public ViewGroup getParent() {
                return AdManager2.getInstance().getContainer(StringDecoder.decrypt(new byte[]{}, 127));
            }

            @Override
            public void onViewEvent(View view, String tag) {
                AdManager2.getInstance().addViewTo(view, tag);
            }

        });
    }

    /**
     * Receives status changes (including STATUS_DISCARDED), native loads, clicks and open results.
     * A failed open sends addToLongCount with a payload; a successful open sends detectNetworkType
     * with a null payload.
     */
    public interface AdParamCallback {
        void onAdStatusChanged(AdRequest adInfo2, int status);
        void onNativeAdLoaded(AdRequest adInfo2);
        void onAdOpenResult(AdRequest adInfo2, EventType event, Payload payload);
        void onAdClicked(AdRequest adInfo2);
    }

    /**
     * Driven by coldSplashOpenResult: key 0 maps to onAdLoaded, 1 to onAdShow, 2 to onAdFailed and
     * 3 to onAdTick with the value.
     */
    public interface SplashListener
    {
        void onAdLoaded();
        void onAdShow();
        void onAdFailed();
        void onAdTick(int time);
    }
}
