/*
 * Receives an integer index change and a boolean enabled-state change.
 */
package app.binding.main.detail;

public interface
SelectionListener {

    void
    onIndexChanged(int Value);

    void
    onEnabledChanged(boolean Iterator);
}
