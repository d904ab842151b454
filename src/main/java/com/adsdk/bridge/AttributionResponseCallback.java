/*
 * Reads the attribution server's reply and ends each outcome by calling setBuyChannel on the
 * plugin for the task's channel. It passes the decoded id on success and an empty string
 * otherwise. The reply text is parsed as JSON. A status other than 200, a missing id, an id that
 * decodes to empty, an empty reply and any exception thrown in the try block all lead to the empty
 * value.
 */
package com.adsdk.bridge;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.util.StringCodec;
import sdk.ads.common.base.util.Logger2;
import app.http.client.Packet;
import app.http.client.HttpClient;
import sdk.text.codec.impl.base.TextDecoder;

import org.json.JSONObject;

public class AttributionResponseCallback implements HttpClient.ResponseCallback
{
    public final AttributionRequestTask task;
    public final String url;

    public AttributionResponseCallback(AttributionRequestTask task, String url)
    {
        this.task = task;
        this.url = url;
    }

    @Override
    public void onRequestFinish(Packet response)
    {
        // The string returned by response.getUrl() is what gets parsed as the JSON reply body
        // below.
        String result = response.getUrl();
        String msg = StringDecoder.decrypt2(new byte[]{}, 148) + url + StringDecoder.decrypt2(new byte[]{}, 41) + result;
        Logger2.verboseTraced(TextDecoder.decode(new byte[]{}, 194), msg);
        if (!TextUtils.isEmpty(result))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when the field is missing or not numeric, so a reply of {}
                // gives code 0 and takes this branch with an empty buy channel.
                int code = jsonObject.optInt(StringDecoder.decrypt2(new byte[]{}, 103));
                if (code != 200)
                {
                    String msg2 = TextDecoder.decode(new byte[]{}, 64) + code;
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 241), msg2);

                    task.plugin.setBuyChannel(task.channel, "");
                    return;
                }

                String buyChannelId = jsonObject.optString(TextDecoder.decode(new byte[]{}, 183));
                String msg3 = StringDecoder.decrypt2(new byte[]{}, 135) + buyChannelId;
                Logger2.verboseTraced(TextDecoder.decode(new byte[]{}, 124), msg3);
                if (!TextUtils.isEmpty(buyChannelId))
                {
                    // The raw id is passed through StringCodec.decode and the decoded value is
                    // checked for emptiness again, so only a non-empty decoded id reaches
                    // setBuyChannel.
                    buyChannelId = StringCodec.decode(buyChannelId);
                    String msg4 = TextDecoder.decode(new byte[]{}, 200) + buyChannelId;
                    Logger2.verboseTraced(TextDecoder.decode(new byte[]{}, 54), msg4);
                    if (!TextUtils.isEmpty(buyChannelId))
                    {
                        task.plugin.setBuyChannel(task.channel, buyChannelId);
                        return;
                    }
                    else
                    {
                        Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 60), StringDecoder.decrypt2(new byte[]{}, 145));

                        task.plugin.setBuyChannel(task.channel, "");
                        return;
                    }
                }
                else
                {
                    Logger2.debugTraced(StringDecoder.decrypt2(new byte[]{}, 168), StringDecoder.decrypt2(new byte[]{}, 24));

                    task.plugin.setBuyChannel(task.channel, "");
                    return;
                }
            }
            catch (Throwable x)
            {
                x.printStackTrace();
                String msg2 = TextDecoder.decode(new byte[]{}, 22) + x.getMessage();
                Logger2.debugMessage(StringDecoder.decrypt2(new byte[]{}, 205), msg2);
            }
        }
        else
        {
            Logger2.debugTraced(TextDecoder.decode(new byte[]{}, 253), StringDecoder.decrypt2(new byte[]{}, 236));
        }
        // Reached only after an empty reply or a caught exception, because every branch inside the
        // try returns early after making its own setBuyChannel call.
        task.plugin.setBuyChannel(task.channel, "");
    }
}
