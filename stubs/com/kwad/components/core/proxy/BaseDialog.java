// Stand-in for the Kuaishou SDK class BaseDialog (only the members the tree uses): a dialog that shows the view
// its subclass makes.
package com.kwad.components.core.proxy;

public class BaseDialog extends android.app.Dialog {
    protected android.content.Context mContext;
    public BaseDialog(android.app.Activity a0) {super(a0); mContext = a0;}
    public android.view.ViewGroup createContentView() {return null;}
    public int getLayoutId() {return 0;}
    public void initView(android.view.View a0) {}
    public boolean useCustomContentView() {return false;}
    @Override
    protected void onCreate(android.os.Bundle b) {
        super.onCreate(b);
        android.view.View root = useCustomContentView() ? createContentView()
                : android.view.LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        setContentView(root);
        initView(root);
    }
}
