// Stand-in for the Kuaishou SDK class WebCardRegisterLiveMessageListener (only the members the tree uses).
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {
    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public java.util.ArrayList adLiveMessageInfos;
        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.json.BaseJsonModel implements com.kwad.sdk.core.response.base.JsonParsable {
            public String content;
            public String userName;
        }
    }
}
