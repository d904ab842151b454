package app.messaging;

import android.app.Application;
import android.content.Context;
import app.activity.stack.AppState;
import com.device.DeviceSettings;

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

    public static AdHost getStoredAppId() { return INSTANCE; }

    /** The stored vendor id, null while none is stored. */
    public String getStoredVendorId() { String id = DeviceSettings.getStoredVendorId(); return id.isEmpty() ? null : id; }

    /** Whether a second OAID source is stored. */
    public boolean getStoredOaid2() { return !DeviceSettings.getStoredOaid2().isEmpty(); }
}
