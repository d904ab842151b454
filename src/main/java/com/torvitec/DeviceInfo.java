package com.torvitec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.PowerManager;

import app.lifecycle.startup.AppContextHolder;

/** Device facts attached to the app's analytics events, over the stored ids of com.device.DeviceInfo. */
public final class DeviceInfo extends com.device.DeviceInfo {
    private static Context context() {
        return AppContextHolder.getContext();
    }

    /** The device's brand, model and Android version. */
    public static String getDeviceValue() {
        return getDeviceInfo();
    }

    public static int getMusicVolume() {
        AudioManager audio = (AudioManager) context().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** 1 while the screen is on, else 0. */
    public static int getDeviceStat() {
        PowerManager power = (PowerManager) context().getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive() ? 1 : 0;
    }

    /** Battery charge in percent, -1 when unknown. */
    public static int getBatteryLevel() {
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return -1;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }
}
