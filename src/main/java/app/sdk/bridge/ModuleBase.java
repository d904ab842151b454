/*
 * Abstract base with two public state flags and two context hooks that subclasses implement.
 */
package app.sdk.bridge;

import android.content.Context;

public abstract class ModuleBase {
    public boolean ready;
    public boolean attached;

    public abstract void attachContext(Context context);

    public abstract void initialize(Context context);
}
