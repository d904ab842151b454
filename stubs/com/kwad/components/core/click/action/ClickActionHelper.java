// Stand-in for the Kuaishou SDK class ClickActionHelper (only the members the tree uses).
package com.kwad.components.core.click.action;

public class ClickActionHelper {
    public static void handleClick(Object a0) {}
    public static class ClickActionBuilder {
        public ClickActionBuilder() {}
        public ClickActionBuilder(android.content.Context a0) {}
        public <T extends android.view.View> T findViewById(int a0) {return null;}
        public void onAdClicked() {}
        public void onCreate() {}
        public void onUnbind() {}
        public com.kwad.components.core.click.action.ClickActionHelper.ClickActionBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
        public com.kwad.components.core.click.action.ClickActionHelper.ClickActionBuilder setApkDownloadHelper(Object a0) {return null;}
        public com.kwad.components.core.click.action.ClickActionHelper.ClickActionBuilder setAutoDownload(boolean a0) {return null;}
        public Object setClickListener(com.kwad.components.core.click.action.ClickActionHelper.ClickActionListener a0) {return null;}
        public com.kwad.components.core.click.action.ClickActionHelper.ClickActionBuilder setClickSource(int a0) {return null;}
    }
    public static class ClickActionListener {
        public void onAdClicked() {}
    }
}
