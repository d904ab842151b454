// Stand-in for the Kuaishou SDK class ITkOfflineCompo (the TK offline component): at set-up it loads the TK so
// library through the host's config and reports the outcome to the host's callback.
package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.tk.TkInitConfig;
import com.kwad.library.solder.lib.ext.PluginError;

public class ITkOfflineCompo {
    public void init(android.content.Context a0, TkInitConfig a1, final InitCallBack a2) {
        a1.loadSo(a0, new SoLoadListener() {
            @Override public void onLoaded() {a2.onSuccess(false);}
            @Override public void onFailed(Object code, PluginError error) {a2.onError((Integer) code);}
        });
    }
}
