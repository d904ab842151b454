// Stand-in for the Tencent GDT ad SDK: only the members the tree uses.
package com.qq.e.ads;

import android.content.Context;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

/** Stand-in for the Tencent GDT ad SDK class of the same name (the SDK can't be had): only the members the tree calls. */
public abstract class AbstractAD {
    protected Object result;
    private boolean ready;
    private boolean finished;

    protected abstract Object createAd(Context context, POFactory poFactory, String appId, String pId, String traceId);

    protected abstract void onAdLoaded(Object ad);

    protected abstract void onError(int errorCode);

    protected void loadAd(Context context, String posId) {
        ready = true;
        POFactory factory = SdkManager.getInstance().getPluginManager().getPOFactory();
        if (factory == null) {
            finished = true;
            reportError(2001);
            return;
        }
        result = createAd(context, factory, SdkManager.getInstance().getAppId(), posId, null);
        finished = true;
        onAdLoaded(result);
    }

    protected boolean isReady() { return ready; }

    protected boolean isFinished() { return finished; }

    protected void logError(String msg) { GDTLogger.e(msg); }

    protected void reportError(int code) { onError(code); }
}
