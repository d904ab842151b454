/*
 * Declares no members, so implementing it adds only the type itself.
 */
package app.ui.dialog2;

public interface FragmentMarker {
}
