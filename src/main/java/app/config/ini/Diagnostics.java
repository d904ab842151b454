/*
 * Keeps process-wide static diagnostic state: a debug flag and a text summary built from a map of
 * values. buildReport stores the map it is given and assembles the summary from decoded labels,
 * values looked up in that map, and the current time. getReportSummary and getConfigValue only
 * read what the most recent buildReport call left behind, so both return null until buildReport
 * has run at least once.
 */
package app.config.ini;

import com.codec.text.StringDecoder;
import com.runtime.RuntimeConfig;

import java.util.HashMap;

public class Diagnostics {

    /**
     * Starts false. All fields are static, so every caller in the process shares this flag and the
     * report state below.
     */
    private static boolean debugMode = false;
    private static String reportSummary;
    /**
     * Raw HashMap holding the map from the latest buildReport call. getConfigValue reads from it.
     */
    private static HashMap configMap;

    public static void setDebugMode(boolean value) {
        debugMode = value;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void disableDebugMode() {
        debugMode = false;
    }

    // Builds a summary from selected map values followed by the formatted current time
    public static void buildReport(HashMap map) {
        // Assigned before the summary is built, so the map is kept even if building the summary
        // below throws.
        configMap = map;
        // Alternates decoded labels with six map values looked up by decoded keys, then appends
        // the current time formatted with a decoded pattern. Each call replaces the previous
        // summary.
        reportSummary = app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 232) + RuntimeConfig.getMapValue(map,
                StringDecoder.decode(new byte[]{}, 173))
                + StringDecoder.decode(new byte[]{}, 221) + RuntimeConfig.getMapValue(map,
                app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 4))
                + app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 249) + RuntimeConfig.getMapValue(map,
                app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 183))
                + StringDecoder.decode(new byte[]{}, 236) + RuntimeConfig.getMapValue(map,
                app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 177))
                + app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 116) + RuntimeConfig.getMapValue(map,
                StringDecoder.decode(new byte[]{}, 244))
                + StringDecoder.decode(new byte[]{}, 160) + RuntimeConfig.getMapValue(map,
                app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 39))
                + app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 132)
                + RuntimeConfig.formatTime(System.currentTimeMillis(), app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 206));
    }

    public static String getReportSummary() {
        return reportSummary;
    }

    public static String getConfigValue() {
        // Covers calls made before any buildReport, returning null instead of passing a null map
        // to RuntimeConfig.
        if (configMap == null) {
            return null;
        }
        return RuntimeConfig.getMapValue(configMap, app.crypt.strings.codec.impl.StringDecoder.decrypt2(new byte[]{}, 152));
    }
}
