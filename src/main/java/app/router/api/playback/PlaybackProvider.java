/*
 * ARouter provider for playback routes: placing an Item at an index, prepare, stop and route
 * resolution.
 */
package app.router.api.playback;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.coroutines.Continuation;

import app.model.Item;
import app.model.RouteRequest;

public interface PlaybackProvider extends IProvider {
    void setRouteAt(int index, Item item);
    void prepare();
    void stop();
    /**
     * Follows the Kotlin suspend shape: it returns the Item or the suspension marker and later
     * resumes completion.
     */
    Object resolveRoute(RouteRequest request, Continuation<? super Item> completion);
}
