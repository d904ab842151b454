// Stand-in for the Kuaishou SDK class TKDialogFragment (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.dialog;

public class TKDialogFragment {
    public com.kwad.components.core.webview.tachikoma.dialog.TKDialogFragment.Model mModel;
    public com.kwad.components.core.webview.tachikoma.dialog.TKDialogModel createModel() {return null;}
    public com.kwad.components.core.webview.tachikoma.dialog.TKDialogPresenter createPresenter() {return null;}
    public void initModel() {}
    public void onDestroy() {}
    public static class Model {
        public Object playedDuration;
    }
}
