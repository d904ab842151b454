// Stand-in for the Kuaishou SDK class ToastUtil (only the members the tree uses).
package com.kwad.sdk.utils;

public class ToastUtil {
    public static void showToast(Object a0, String a1) {}
}
