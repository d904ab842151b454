/*
 * Listener that receives a flag's new enabled state as a boolean.
 */
package app.router.api.service.listener;

public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
