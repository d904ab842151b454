/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.binding.marker;

public interface BindingMarker {

}
