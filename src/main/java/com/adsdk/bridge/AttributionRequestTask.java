/*
 * Sends an asynchronous HTTP GET that asks a remote endpoint to resolve a buy channel for an
 * encoded payload. The request carries the device MAC address, a provider identifier and the
 * channel as headers. The reply is handled by AttributionResponseCallback, which holds this task
 * so it can reach the plugin and channel fields.
 */
package com.adsdk.bridge;

import com.d.wa.StringDecoder;
import com.platform.PlatformInfo;

import java.util.HashMap;

import app.util.StringCodec;
import sdk.ads.common.base.util.Logger2;
import app.http.client.HttpClientManager;
import sdk.text.codec.impl.base.TextDecoder;

public class AttributionRequestTask implements Runnable
{
    public final SolarPlugin plugin;
    public final String payload;
    public final String channel;

    public AttributionRequestTask(SolarPlugin plugin, String payload, String channel)
    {
        this.plugin = plugin;
        this.payload = payload;
        this.channel = channel;
    }

    @Override
    public void run()
    {
        // The URL is a base string read through PlatformInfo, with the payload appended to its end
        // after it passes through StringCodec.encode.
        final String REQUEST_URL = PlatformInfo.getStringValue(TextDecoder.decode(new byte[]{}, 210),
                StringDecoder.decrypt2(new byte[]{}, 156))
                + StringCodec.encode(payload);
        HashMap<String, String> headers = new HashMap<>();
        String macAddress = PlatformInfo.getMacAddress();
        headers.put(TextDecoder.decode(new byte[]{}, 234), macAddress);

        String deviceIdentify = PlatformInfo.getProviderIdentifier();
        headers.put(StringDecoder.decrypt2(new byte[]{}, 62), deviceIdentify);

        String channel = this.channel;
        headers.put(TextDecoder.decode(new byte[]{}, 134), channel);
        String msg = TextDecoder.decode(new byte[]{}, 27) + headers;
        Logger2.verboseTraced(TextDecoder.decode(new byte[]{}, 188), msg);
        // The callback receives this task and the exact URL built above, so it can log that URL
        // and later write its result to the plugin for this.channel.
        HttpClientManager.getInstance().getAsyncWithHeaders(REQUEST_URL, null, headers, new AttributionResponseCallback(this, REQUEST_URL),
                TextDecoder.decode(new byte[]{}, 213));
    }
}
