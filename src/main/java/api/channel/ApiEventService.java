/*
 * Suspend-style loaders that return ItemState<BaseItem> through a Continuation: a default load, or
 * a page chosen by key and id.
 */
package api.channel;

import kotlin.coroutines.Continuation;

import app.core2.ItemState;
import ads.cpu.feed.BaseItem;

public interface ApiEventService {
    Object loadDefault(Continuation<? super ItemState<BaseItem>> continuation);

    Object loadPage(String key, int id, Continuation<? super ItemState<BaseItem>> continuation);
}
