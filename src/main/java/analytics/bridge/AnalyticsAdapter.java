/*
 * Defines the hooks an analytics back end can receive: setup, application and activity lifecycle,
 * pages, uploads, events, game levels, accounts and purchases. Every method here has an empty body
 * except init, which returns true. A subclass overrides only the hooks it supports, and calls to
 * the others do nothing.
 */
package analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/** Base of the analytics back ends that app.sdk.event.EventDispatcher loads by class name and feeds events. */
public abstract class AnalyticsAdapter {
    /**
     * init returns true without doing anything, so a back end with no setup of its own still
     * reports success.
     */
    public boolean init(Context context) { return true; }
    public void setDebugMode(boolean enable) {}
    public void applicationAttachBaseContext(Application application) {}
    public void applicationOnCreate(Application application) {}
    public void onCreate(Activity activity) {}
    public void onResume(Activity activity) {}
    public void onPause(Activity activity) {}
    public void onDestroy(Activity activity) {}
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}
    public void onPageStart(String pageName) {}
    public void onPageEnd(String pageName) {}
    /**
     * Both upload hooks take a code and a parameter map, and both drop them unless a subclass
     * overrides them.
     */
    public void crashUpload(String code, HashMap<String, Object> params) {}
    public void realTimeUpload(String code, HashMap<String, Object> params) {}
    public void trackCommonParameter(Map<String, Object> format) {}
    public void trackCustomParameter(String id) {}
    /**
     * The event overloads differ only in payload: an id alone, an id with one value, or an id with
     * a map. A back end must override each overload it wants to receive.
     */
    public void event(Context context, String eventId) {}
    public void event(Context context, String eventId, String value) {}
    public void event(Context context, String eventId, HashMap<String, String> params) {}
    public void eventValue(Context context, String eventId, HashMap<String, String> params, int value) {}
    public void setFirstLaunchEvent(Context context, List<String> params) {}
    public void setOpenGLContext(GL10 gl) {}
    public void startLevel(String level) {}
    public void finishLevel(String level, String value) {}
    public void failLevel(String level, String value) {}
    public void setPlayerLevel(int level) {}
    public void setAccountId(String userId) {}
    public void profileSignIn(String userId) {}
    public void profileSignIn(String userId, String authToken) {}
    public void profileSignOff() {}
    /**
     * The purchase and currency hooks receive counts and prices exactly as given, and nothing here
     * checks or converts them.
     */
    public void buy(String item, int itemNum, double pricing) {}
    public void use(String type, int amount, double price) {}
    public void bonus(String item, int itemNum, double coins, int type) {}
    public void bonus(double coins, int type) {}
    public void pay(double money, double coins, int source) {}
    public void pay(double money, String item, int itemNum, double price, int source) {}
}
