/*
 * init passes the flag set by setEnabled to the SDK as its debug mode, so setEnabled must be
 * called first. setListener keeps one listener on the module's own dispatcher by removing the
 * previous one before adding the new one. The companion holds one shared module.
 */
package app.event.dispatch;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/** The push SDK's start-up: its log switch, the listener its events go to, and the SDK's init. */
public final class PushModule {
    public static final Companion companion = new Companion();

    private final EventDispatcher dispatcher = new EventDispatcher();
    private EventListener listener;
    private boolean enabled;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setListener(EventListener listener) {
        if (this.listener != null) dispatcher.removeListener(this.listener);
        this.listener = listener;
        dispatcher.addListener(listener);
    }

    public void init(Context context) {
        JPushInterface.setDebugMode(enabled);
        JPushInterface.init(context);
    }

    public static final class Companion {
        private final PushModule module = new PushModule();

        public PushModule getModule() { return module; }
    }
}
