/*
 * Single-method supplier that produces a value from no arguments.
 */
package app.core2;

@FunctionalInterface
public interface ValueSupplier<R> {
    R apply();
}
