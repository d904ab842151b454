package com.welsaza.common;

import android.text.TextUtils;

import com.text.decode.StringDecoder;
import com.hjiyo.service.NativeBridge;

import app.messaging.AdHost;
import app.util.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigManager {

    public interface ConfigCallback {
        void onLoaded();
    }

    private ConfigManager() {
    }

    private static ConfigCallback callback;

    public static String fetchConfig(String arg) {

        String startMessage = StringDecoder.decrypt(new byte[] {
                
        }, 109) + arg;
        Logger2.debug(StringDecoder.decrypt(new byte[] {
                
        }, 230), startMessage);

        boolean isAdEnabled = AdHost.getInstance().isEnabled();

        String result = "";
        if (isAdEnabled)
        {
            result = poMQqjc(arg);

            String options = StringDecoder.decrypt(new byte[] {
                    
            }, 54) + arg + app.crypt.StringDecoder.decrypt2(new byte[] {
                    
            }, 119) + result;

            Logger2.debug(StringDecoder.decrypt(new byte[] {
                    
            }, 233), options);

            if (result == null)
            {
                result = "";
            }
        }
        return result;
    }

    public static void initBridge() {
        NativeBridge.initialize();
    }

    public static String fetchDefaultConfig() {
        return fetchConfig(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 2));
    }

    

    public static void notifyCallback() {
        if (callback != null)
        {
            callback.onLoaded();
        }
    }

    public static void setCallback(ConfigCallback callback2) {
        callback = callback2;
    }

    public static String getConfigValue(String key) {

        String config = fetchConfig(StringDecoder.decrypt(new byte[] {
                
        }, 17));
        String value = "";

        if (!TextUtils.isEmpty(config))
        {

            try {
                JSONObject json = new JSONObject(config);
                if (json.has(key))
                {
                    value = String.valueOf(json.get(key));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        String message = StringDecoder.decrypt(new byte[] {
                
        }, 196) + key + app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 192) + value;
        Logger2.debug(app.crypt.StringDecoder.decrypt2(new byte[] {
                
        }, 142), message);

        return value;
    }

    public static String lookup(String key) {
        return getConfigValue(key);
    }

    public static String getValue(String key) {
        return getConfigValue(key);
    }

    public native static String poMQqjc(String v);

}
