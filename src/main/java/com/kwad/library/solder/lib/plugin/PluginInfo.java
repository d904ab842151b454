/*
 * Holds the state of one plugin in public fields that other code reads and writes: its location,
 * version, checksum, install and enable flags, class loader and declared dependencies. Its natural
 * order puts newer versions first, so sorting a list of plugins places the highest version at the
 * head.
 */
package com.kwad.library.solder.lib.plugin;

import androidx.annotation.NonNull;

import com.encoded.strings.StringDecoder;

import java.util.HashMap;
import java.util.List;

import encoded.strings.runtime.text.decoder.TextDecoder;

/**
 * 插件Info
 */

public final class PluginInfo implements Comparable {

    public String pluginName;
    public String pluginPath;
    public String libPath;
    public String version;

    public long lastModified;
    public String md5;
    public boolean valid;
    public boolean odexReady;

    /**
     * New instances start not installed but enabled.
     */
    public boolean installed = false;
    public boolean enabled = true;

    public ClassLoader classLoader;
    public HashMap<String, String> extras = new HashMap<>(10);
    public List<String> dependencies;
    public List<String> api;

    /**
     * 版本比较,新的版本排前面
     *
     * @param o 另外一个插件
     * @return 比较结果
     */
    private int compareVersion(@NonNull PluginInfo o) {
        // Both versions must be non-null; splitting on literal dots turns 1.10 into the parts 1
        // and 10.
        String[] parts = version.split("\\.");
        String[] otherParts = o.version.split("\\.");
        for (int i = 0; i < parts.length && i < otherParts.length; i++) {
            // part by part as numbers: the longer number is the larger, numbers of equal length compare as text
            int diff = parts[i].length() != otherParts[i].length()
                    ? parts[i].length() - otherParts[i].length() : parts[i].compareTo(otherParts[i]);
            if (diff != 0) {
                // Negated so the larger version sorts first. Comparing 1.10 with 1.9, the second
                // parts differ in length (2 against 1), so diff is 1 and the result is -1, putting
                // 1.10 first.
                return -diff;
            }
        }
        // When all shared parts match, the version with more parts counts as newer: 1.2.1 against
        // 1.2 gives -(3-2) = -1.
        return -(parts.length - otherParts.length);
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast is unchecked, so comparing with anything other than a PluginInfo throws
        // ClassCastException.
        return compareVersion((PluginInfo) o);
    }

    @Override
    public String toString() {
        // Lists the fields in a fixed order, quoting the text values; collections print through
        // their own toString, and null fields print as null.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 83));
        sb.append(pluginName).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 196)).append(version).append('\'');
        sb.append(TextDecoder.decode(new byte[]{}, 77)).append(pluginPath).append('\'');
        sb.append(TextDecoder.decode(new byte[]{}, 171)).append(lastModified);
        sb.append(StringDecoder.decode(new byte[]{}, 164)).append(valid);
        sb.append(TextDecoder.decode(new byte[]{}, 231)).append(md5).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 216)).append(installed);
        sb.append(StringDecoder.decode(new byte[]{}, 208)).append(enabled);
        sb.append(StringDecoder.decode(new byte[]{}, 103)).append(extras);
        sb.append(StringDecoder.decode(new byte[]{}, 13)).append(dependencies);
        sb.append(StringDecoder.decode(new byte[]{}, 86)).append(api);
        sb.append('}');
        return sb.toString();
    }
}
