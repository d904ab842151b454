package app.router.api.provider;

import android.content.Context;
import android.content.Intent;

import app.core2.ValueConsumer;

public interface ActivityBridge {
    int handleIntent(Context context, Intent currentIntent);

    boolean isSupported();

    void checkAvailability(Context context, ValueConsumer<Boolean> callback);

    Class<?> getActivityClass();

    int checkIntent(Context context, Intent currentIntent);

    /** Bridge used when no launch activity is provided: handles nothing. */
    class Default implements ActivityBridge {
        @Override
        public int handleIntent(Context context, Intent currentIntent) {
            return -1;
        }

        @Override
        public boolean isSupported() {
            return false;
        }

        @Override
        public void checkAvailability(Context context, ValueConsumer<Boolean> callback) {
            callback.accept(false);
        }

        @Override
        public Class<?> getActivityClass() {
            return null;
        }

        @Override
        public int checkIntent(Context context, Intent currentIntent) {
            return -1;
        }
    }
}
