// Stand-in for the Kuaishou SDK class ProxyDialogFragment (only the members the tree uses).
package com.kwad.components.core.proxy;

public class ProxyDialogFragment {
    public android.view.View createContentView(android.view.LayoutInflater a0, android.view.ViewGroup a1) {return null;}
    public void dismiss() {}
    public android.os.Bundle getArguments() {return null;}
    public com.kwad.components.core.proxy.ProxyDialogFragment.Dialog getDialog() {return null;}
    public void onCreate(android.os.Bundle a0) {}
    public static class Dialog {
        public android.view.Window getWindow() {return null;}
        public void setCanceledOnTouchOutside(boolean a0) {}
        public void setOnKeyListener(android.content.DialogInterface.OnKeyListener a0) {}
    }
}
