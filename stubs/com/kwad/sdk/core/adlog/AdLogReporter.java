// Stand-in for the Kuaishou SDK class AdLogReporter (only the members the tree uses).
package com.kwad.sdk.core.adlog;

/**
 * Every method in this stub has an empty body and records nothing, while the SDK's reporter builds
 * and sends these ad logs.
 */
public class AdLogReporter {
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate a0, int a1, Object a2) {}
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate a0) {}
    public static void reportDeepLinkFailure(com.kwad.sdk.core.response.model.AdTemplate a0, String a1, int a2, Object a3) {}
    public static void reportDeepLinkSuccess(com.kwad.sdk.core.response.model.AdTemplate a0, String a1, int a2, Object a3) {}
    public static void reportEvent(Object a0, int a1, Object a2) {}
    public static void reportInstall(com.kwad.sdk.core.response.model.AdTemplate a0, int a1) {}
    public static void reportItemShow(com.kwad.sdk.core.response.model.AdTemplate a0, int a1, Object a2) {}
    public static void reportRewardVerified(com.kwad.sdk.core.response.model.AdTemplate a0, boolean a1) {}
    public static void reportWithInfo(com.kwad.sdk.core.response.model.AdTemplate a0, Object a1, com.kwad.sdk.core.adlog.info.AdLogInfoBuilder a2) {}
    public static class ResponseInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int code;
        public String msg;
    }
}
