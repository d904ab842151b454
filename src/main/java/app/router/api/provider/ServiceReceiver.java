/*
 * Marker type with no methods; FeatureGate implements it for the router.
 */
package app.router.api.provider;

public interface ServiceReceiver {
}
