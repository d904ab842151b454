// Stand-in for the Kuaishou SDK class ToastUtils (only the members the tree uses).
package com.kwad.sdk.utils;

public class ToastUtils {
    public static void showToast(android.content.Context a0, String a1) {}
}
