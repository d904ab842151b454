// Stand-in for the Kuaishou SDK class TKDialogFragment (only the members the tree uses): a dialog fragment that
// builds its model and presenter through its subclass.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TKDialogFragment extends com.kwad.components.core.proxy.ProxyDialogFragment {
    public TKDialogModel mModel;
    public Object mAdResultData;
    public String mTemplateId;
    public Object mShowParams;
    public Object mExtraParams;
    public com.kwad.components.core.webview.tachikoma.callback.TKDialogCallback mDialogCallback;
    public com.kwad.components.ad.reward.dialog.EventListener mEventListener;
    private android.content.DialogInterface.OnDismissListener dismissListener;
    public TKDialogModel createModel() {return null;}
    public TKDialogPresenter createPresenter() {return null;}
    public void initModel() {mModel = createModel();}
    public void setDismissListener(android.content.DialogInterface.OnDismissListener a0) {dismissListener = a0;}
    @Override
    public void onCreate(android.os.Bundle b) {super.onCreate(b); initModel();}
    @Override
    public void onDismiss(android.content.DialogInterface d) {
        super.onDismiss(d);
        if (dismissListener != null) dismissListener.onDismiss(d);
    }
}
