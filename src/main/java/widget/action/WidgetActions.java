/*
 * Forwards a selection state to the fragment router held by SettingsStore, together with the value
 * AssetRepository has stored.
 */
package widget.action;

import app.nav.fragments.SettingsStore;
import app.hotnews.model.PageRouter;
import app.repo.items.AssetRepository;

public final class WidgetActions {
    public static final WidgetActions INSTANCE = new WidgetActions();

    private WidgetActions() {
    }

    public static void notifyState(int index, boolean isSelected) {
        PageRouter event = SettingsStore.getInstance().getFragmentRouter();
        // Does nothing if no router is set, so early calls are dropped.
        if (event != null) {
            event.dispatchState(index, AssetRepository.getInstance().readStoredValue(), isSelected);
        }
    }
}
