/*
 * Gives access to a settings bridge and a service receiver.
 */
package app.router.api.provider;

public interface ServiceLocator {
    ActivityBridge getSettingsProvider();
    ServiceReceiver getReceiver();
}
