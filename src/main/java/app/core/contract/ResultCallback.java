/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package app.core.contract;

public interface ResultCallback {
}
