package com.torvitec;

import app.lifecycle.startup.AppContextHolder;
import app.util.DeviceUtils;

/** Device ids for the analytics store, over com.device.DeviceInfo, and values from the manifest's meta-data. */
public final class IdProvider extends com.device.DeviceInfo {
    /** The manifest meta-data value named key, else def. */
    public static String getFallbackId(String key, String def) {
        String value = DeviceUtils.getMetaDataValue(AppContextHolder.getContext(), key);
        return value == null || value.isEmpty() ? def : value;
    }
}
