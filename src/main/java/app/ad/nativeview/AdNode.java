/*
 * Declares calls to create or register a view for a FeedCard under a parent, get or set the held
 * view, and show into a container while reporting a Boolean.
 */
package app.ad.nativeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core2.ValueConsumer;
import app.feed.cards.model.FeedCard;

public interface AdNode {
    View getView();

    View createView(Context context, ViewGroup parent, FeedCard card);

    void registerView(Context context, ViewGroup parent, FeedCard card);

    void setView(View view);

    void showConsumer(ViewGroup view, ValueConsumer<Boolean> consumer);
}
