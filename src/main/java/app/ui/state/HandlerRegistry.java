/*
 * Holds two ViewHandler references and a token string in static fields, reached through the single
 * INSTANCE. Each setter overwrites the previous value, and each getter returns null until its
 * setter has run. Because the fields are static, every caller reads and writes the same values.
 */
package app.ui.state;

import android.annotation.SuppressLint;

import app.module.common.view.handler.ViewHandler;

public final class HandlerRegistry {

    /**
     * The suppression hides lint's warning about static fields that may hold view or context
     * objects; a stored handler stays reachable until it is replaced or set to null.
     */
    @SuppressLint("StaticFieldLeak")
    private static ViewHandler primaryHandler;

    @SuppressLint("StaticFieldLeak")
    private static ViewHandler secondaryHandler;

    private static String token;

    public static final HandlerRegistry INSTANCE = new HandlerRegistry();

    private HandlerRegistry() {
    }

    public final void setSecondaryHandler(ViewHandler handler) {
        secondaryHandler = handler;
    }

    public final ViewHandler getPrimaryHandler() {
        return primaryHandler;
    }

    public final void setToken(String value) {
        token = value;
    }

    public final void setPrimaryHandler(ViewHandler handler) {
        primaryHandler = handler;
    }

    public final ViewHandler getSecondaryHandler() {
        return secondaryHandler;
    }

    public final String getToken() {
        return token;
    }
}
