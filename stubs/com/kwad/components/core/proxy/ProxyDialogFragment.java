// Stand-in for the Kuaishou SDK class ProxyDialogFragment (only the members the tree uses): a dialog fragment
// whose view its subclass makes.
package com.kwad.components.core.proxy;

public class ProxyDialogFragment extends android.app.DialogFragment {
    public android.view.View createContentView(android.view.LayoutInflater a0, android.view.ViewGroup a1) {return null;}
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater a0, android.view.ViewGroup a1, android.os.Bundle a2) {
        return createContentView(a0, a1);
    }
}
