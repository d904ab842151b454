package app.messaging;

import android.app.Application;
import android.content.Context;
import app.activity.stack.AppState;

/** The app's handle on its native config engine and the application it runs in. */
public final class AdHost {
    private static final AdHost INSTANCE = new AdHost();

    private AdHost() {
    }

    public static AdHost getInstance() { return INSTANCE; }

    /** Whether the native config engine can answer: its library is not part of this build. */
    public boolean isEnabled() { return false; }

    public Application getApplication() { return AppState.getApplication(); }

    public Context getContext() { return getApplication(); }
}
