package com.channel;

import com.device.DeviceSettings;

/** The app's channel, as the analytics bridges read it; the value is DeviceSettings'. */
public final class ChannelInfo extends DeviceSettings {
    private ChannelInfo() {
    }
}
