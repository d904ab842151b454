/*
 * Single-method callback that takes two values and returns nothing.
 */
package app.core2;

@FunctionalInterface
public interface BiValueConsumer<T, O> {
    void accept(T t, O o);
}
