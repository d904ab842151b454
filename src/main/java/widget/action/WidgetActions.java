package widget.action;

import app.nav.fragments.SettingsStore;
import app.main.common.feature.hotword.model.EventType;
import app.repo.items.AssetRepository;

public final class WidgetActions {
    public static final WidgetActions INSTANCE = new WidgetActions();

    private WidgetActions() {
    }

    public final void notifyState(int index, boolean isSelected) {
        EventType event = SettingsStore.companion.getInstance().getFragmentRouter();
        if (event != null) {
            event.dispatchState(index, AssetRepository.instance.getStore().readStoredValue(), isSelected);
        }
    }
}
