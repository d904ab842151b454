/*
 * Describes one sampling rule and its two filters, all parsed from nested JSON. A rule carries a
 * ratio, a mode, an environment filter (app ids, SDK versions, device ids) and an event filter
 * (action names, target names, keywords). StrategyManager treats a null or empty list as "no
 * restriction". EnvironmentFilter also stores a three-valued state so that its outcome, which
 * depends only on the device, is computed once and reused. toJson returns null for the rule and
 * for both filters, so the parsed form is only read, never written back.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.strings.crypt.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import guard.strings.crypt.text.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyRule implements JsonConvertible {
    public EventFilter eventFilter;

    public EnvironmentFilter environmentFilter;

    /**
     * optDouble without a default yields NaN when the key is missing, and NaN fails the ratio > 0
     * test in findRule, so such a rule is never chosen.
     */
    public double ratio;

    /**
     * Defaults to 1 when absent; StrategyManager checks only whether it equals 2.
     */
    public int mode;

    public final void parseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        this.ratio = json.optDouble(StringDecoder.decrypt2(new byte[]{}, 21));
        this.mode = json.optInt(TextDecoder.decode(new byte[]{}, 155), 1);
        EnvironmentFilter environmentFilter = new EnvironmentFilter();
        this.environmentFilter = environmentFilter;
        // The filter objects always exist after parsing. When the nested object is missing, their
        // lists stay null, which counts as no restriction.
        environmentFilter.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{},
                56)));
        EventFilter eventFilter = new EventFilter();
        this.eventFilter = eventFilter;
        eventFilter.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{},
                190)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public static final class EventFilter implements JsonConvertible {
        
        
        public List<String> actionNames;
        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            // Lists are rebuilt on every parse; non-string array entries are stored as their text
            // form by optString.
            this.actionNames = new ArrayList<>();
            JSONArray actionArray = json.optJSONArray(TextDecoder.decode(new byte[]{},
                    46));
            if (actionArray != null) {
                for (int i = 0; i < actionArray.length();
                     i++) {
                    this.actionNames.add(actionArray.optString(i));
                }
            }
            this.targetNames = new ArrayList<>();
            JSONArray targetArray = json.optJSONArray(TextDecoder.decode(new
                    byte[]{}, 61));
            if (targetArray != null) {
                for (int i = 0; i < targetArray.length();
                     i++) {
                    this.targetNames.add(targetArray.optString(i));
                }
            }
            this.keywords = new ArrayList<>();
            JSONArray keywordArray = json.optJSONArray(TextDecoder.decode(new
                    byte[]{}, 182));
            if (keywordArray != null) {
                for (int i = 0; i < keywordArray.length(); i++) {
                    this.keywords.add(keywordArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
        /**
         * Substring keywords and exact page names, filled in by parseJson above.
         */
        public List<String> keywords;public List<String> targetNames;
    }

    public static final class EnvironmentFilter implements JsonConvertible {
        /**
         * Starts unknown so the first match in StrategyManager computes the result and stores it
         * here.
         */
        public int state = STATE_UNKNOWN;

        public List<String> appIds;

        public List<String> sdkVersions;

        public List<String> deviceIds;

        /**
         * The three values that state takes: enabled, unknown (not yet computed) and disabled.
         */
        public static int
                STATE_ENABLED = 1;
        public static
        int STATE_UNKNOWN = -1;
        public static
        int STATE_DISABLED = 0;

        public final boolean isEnabled() {
            return this.state == STATE_ENABLED;
        }

        /**
         * Maps the boolean onto the enabled or disabled state; after this call the state is never
         * unknown again.
         */
        public final void setEnabled(boolean enabled) {
            this.state = enabled ? STATE_ENABLED : STATE_DISABLED;
        }

        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            this.appIds = new ArrayList<>();
            // Each of the three lists is filled in the same way; an absent array leaves an empty
            // list, which also counts as no restriction.
            JSONArray appIdArray = json.optJSONArray(TextDecoder.decode(new byte[]{},
                    166));
            if (appIdArray != null) {
                for (int i = 0; i < appIdArray.length();
                     i++) {
                    this.appIds.add(appIdArray.optString(i));
                }
            }
            this.sdkVersions = new ArrayList<>();
            JSONArray sdkVersionArray = json.optJSONArray(StringDecoder.decrypt2(new
                    byte[]{}, 151));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length();
                     i++) {
                    this.sdkVersions.add(sdkVersionArray.optString(i));
                }
            }
            this.deviceIds = new ArrayList<>();
            JSONArray deviceIdArray = json.optJSONArray(TextDecoder.decode(new
                    byte[]{}, 117));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    this.deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
