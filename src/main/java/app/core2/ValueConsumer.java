/*
 * Single-method callback that accepts one value and returns nothing.
 */
package app.core2;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T t);
}
