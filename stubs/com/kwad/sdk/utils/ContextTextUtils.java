// Stand-in for the Kuaishou SDK class ContextTextUtils (only the members the tree uses): puts a labelled text on the
// clipboard.
package com.kwad.sdk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ContextTextUtils {
    public static boolean handleText(android.content.Context a0, String a1, String a2) {
        ClipboardManager manager = (ClipboardManager) a0.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) return false;
        manager.setPrimaryClip(ClipData.newPlainText(a1, a2));
        return true;
    }
}
