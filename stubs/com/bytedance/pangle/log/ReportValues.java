package com.bytedance.pangle.log;

import android.util.Log;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ReportValues {
    public static String format(Object value) {
        return value instanceof Throwable ? Log.getStackTraceString((Throwable) value) : String.valueOf(value);
    }

    public static String formatTime(long time) { return String.valueOf(time); }
}
