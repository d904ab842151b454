package com.kwad.components.offline.tk;

import android.content.Context;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.tksolder.TkLibLoader;

// What the host gives the TK offline component at its set-up: the component loads its so library through it.
public class TkInitConfig {
    public void loadSo(Context context, SoLoadListener listener) {
        TkLibLoader.load(context, listener);
    }
}
