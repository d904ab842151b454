package api.channel;

import kotlin.coroutines.Continuation;

import app.core2.ItemState;
import app.main.widget.core.model.AdConfigManager;

public interface ApiEventService {
    Object loadDefault(Continuation<? super ItemState<AdConfigManager>> continuation);

    Object loadPage(String key, int id, Continuation<? super ItemState<AdConfigManager>> continuation);
}
