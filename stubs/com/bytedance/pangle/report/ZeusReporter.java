package com.bytedance.pangle.report;

import org.json.JSONObject;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZeusReporter {
    public static final String ZIP_ALIGN_EVENT = "zeus_zip_align";
    private static final ZeusReporter INSTANCE = new ZeusReporter();

    public static final class ResultCode {
        public static final int ALIGN_SUCCESS_1 = 1;
        public static final int ALIGN_SUCCESS_2 = 2;
        public static final int ALIGN_FAILED_1 = -1;
        public static final int ALIGN_FAILED_2 = -2;
    }

    public static ZeusReporter getInstance() { return INSTANCE; }

    /** No report channel here: the event is dropped. */
    public void report(String event, JSONObject category, JSONObject metric, JSONObject extra) {}
}
