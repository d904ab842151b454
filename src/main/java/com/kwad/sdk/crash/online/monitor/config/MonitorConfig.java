/*
 * Block-monitor settings parsed from JSON. flags is a bit set read by the has*Flag helpers: bit 1
 * main, bit 2 background, bit 4 scene. After parsing, afterParseJson moves each blockConfigs entry
 * into blockConfigMap keyed by appId and empties the list. Lookups then go through getBlockConfig,
 * which falls back to an entry under a fixed key.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.guard.strings.TextDecoder;
import com.ksad.json.annotation.KsJson;

import com.kwad.sdk.core.response.model.BaseJsonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseJsonModel {
    public double threshold;
    public int ignoreMode;
    public int flags;
    public int sampleRate;
    public List<String> includeList = new ArrayList<>();
    public List<String> excludeList = new ArrayList<>();
    public List<String> allowList = new ArrayList<>();
    public List<String> denyList = new ArrayList<>();
    public List<AppBlockConfig> blockConfigs = new ArrayList<>();
    public Map<String, AppBlockConfig> blockConfigMap = new HashMap<>();

    /**
     * With flags = 5 (binary 101), hasSceneFlag and hasMainFlag are true and hasBackgroundFlag is
     * false.
     */
    public final boolean hasSceneFlag() {
        return (this.flags & 4) != 0;
    }

    public final boolean hasMainFlag() {
        return (this.flags & 1) != 0;
    }

    public final boolean hasBackgroundFlag() {
        return (this.flags & 2) != 0;
    }

    public final boolean isFlagEmpty() {
        return this.flags == 0;
    }

    @Override
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);
        if (this.blockConfigs != null) {
            for (AppBlockConfig appBlockConfig : this.blockConfigs) {
                // A later entry with the same appId replaces an earlier one; after the loop the
                // list is cleared, so the entries live only in the map.
                this.blockConfigMap.put(appBlockConfig.appId, appBlockConfig);
            }
            this.blockConfigs.clear();
        }
    }

    @Nullable
    public final AppBlockConfig getBlockConfig(String str) {
        Map<String, AppBlockConfig> map = this.blockConfigMap;
        if (map == null) {
            return null;
        }
        AppBlockConfig appBlockConfig = !TextUtils.isEmpty(str) ? this.blockConfigMap.get(str) : null;
        // An empty or unknown appId falls back to the entry stored under a fixed key; the result
        // is null if neither exists.
        return appBlockConfig != null ? appBlockConfig : map.get(TextDecoder.decode(new byte[]{}, 137));
    }
}
