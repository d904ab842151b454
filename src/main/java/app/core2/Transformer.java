/*
 * Single-method function that maps one input to a result.
 */
package app.core2;

@FunctionalInterface
public interface Transformer<T, R> {
    R apply(T t);
}
