/*
 * Forwards apk load and install requests to a DFA delegate obtained from the plugin factory and
 * created asynchronously. The constructor initializes only when SdkManager is already initialized.
 * initialize checks the app id, context and manifest, then fetches the plugin factory on
 * SdkManager's executor and builds the delegate on the main thread. Calls to loadGDTApk made
 * before the delegate exists are counted in pendingLoads and replayed once it is ready, while
 * startInstall does nothing while the delegate is null.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.crypt.strings.codec.util.StringDecoder;
import com.qq.e.comm.ManifestChecker;
import com.qq.e.comm.managers.SdkManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.strings.codec.TextDecoder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通过插件委托加载和安装广告apk的管理类。
 */
public class GDTApkManager {

    /**
     * 内部实际提供逻辑的实例
     */
    public DFA delegate;

    /**
     * 上下文，调用安装apk时需要
     */
    public Context context;

    /**
     * Gates loadGDTApk; it is set only after the app id, context and manifest checks in initialize
     * pass.
     */
    public boolean initialized = false;
    public boolean delegateReady = false;
    /**
     * Counts loads requested before delegateReady; for example, two early calls leave 2, and the
     * main-thread loop replays both.
     */
    public AtomicInteger pendingLoads = new AtomicInteger(0);

    /**
     * 构造方法
     *
     * @param context  上下文
     * @param listener 监听器
     */
    public GDTApkManager(final Context context, final IGDTApkListener listener) {
        if(SdkManager.getInstance().isInitialized()) {
            initialize(context, SdkManager.getInstance().getAppId(), listener);
        }
    }

    /**
     * 加载广告apk；委托尚未就绪时先记录请求，就绪后再补发。
     */
    public final void loadGDTApk() {
        if (!initialized) {
            return;
        }
        if (!delegateReady) {
            pendingLoads.incrementAndGet();
            return;
        } else {
            if (delegate != null) {
                delegate.loadGDTApk();
            } else {
                GDTLogger.e(TextDecoder.decode(new byte[0], 22));
            }
        }
    }

    public final void initialize(final Context context, final String s, final IGDTApkListener listener) {
        if (TextUtils.isEmpty(s) || context == null) {
            GDTLogger.e(StringDecoder.decrypt2(new byte[0], 165));
            return;
        }
        // AndroidManifest检测
        if (!ManifestChecker.checkManifest(context)) {
            GDTLogger.e(StringDecoder.decrypt2(new byte[0], 108));
            return;
        }
        initialized = true;
        this.context = context;
        // The plugin lookup runs off the calling thread, while the delegate itself is created in a
        // Runnable posted to the main looper.
        SdkManager.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final POFactory poFactory = SdkManager.getInstance().getPluginManager().getPOFactory();
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if(poFactory!=null) {
                                    delegate = SdkManager.getInstance().getPluginManager().getPOFactory().getGDTApkDelegate(listener);
                                    delegateReady = true;
                                    // getAndDecrement returns the old count: with 2 pending it
                                    // returns 2, 1, then 0, so loadGDTApk runs twice and now takes
                                    // the ready branch.
                                    while(pendingLoads.getAndDecrement() > 0) {
                                        loadGDTApk();
                                    }
                                }
                            } catch (Throwable e) {
                                GDTLogger.e(StringDecoder.decrypt2(new byte[0],223), e);
                            } finally {
                                // Marks the delegate ready even when creating it threw, so later
                                // loads reach the null-delegate error log instead of being
                                // counted.
                                delegateReady = true;
                            }
                        }
                    });
                } catch (Throwable ex) {
                    GDTLogger.e(StringDecoder.decrypt2(new byte[0], 242), ex);
                }

            }
        });


    }


    public final void startInstall(GDTApk apk) {
        if(delegate!=null) {
            delegate.startInstall(context, apk);
        }
    }


}
