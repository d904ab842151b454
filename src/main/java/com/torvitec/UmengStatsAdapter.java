/*
 * Translates generic analytics events into MobclickAgent events enriched with device fields, and
 * forwards both payment calls to UMGameAgent. The map form of event maps the incoming name to a
 * secondary label and copies the parameters, converting selected values to integers. It then
 * appends device identifiers and sends either under names composed from the label and parameter
 * values or, when no label matched, under the original name.
 */
package com.torvitec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.d.wa.StringDecoder;
import com.talmetec.events.EventReporter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Iterator;

import app.crypt.text.codec.impl.TextDecoder;
import analytics.bridge.AnalyticsAdapter;
import app.sdk.util.log.debug.Logger2;

public class UmengStatsAdapter extends AnalyticsAdapter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 147);

    @Override
    public boolean init(Context context) {
        Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 10));
        // init only logs and initializes EventReporter, whose buildParams is later used to shape
        // every outgoing parameter map.
        EventReporter.init(context);
        return true;
    }

    @Override
    public void event(Context context, String str, HashMap<String, String> hashMap) {
        String str3;
        String str4;
        HashMap hashMap2 = new HashMap();
        // Six recognized event names each select a secondary label in str3; any other name leaves
        // it empty, which later selects the plain-name path at the end.
        if (str.equals(StringDecoder.decode(new byte[]{}, 7))) {
            str3 = TextDecoder.decrypt2(new byte[]{}, 67);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 121))) {
            str3 = TextDecoder.decrypt2(new byte[]{}, 180);
        } else if (str.equals(TextDecoder.decrypt2(new byte[]{}, 21))) {
            str3 = TextDecoder.decrypt2(new byte[]{}, 223);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 217))) {
            str3 = TextDecoder.decrypt2(new byte[]{}, 71);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 212))) {
            str3 = StringDecoder.decode(new byte[]{}, 200);
        } else if (str.equals(StringDecoder.decode(new byte[]{}, 55))) {
            str3 = TextDecoder.decrypt2(new byte[]{}, 234);
        } else {
            str3 = "";
        }
        // The loop ends only through the two returns in the else branch, reached once every key
        // has been visited.
        Iterator<String> it = hashMap.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                String next = it.next();
                // One fixed key is skipped and never copied into the outgoing map.
                if (TextDecoder.decrypt2(new byte[]{}, 247).equals(next)) {
                    continue;
                } else {
                    String str5 = hashMap.get(next);
                    // Keys containing a marker substring with a non-empty value are parsed as
                    // integers: "42" becomes 42, while "4x" or "99999999999" fails to parse and is
                    // kept as the original string. All other entries, including null values, are
                    // copied as given.
                    if (!next.contains(StringDecoder.decode(new byte[]{}, 119)) || TextUtils.isEmpty(str5)) {
                        hashMap2.put(next, str5);
                    } else {
                        try {
                            hashMap2.put(next, Integer.valueOf(str5));
                        } catch (Exception e) {
                            hashMap2.put(next, str5);
                        }
                    }
                }
            } else {
                // These three device fields are always added after the parameters, overwriting any
                // parameter with the same key; the next two are added only when non-empty.
                hashMap2.put(StringDecoder.decode(new byte[]{}, 255), DeviceInfo.getMacAddress());
                hashMap2.put(TextDecoder.decrypt2(new byte[]{}, 208), DeviceInfo.getProviderIdentifier());
                hashMap2.put(TextDecoder.decrypt2(new byte[]{}, 241), DeviceInfo.getDeviceValue());
                if (!TextUtils.isEmpty(DeviceInfo.getCachedIdentifier())) {
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 0), DeviceInfo.getCachedIdentifier());
                }
                if (!TextUtils.isEmpty(DeviceInfo.getStoredValueC())) {
                    hashMap2.put(StringDecoder.decode(new byte[]{}, 85), DeviceInfo.getStoredValueC());
                }
                Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 222), TextDecoder.decrypt2(new byte[]{}, 221) + str + TextDecoder.decrypt2(new byte[]{}, 50) + str3 + TextDecoder.decrypt2(new byte[]{}, 240) + hashMap2);
                // The merged map is shaped once here, and the same result is passed to every send
                // below.
                HashMap buildParams = EventReporter.buildParams(hashMap2);
                if (str3.length() > 0) {
                    // For three specific event names an extra event is sent first, named from a
                    // prefix, the value of one input key and the label; a missing key is
                    // concatenated as "null".
                    if (str.equals(StringDecoder.decode(new byte[]{}, 42)) || str.equals(TextDecoder.decrypt2(new byte[]{}, 211)) || str.equals(StringDecoder.decode(new byte[]{}, 214))) {
                        MobclickAgent.onEventObject(context, StringDecoder.decode(new byte[]{}, 64) + hashMap.get(TextDecoder.decrypt2(new byte[]{}, 190)) + StringDecoder.decode(new byte[]{}, 130) + str3, buildParams);
                    }
                    String str6 = hashMap.get(StringDecoder.decode(new byte[]{}, 51));
                    // When the label contains a marker, a fixed segment replaces the parameter
                    // value str6 in the composed name.
                    if (str3.contains(TextDecoder.decrypt2(new byte[]{}, 121))) {
                        str4 = StringDecoder.decode(new byte[]{}, 97);
                    } else {
                        str4 = str6;
                    }
                    // The name is composed as prefix, an input value, a separator, str4, another
                    // separator and the label; after sending it the method returns.
                    MobclickAgent.onEventObject(context, TextDecoder.decrypt2(new byte[]{}, 119) + hashMap.get(StringDecoder.decode(new byte[]{}, 1)) + StringDecoder.decode(new byte[]{}, 171) + str4 + StringDecoder.decode(new byte[]{}, 243) + str3, buildParams);
                    return;
                }
                // Reached only when no label was chosen, so the event keeps its incoming name
                // along with the enriched parameters.
                MobclickAgent.onEventObject(context, str, buildParams);
                return;
            }
        }
    }

    @Override
    public void pay(double d, double d2, int i) {
        UMGameAgent.pay(d, d2, i);
    }

    @Override
    public void pay(double d, String str, int i, double d2, int i2) {
        UMGameAgent.pay(d, str, i, d2, i2);
    }

    @Override
    public void event(Context context, String str) {
    }

    @Override
    public void event(Context context, String str, String str2) {
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i2, Intent intent) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }
}
