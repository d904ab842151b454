/*
 * Suspend-style channel operations, each handing its result back through the Continuation
 * parameter: checking a subscription against a BaseItem, listing ChannelEntry values for an id,
 * fetching one channel, and loading messages or pages as ItemState<BaseItem>.
 */
package api.channel;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.hotnews.model.ChannelEntry;
import app.core2.ItemState;
import ads.cpu.feed.BaseItem;

public interface ChannelService {
    Object checkSubscription(BaseItem config, Continuation<? super Boolean> continuation);

    Object fetchMessages(String key, ChannelEntry channelEntry, int id, Continuation<? super ItemState<BaseItem>> continuation);

    Object fetchPage(String key, int id, Continuation<? super ItemState<BaseItem>> continuation);

    Object listChannels(int id, Continuation<? super ItemState<List<ChannelEntry>>> continuation);

    Object fetchChannel(ChannelEntry channelEntry, Continuation<? super BaseItem> continuation);
}
