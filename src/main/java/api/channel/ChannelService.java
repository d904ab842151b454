package api.channel;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.hotnews.model.ChannelEntry;
import app.core2.ItemState;
import app.main.widget.core.model.AdConfigManager;

public interface ChannelService {
    Object checkSubscription(AdConfigManager config, Continuation<? super Boolean> continuation);

    Object fetchMessages(String key, ChannelEntry channelEntry, int id, Continuation<? super ItemState<AdConfigManager>> continuation);

    Object fetchPage(String key, int id, Continuation<? super ItemState<AdConfigManager>> continuation);

    Object listChannels(int id, Continuation<? super ItemState<List<ChannelEntry>>> continuation);

    Object loadDefault(ChannelEntry channelEntry, Continuation<? super AdConfigManager> continuation);
}
