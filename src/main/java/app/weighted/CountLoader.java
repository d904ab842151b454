/*
 * Reads one integer from the SDK manager's remote configuration by parsing the config's raw JSON
 * text and looking up a single key with optInt. The result is 0 when the config is null, its text
 * is empty, the key is absent or not numeric, or the JSON fails to parse; parse errors are printed
 * and swallowed rather than thrown.
 */
package app.weighted;

import android.text.TextUtils;

import com.d.wa.StringDecoder;

import app.codec.StringCodec;
import app.config.xml.RemoteConfig;
import ads.sdk.internal.launch.SdkManager;
import app.util.Logger2;

import org.json.JSONObject;

public class CountLoader {
    private static final String cacheKey = StringCodec.decode(new byte[]{}, 212);

    public static int loadCount() {
        RemoteConfig remoteConfig = SdkManager.getInstance().getRemoteConfig();
        int count = 0;
        if (remoteConfig != null) {
            String rawJson = remoteConfig.getRawJson();
            Logger2.debugTraced(StringDecoder.decode(new byte[]{}, 245),
                    StringDecoder.decode(new byte[]{}, 17) + rawJson);
            if (!TextUtils.isEmpty(rawJson)) {
                try {
                    JSONObject json = new JSONObject(rawJson);
                    count = json.optInt(StringCodec.decode(new byte[]{}, 61));
                    Logger2.debugTraced(StringCodec.decode(new byte[]{}, 194),
                            StringCodec.decode(new byte[]{}, 82) + count);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Callers cannot tell a stored 0 from any of the fallback cases, since all of them return
        // the same initial value.
        return count;
    }
}
