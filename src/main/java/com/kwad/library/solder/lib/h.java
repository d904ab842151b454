/*
 * Loads a plugin file by preparing a sibling directory, filling it with the file's extracted
 * contents, checking them against expected values from aot, and passing a class loader and that
 * directory to d.c. h runs these steps in order after the existence check inherited from g. Each
 * step's IOException or error becomes a LoadError with its own code: 4003 for the directory, 4004
 * for extraction or the final call, and 4001 or 4008 for verification. The directory is kept in
 * aon, which the final call reads.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.library.solder.lib.plugin.b;
import com.kwad.library.solder.lib.install.c;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.d;
import com.kwad.sdk.utils.ai;
import com.kwad.sdk.utils.u;
import com.strings.decode.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import guard.text.support.internal.decode.TextDecoder;

public class h extends g {
    public h(String str) {
        super(str);
    }

    // Reuses files already in the output directory; otherwise extracts them through a temporary directory.
    private Set<File> a(Context context, File file, File outputDir) throws IOException {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 42)).append(outputDir);
        Set<File> hashSet = new HashSet<>();
        // A non-empty output directory is returned as it is, without extracting again, so its
        // existing files are the ones verified next.
        if (outputDir.exists()) {
            String[] list = outputDir.list();
            if (list != null && list.length > 0) {
                for (String str : list) {
                    hashSet.add(new File(outputDir.getAbsolutePath() + File.separator + str));
                }
                return hashSet;
            }
        }
        // Extraction goes to a separate sibling directory named by anS.zE(); u.S is applied to it
        // once each entry has been passed to c.a.
        File extractDir = new File(outputDir.getParentFile(), anS.zE());
        u.Y(extractDir);
        for (String entry : c.b(file, extractDir)) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 130)).append(entry);
            File target = c.a(extractDir, entry, outputDir);
            // Entries for which c.a returns null are left out of the result.
            if (target != null) {
                hashSet.add(target);
            }
        }
        u.S(extractDir);
        return hashSet;
    }

    // Every listed file with an expected value must be present and match it.
    private void c(Set<File> set) throws PluginError.LoadError {
        // Nothing is checked when aot is null, its apg map is empty or the set is null; entries
        // with an empty expected value are skipped.
        b info = this.aot;
        if (info != null && info.apg.size() > 0 && set != null) {
            for (Map.Entry<String, String> entry : this.aot.apg.entrySet()) {
                String str = entry.getKey();
                String str2 = entry.getValue();
                if (!TextUtils.isEmpty(str2)) {
                    boolean found = false;
                    for (File file : set) {
                        // The value is computed for every file visited, before the name
                        // comparison.
                        String ac = ai.ac(file);
                        if (!file.getName().equals(str)) {
                            continue;
                        }
                        found = true;
                        if (!TextUtils.equals(ac, str2)) {
                            // On a mismatch u.S is applied to every file in the set before code
                            // 4008 is thrown; a name with no matching file gives code 4001 without
                            // that cleanup.
                            d(set);
                            throw new PluginError.LoadError(new Exception(file.getName()
                                    + StringDecoder.decode(new byte[]{}, 80) + ac
                                    + TextDecoder.decode(new byte[]{}, 28) + str2), 4008);
                        }
                        break;
                    }
                    if (!found) {
                        throw new PluginError.LoadError(new Exception(str + StringDecoder.decode(new byte[]{}, 213)), 4001);
                    }
                }
            }
        }
    }

    private static void d(Set<File> set) {
        for (File file : set) {
            u.S(file);
        }
    }

    private File f(File file) throws IOException {
        // The directory is a sibling of the plugin file, named by anS.zD(), and h stores it in
        // aon.
        File dir = new File(file.getParentFile(), anS.zD());
        u.Y(dir);
        return dir;
    }

    @Override
    public void h(Context context, String str) throws PluginError.LoadError {
        super.h(context, str);
        new StringBuilder(TextDecoder.decode(new byte[]{}, 186)).append(getId());
        File file = new File(str);
        File dir;
        try {
            dir = this.aon = f(file);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4003);
        }
        Set<File> set;
        try {
            set = a(context, file, dir);
        } catch (IOException e) {
            throw new PluginError.LoadError(e, 4004);
        }
        try {
            c(set);
        } catch (PluginError.LoadError e) {
            // A verification failure also has u.S applied to the plugin file itself before the
            // error is rethrown.
            u.S(file);
            throw e;
        }
        b info = this.aot;
        ClassLoader classLoader;
        // Falls back to this class's own loader when aot or its apj is null.
        if (info == null || (classLoader = info.apj) == null) {
            classLoader = getClass().getClassLoader();
        }
        // Locking on the single Runtime object serializes the d.c calls made by all instances of
        // this class.
        synchronized (Runtime.getRuntime()) {
            try {
                d.c(classLoader, this.aon);
            } catch (Throwable t) {
                throw new PluginError.LoadError(t, 4004);
            }
        }
    }
}
