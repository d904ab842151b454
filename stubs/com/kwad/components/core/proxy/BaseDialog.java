// Stand-in for the Kuaishou SDK class BaseDialog (only the members the tree uses).
package com.kwad.components.core.proxy;

public class BaseDialog {
    public BaseDialog() {}
    public BaseDialog(android.app.Activity a0) {}
    public android.view.ViewGroup createContentView() {return null;}
    public void dismiss() {}
    public int getLayoutId() {return 0;}
    public void initView(android.view.View a0) {}
    public boolean isShowing() {return false;}
    public void onBackPressed() {}
    public void onDetachedFromWindow() {}
    public void onStart() {}
    public void show() {}
    public boolean useCustomContentView() {return false;}
}
