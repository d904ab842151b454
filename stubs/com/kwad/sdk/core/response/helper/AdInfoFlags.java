// Stand-in for the Kuaishou SDK class AdInfoFlags (only the members the tree uses).
package com.kwad.sdk.core.response.helper;

public class AdInfoFlags {
    public static String getCardTemplateId(Object a0) {return null;}
    public static String getComboActionText(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
    public static Object getDialogTemplateId(Object a0) {return null;}
    public static String getEndCardTemplateId(Object a0) {return null;}
    public static CharSequence getLiveInfo(com.kwad.sdk.core.response.model.AdInfo a0) {return null;}
    public static com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static long getMiddleEndCardShowDuration(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static long getMiddleEndCardShowTime(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static long getOverlayDelay(com.kwad.sdk.core.response.model.AdTemplate a0) {return 0;}
    public static String getRewardTemplateId(Object a0) {return null;}
    public static com.kwad.sdk.core.response.helper.AdInfoFlags.TitleInfo getTitleInfo(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
    public static String getTkCardTemplateId(Object a0) {return null;}
    public static boolean isOverlayEnabled(com.kwad.sdk.core.response.model.AdTemplate a0) {return false;}
    public static boolean isShowLandingPage(com.kwad.sdk.core.response.model.AdTemplate a0) {return false;}
    public static boolean isSkipEnabled(com.kwad.sdk.core.response.model.AdInfo a0) {return false;}
    public static class TitleInfo {
        public String title;
    }
}
