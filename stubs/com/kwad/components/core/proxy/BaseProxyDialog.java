// Stand-in for the Kuaishou SDK class BaseProxyDialog (only the members the tree uses).
package com.kwad.components.core.proxy;

public class BaseProxyDialog {
    public com.kwad.components.core.proxy.BaseProxyDialog.Context mContext;
    public BaseProxyDialog() {}
    public BaseProxyDialog(android.app.Activity a0) {}
    public void dismiss() {}
    public int getLayoutId() {return 0;}
    public void initView(android.view.View a0) {}
    public static class Context {
        public Object getString(Object a0, String a1) {return null;}
    }
}
