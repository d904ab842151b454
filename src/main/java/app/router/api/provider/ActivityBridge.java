/*
 * Declares the calls the launch path makes on an activity bridge. Default wraps the bridge found
 * by class name and forwards each call, falling back to fixed answers when none loads.
 */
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

    /** The app's bridge, found by name as a router registry would find it (app.router.IntentRouter); inert when absent. */
    class Default implements ActivityBridge {
        /**
         * Resolved once per Default instance; LaunchRouter builds a new Default on each dispatch
         * when the application supplies no bridge.
         */
        private final ActivityBridge target = find();

        /**
         * A missing class, an uncallable constructor, or a class that is not an ActivityBridge
         * yields null and leaves Default inert.
         */
        private static ActivityBridge find() {
            try {
                return (ActivityBridge) Class.forName("app.router.IntentRouter").getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }

        @Override
        public int handleIntent(Context context, Intent currentIntent) {
            // -1 with no bridge, the same value LaunchRouter returns for an unsupported bridge.
            return target == null ? -1 : target.handleIntent(context, currentIntent);
        }

        @Override
        public boolean isSupported() {
            return target != null && target.isSupported();
        }

        @Override
        public void checkAvailability(Context context, ValueConsumer<Boolean> callback) {
            // With no bridge, the callback is still answered at once with false.
            if (target == null) callback.accept(false);
            else target.checkAvailability(context, callback);
        }

        @Override
        public Class<?> getActivityClass() {
            return target == null ? null : target.getActivityClass();
        }

        @Override
        public int checkIntent(Context context, Intent currentIntent) {
            return target == null ? -1 : target.checkIntent(context, currentIntent);
        }
    }
}
