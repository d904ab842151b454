package app.lifecycle2;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;

/**
 * What Robolectric runs in tests for the manifest's MainApplication (its Test-prefixed name): binds Room's
 * invalidation service as the phone's system would, which Robolectric leaves unbound; the rest is MainApplication.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        Intent intent = new Intent(this, MultiInstanceInvalidationService.class);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class, intent).create().get().onBind(intent));
        super.onCreate();
    }
}
