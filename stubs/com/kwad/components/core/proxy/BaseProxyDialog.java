// Stand-in for the Kuaishou SDK class BaseProxyDialog (only the members the tree uses): a dialog over a layout.
package com.kwad.components.core.proxy;

public class BaseProxyDialog extends BaseDialog {
    public BaseProxyDialog(android.app.Activity a0) {super(a0);}
}
