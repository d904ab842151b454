// Stand-in for the Kuaishou SDK class BaseDialog (only the members the tree uses).
package com.kwad.components.core.proxy;

public class BaseDialog {
    public BaseDialog() {}
    public BaseDialog(android.app.Activity a0) {}
    public android.view.ViewGroup createContentView() {return null;}
    public void dismiss() {}
    public void initView(android.view.View a0) {}
}
