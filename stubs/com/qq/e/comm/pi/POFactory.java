// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.comm.pi;

import android.app.Service;
import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public interface POFactory {
    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);
    DFA getGDTApkDelegate(IGDTApkListener listener);
    ServiceDelegate getAPKDownloadServiceDelegate(Service service);
}
