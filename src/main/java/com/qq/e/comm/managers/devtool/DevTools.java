/*
 * Stores a demo game URL set by testDemoGame after an empty check and a package-name check;
 * getDemoGameUrl hands it out once, clearing it so later calls return null until set again.
 */
package com.qq.e.comm.managers.devtool;

import android.content.Context;
import android.text.TextUtils;

import app.crypt.text.decoder.StringDecoder;

public class DevTools {
    public String demoGameUrl;

    public String getDemoGameUrl() {
        String result = demoGameUrl;
        demoGameUrl = null;
        return result;
    }

    public void testDemoGame(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only accepted when running inside the expected host package
        if (!context.getPackageName().equals(StringDecoder.decrypt(new byte[]{}, 76))) {
            return;
        }
        demoGameUrl = url;
    }
}
