// Stand-in for the Kuaishou SDK class RewardText (only the members the tree uses).
package com.kwad.components.ad.reward;

public class RewardText {
    public static class TextInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String buttonText;
        public String closeText;
        public String desc;
        public String footerText;
        public String leftText;
        public String rightText;
        public int style;
        public String subTitle;
        public String tipText;
        public String title;
    }
}
