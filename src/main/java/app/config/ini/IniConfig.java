/*
 * Parses an ini file into a static table of sections, each a key-to-value map, which getValue
 * reads. Both run under the class lock, so a lookup waits for a reload to finish. uploadReport
 * passes a report string on to the analytics event manager.
 */
package app.config.ini;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import analytics.bridge.EventManager2;

/** The app's ini set-up file ([section] key=value lines), and the ad reports sent with it. */
public final class IniConfig {
    private static final Map<String, Map<String, String>> SECTIONS = new HashMap<>();

    private IniConfig() {
    }

    public static synchronized void load(File file) throws IOException {
        // Each load replaces the whole table. If a read fails, the exception propagates and only
        // the lines parsed before it remain.
        SECTIONS.clear();
        Map<String, String> section = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = new HashMap<>();
                    // A repeated header starts a fresh map that replaces the earlier section's
                    // keys.
                    SECTIONS.put(line.substring(1, line.length() - 1).trim(), section);
                } else if (section != null && line.contains("=") && !line.startsWith(";") && !line.startsWith("#")) {
                    int eq = line.indexOf('=');
                    // The line is split at the first '=', so "url = a=b" gives key "url" and value
                    // "a=b". A repeated key keeps its last value.
                    section.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
    }

    public static synchronized String getValue(String section, String key) {
        Map<String, String> values = SECTIONS.get(section);
        return values == null ? null : values.get(key);
    }

    /** Sends an ad's report (its JSON description) to the analytics SDK. */
    public static void uploadReport(String data) {
        EventManager2.getInstance().event("ad_report", data);
    }
}
