// Stand-in for the Kuaishou SDK class DialogContentView (only the members the tree uses).
package com.kwad.components.core.dialog;

public class DialogContentView {
    public void setChangeListener(com.kwad.components.core.dialog.DialogContentView.ChangeListener a0) {}
    public static class ChangeListener {
        public int getLayoutId() {return 0;}
        public boolean isShowing() {return false;}
        public void onBackPressed() {}
        public void onChanged() {}
        public void onDetachedFromWindow() {}
        public void onStart() {}
        public void show() {}
        public boolean useCustomContentView() {return false;}
    }
}
