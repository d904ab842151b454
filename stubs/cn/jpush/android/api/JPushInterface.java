package cn.jpush.android.api;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for the JPush SDK class of the same name (the SDK can't be had): only the members the tree calls; no push service runs. */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {}
    public static void init(Context context) {}
    public static void reportWakedData(Context context, Bundle extras, int type) {}
}
