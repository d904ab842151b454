/*
 * Static accessors that read status and context from SdkCore, read config text through
 * AssetLoader, return the provider identifier from DeviceInfo, and load a native library by name.
 */
package com.app.widget;

import android.content.Context;

import com.device.DeviceInfo;

import sdk.core.platform.app.runtime.SdkCore;
import app.util.AssetLoader;

public class SdkBridge {
    public static int getSdkStatus() {
        return SdkCore.getInstance().getStatus();
    }

    public static Context getContext() {
        return SdkCore.getInstance().getContext();
    }

    public static String getData(String key) {
        return AssetLoader.readConfigText(SdkCore.getInstance().getContext(), key);
    }

    public static void init(String path) {
        // The argument is a library name for System.loadLibrary, not a file path; "foo" loads
        // libfoo.so.
        System.loadLibrary(path);
    }

    public static String getPid() {
        return DeviceInfo.getProviderIdentifier();
    }
}
