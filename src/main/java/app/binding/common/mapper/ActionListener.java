/*
 * Callback interface with two no-argument signals: refresh and dismiss.
 */
package app.binding.common.mapper;

public interface
ActionListener {

    void
    onRefresh();

    void
    onDismiss();
}
