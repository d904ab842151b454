/*
 * Checks that sorting plugin infos places version 3.10.0 first. It is added after 3.9.1, so the
 * sort must move it ahead.
 */
package com.kwad.library.solder.lib.plugin;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class PluginInfoTest {
    @Test
    public void tenthMinorReleaseSortsBeforeNinth() {
        List<PluginInfo> infos = new ArrayList<>();
        for (String version : new String[]{"3.9.1", "3.10.0"}) {
            PluginInfo info = new PluginInfo();
            info.version = version;
            infos.add(info);
        }
        Collections.sort(infos);
        assertEquals("3.10.0", infos.get(0).version);
    }
}
