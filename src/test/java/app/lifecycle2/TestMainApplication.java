package app.lifecycle2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;

/**
 * What Robolectric runs in tests for the manifest's MainApplication (its Test-prefixed name): binds Room's
 * invalidation service as the phone's system would, which Robolectric leaves unbound, and names the app's process as
 * the phone does (Robolectric leaves the name out once the app declares meta-data, and WorkManager then runs no work);
 * the rest is MainApplication.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        Intent intent = new Intent(this, MultiInstanceInvalidationService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class, intent).create().get().onBind(intent));
        super.onCreate();
    }
}
