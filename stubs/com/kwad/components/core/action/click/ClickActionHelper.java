// Stand-in for the Kuaishou SDK class ClickActionHelper (only the members the tree uses).
package com.kwad.components.core.action.click;

public class ClickActionHelper {
    public static void addCreativeListener(com.kwad.components.core.webview.tachikoma.bridge.CreativeHandler.CreativeListener a0) {}
    public static void removeCreativeListener(com.kwad.components.core.webview.tachikoma.bridge.CreativeHandler.CreativeListener a0) {}
    public static void startAction(Object a0) {}
    public static class ClickActionBuilder {
        public ClickActionBuilder() {}
        public ClickActionBuilder(Object a0) {}
        public com.kwad.components.core.action.click.ClickActionHelper.ClickActionBuilder setActionType(int a0) {return null;}
        public com.kwad.components.core.action.click.ClickActionHelper.ClickActionBuilder setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate a0) {return null;}
        public com.kwad.components.core.action.click.ClickActionHelper.ClickActionBuilder setClickAction(boolean a0) {return null;}
        public com.kwad.components.core.action.click.ClickActionHelper.ClickActionBuilder setForceJump(boolean a0) {return null;}
        public Object setShowConfirm(boolean a0) {return null;}
    }
}
