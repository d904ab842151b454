// Stand-in for the Kuaishou SDK class DialogContentView (only the members the tree uses).
package com.kwad.components.core.dialog;

public class DialogContentView extends android.widget.FrameLayout {
    public DialogContentView(android.content.Context a0, AdDialog a1, AdDialog.Params a2) {super(a0);}
    public void setChangeListener(ChangeListener a0) {}
    public static class ChangeListener {
        public void onChanged() {}
    }
}
