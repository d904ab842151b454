/*
 * Checks, before loading, that the plugin file at the given path exists, and fails with load error
 * code 4001 otherwise.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.strings.decode.StringDecoder;

import java.io.File;

import guard.text.support.internal.decode.TextDecoder;

public class g extends com.kwad.library.solder.lib.a.a_2 {
    public g(String str) {
        super(str);
    }

    private static void e(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 204), 4001);
        }
        if (!file.getAbsolutePath().trim().startsWith(StringDecoder.decode(new byte[]{}, 210))) {
            new StringBuilder(TextDecoder.decode(new byte[]{}, 206)).append(file.getAbsolutePath());
        }
    }

    @Override
    public void h(Context context, String str) throws PluginError.LoadError {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 54)).append(str);
        e(new File(str));
    }
}
