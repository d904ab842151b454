/*
 * Declares what a pluggable service exposes through Android types: setup with a Context,
 * connection and running checks, Callback2 registration, intent dispatch and binding, event
 * reporting, enabling, version and name queries, and release or shutdown.
 */
package app.fetch.params;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ServiceApi {
    Resolver getResolver();

    void initialize(Context context);

    boolean isConnected();

    void setCallback(Callback2 callback);

    void addCallback(Callback2 callback);

    void sendIntent(Context context, Intent intent);

    void reportEvent(Context context, String category, String action);

    boolean canHandle(Activity activity);

    void bindService(Context ctx, Intent intent);

    void resume();

    void startService();

    String getVersion();

    void setEnabled(Context ctx, boolean enable);

    String getServiceName();

    boolean isRunning();

    void release();

    public void shutdown();
}
