/*
 * Resolves a device OAID string and keeps it in the static oaidValue, backed by a value stored
 * through PreferenceUtils. getOaid first serves a value supplied by the host, then the in-memory
 * value. Otherwise it either loads the stored value or starts a background task. That task reads
 * the stored value, then queries a client chosen from Build.MANUFACTURER, then asks OADIDSDKHelper
 * or OADIDSDKHelper25 through a callback. Any non-empty result is written to storage. Because the
 * task runs later, the getOaid call that starts it returns whatever oaidValue holds at that
 * moment, which may still be empty.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.oaid2.ActionOaidClient;
import com.kwad.sdk.core.oaid2.ClassNameOaidClient;
import com.kwad.sdk.core.oaid2.ContentOaidProvider;
import com.kwad.sdk.core.oaid2.CursorOaidClient;
import com.kwad.sdk.core.oaid2.IntentServiceOaidProvider;
import com.kwad.sdk.core.oaid2.ProviderCallOaidClient;
import com.kwad.sdk.core.oaid2.ReflectOaidProvider;
import com.kwad.sdk.core.oaid2.SerIdOaidProvider;
import com.kwad.sdk.core.oaid2.ServiceOaidClient;
import com.kwad.sdk.core.oaid2.ServiceOaidProvider;
import com.kwad.sdk.core.oaid2.SettingsOaidClient;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.CustomControllerUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.SdkConfigUtils;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.UiTask;

import java.util.concurrent.atomic.AtomicBoolean;

import textcipher.runtime.internal.decoder.core.StringCipher;

public final class OaidHelper {

    /**
     * Empty or null means no OAID is known yet; every path tests it with TextUtils.isEmpty.
     */
    private static String oaidValue = "";
    /**
     * Set while a background task is pending or running so that a second one is not started. When
     * the task returns early with a stored value the flag stays set, but getOaid then stops
     * reaching initAsync because oaidValue is non-empty.
     */
    private static final AtomicBoolean initRunning = new AtomicBoolean();
    /**
     * Makes storage be read at most once per process.
     */
    private static final AtomicBoolean cacheLoaded = new AtomicBoolean();
    /**
     * Once a manufacturer lookup ends empty, fetchOaid returns immediately for the rest of the
     * process; nothing shown resets it.
     */
    private static boolean sGetOaidFail = false;


    /**
     * The first call copies the stored value (default "") into oaidValue. Later calls return
     * oaidValue as it is now, which other paths may have changed.
     */
    private static String readCachedOaid() {
        if (cacheLoaded.getAndSet(true)) {
            return oaidValue;
        }

        oaidValue = PreferenceUtils.getString(StringCipher.decrypt(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 210), "");
        return oaidValue;
    }

    public static String getCachedOaid() {
        return readCachedOaid();
    }

    public static AtomicBoolean getInitFlag() {
        return initRunning;
    }

    /**
     * Precedence is: a non-empty custom value from the controller, then a non-empty oaidValue,
     * then storage or a background fetch.
     */
    public static String getOaid(Context ctx) {
        if (CustomControllerUtils.hasCustomController() && !TextUtils.isEmpty(CustomControllerUtils.getCustomOaid())) {
            return CustomControllerUtils.getCustomOaid();
        }

        if (!TextUtils.isEmpty(oaidValue)) {
            return oaidValue;
        }

        // A custom controller without a custom value, or OAID being disabled in config, limits the
        // result to the stored value, and no device query is made.
        if (CustomControllerUtils.hasCustomController() || !SdkConfigUtils.isOaidEnabled()) {
            oaidValue = readCachedOaid();
        } else {
            // Returns at once, so oaidValue below is usually still empty on this call.
            initAsync(ctx);
        }

        return oaidValue;
    }

    /**
     * Runs on the calling thread and does nothing unless oaidValue is empty and ctx is non-null.
     */
    private static void fetchOaid(Context ctx) {
        if (TextUtils.isEmpty(oaidValue) && ctx != null) {
            if (sGetOaidFail) {
                return;
            }
            Context appCtx = ctx.getApplicationContext();
            try {
                String manufacturer = Build.MANUFACTURER.toUpperCase();
                // 按厂商选择获取OAID的方式
                int brandIndex = -1;
                // Matches on hashCode first and then confirms with equals, mapping the
                // manufacturer to brandIndex. A hash collision with a different string, or an
                // unlisted manufacturer, leaves brandIndex at -1.
                switch (manufacturer.hashCode()) {
                    case -2053026509:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 73))) {
                            brandIndex = 7;
                        }
                        break;
                    case -1712043046:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 113))) {
                            brandIndex = 11;
                        }
                        break;
                    case -1706170181:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 224))) {
                            brandIndex = 2;
                        }
                        break;
                    case -1134767290:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 245))) {
                            brandIndex = 3;
                        }
                        break;
                    case -602397472:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 131))) {
                            brandIndex = 5;
                        }
                        break;
                    case 89163:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 186))) {
                            brandIndex = 13;
                        }
                        break;
                    case 2018896:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 120))) {
                            brandIndex = 12;
                        }
                        break;
                    case 2432928:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 11))) {
                            brandIndex = 4;
                        }
                        break;
                    case 2555124:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 40))) {
                            brandIndex = 15;
                        }
                        break;
                    case 2634924:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 39))) {
                            brandIndex = 6;
                        }
                        break;
                    case 68924490:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 39))) {
                            brandIndex = 1;
                        }
                        break;
                    case 73239724:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 40))) {
                            brandIndex = 9;
                        }
                        break;
                    case 74632627:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 150))) {
                            brandIndex = 10;
                        }
                        break;
                    case 630905871:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 40))) {
                            brandIndex = 8;
                        }
                        break;
                    case 976565563:
                        if (manufacturer.equals(StringCipher.decrypt(new byte[]{}, 28))) {
                            brandIndex = 14;
                        }
                        break;
                    case 2141820391:
                        if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 212))) {
                            brandIndex = 0;
                        }
                        break;
                    default:
                        break;
                }
                // Several indices share one client: 2–3, 4–5, 7–8 and 13–15. For example, an
                // unlisted manufacturer gives -1, so default leaves oaidValue empty, sGetOaidFail
                // is set, and every later fetchOaid returns early.
                switch (brandIndex) {
                    case 0:
                        oaidValue = new ActionOaidClient(appCtx).getOAID();
                        break;
                    case 1:
                        oaidValue = new ServiceOaidClient(appCtx).getOAID();
                        break;
                    case 2:
                    case 3:
                        oaidValue = new SerIdOaidProvider(appCtx).getOAID();
                        break;
                    case 4:
                    case 5:
                        oaidValue = new SettingsOaidClient(appCtx).getOAID();
                        break;
                    case 6:
                        oaidValue = new ClassNameOaidClient(appCtx).getOAID();
                        break;
                    case 7:
                    case 8:
                        oaidValue = new IntentServiceOaidProvider(appCtx).getOAID();
                        break;
                    case 9:
                        oaidValue = new ContentOaidProvider(appCtx).getOAID();
                        break;
                    case 10:
                        oaidValue = new CursorOaidClient(appCtx).getOAID();
                        break;
                    case 11:
                        oaidValue = new ReflectOaidProvider(appCtx).getOAID();
                        break;
                    case 12:
                        oaidValue = new ProviderCallOaidClient(appCtx).getOAID();
                        break;
                    case 13:
                    case 14:
                    case 15:
                        oaidValue = new ServiceOaidProvider(appCtx).getOAID();
                        break;
                    default:
                        break;
                }
                Logger2.i(StringCipher.decrypt(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 236) + manufacturer + StringCipher.decrypt(new byte[]{}, 108) + oaidValue);
                // An empty result marks failure, and cacheOaid then writes nothing.
                if (TextUtils.isEmpty(oaidValue)) {
                    sGetOaidFail = true;
                }
                cacheOaid(oaidValue);

            } catch (Throwable e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }

    public static void loadOaid(Context ctx) {
        fetchOaid(ctx);
    }


    /**
     * Only non-empty values are stored, so a good stored value is never overwritten with an empty
     * one.
     */
    private static void cacheOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, 205), StringCipher.decrypt(new byte[]{}, 22), oaid);
        }
    }

    /**
     * Updates memory only, without storing, and returns its argument so the call can be chained.
     */
    public static String setOaid(String oaid) {
        oaidValue = oaid;
        return oaid;
    }

    /**
     * Stores the value without touching oaidValue.
     */
    public static void publishOaid(String oaid) {
        cacheOaid(oaid);
    }

    private static void initAsync(final Context ctx) {
        if (ctx == null) {
            return;
        }

        if (initRunning.getAndSet(true)) {
            return;
        }

        TaskExecutor.execute(new UiTask() {
            @Override
            public final void doTask() {
                // After the first storage load, getCachedOaid returns oaidValue itself, so this
                // line only brings in new data on that first load.
                setOaid(getCachedOaid());
                if (!TextUtils.isEmpty(oaidValue)) {
                    return;
                }
                // Even when fetchOaid finds a value, a supported SDK helper is still asked, and
                // its callback replaces oaidValue.
                loadOaid(ctx);
                // OADIDSDKHelper25 is used only when OADIDSDKHelper is unsupported. With neither,
                // only the manufacturer result remains.
                if (OADIDSDKHelper.isSupport()) {
                    OADIDSDKHelper.getOAId(ctx, new OADIDSDKHelper.OaidCallback() {
                        @Override
                        public final void onOaidObtained(String s) {
                            // An empty s clears oaidValue in memory, while publishOaid leaves
                            // storage unchanged.
                            setOaid(s);
                            publishOaid(s);
                            onOaidReady();
                        }
                    });
                } else if (OADIDSDKHelper25.isSupport()) {
                    OADIDSDKHelper25.getOAId(ctx, new OADIDSDKHelper25.OaidCallback() {
                        @Override
                        public final void onOaidObtained(String s) {
                            setOaid(s);
                            publishOaid(s);
                            onOaidReady();
                        }
                    });
                }

                // Cleared right after the callbacks are registered, possibly before they fire, so
                // a later getOaid that still sees an empty value can start another task.
                getInitFlag().set(false);
            }
        });
    }

    /**
     * Empty hook, called after a helper callback has set and stored its value.
     */
    public static void onOaidReady() {
    }
}
