/*
 * RemoteViews for one widget row, built from the app package and a fixed layout. updateView
 * decides what the row shows: an item with a non-empty hot word is drawn as a ranked entry with a
 * click fill-in intent, and anything else gets a placeholder whose text depends on a state code.
 */
package app.widget.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import app.lib.text.secure.cipher.StringCipher;
import app.hotnews.model.HotItem;
import app.common.util.AppHolder;

public final class WidgetRemoteViews extends RemoteViews {
    public WidgetRemoteViews() {
        super(AppHolder.INSTANCE.getContext().getPackageName(), R.layout.r5o);
    }

    /**
     * Shows the entry view and hides the placeholder. The text is the 1-based rank, then a decoded
     * string, then the word; position 0 gives "1" first. The wi5 view is visible only for position
     * 0.
     */
    private final void bindEntry(int position, HotItem item) {
        setViewVisibility(R.id.nyk, View.VISIBLE);
        setViewVisibility(R.id.ta9, View.GONE);
        setTextViewText(R.id.rt6, ((position + 1) + StringCipher.decrypt(new byte[0], 159)) + item.getHotWord());
        int visibility = View.GONE;
        if (position == 0) {
            visibility = View.VISIBLE;
        }
        setViewVisibility(R.id.wi5, visibility);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The fill-in intent carries the hot word under a decoded key and is merged into the
        // widget's click template.
        bundle.putString(StringDecoder.decode(new byte[0], 22), item.getHotWord());
        intent.putExtras(bundle);
        setOnClickFillInIntent(R.id.nyk, intent);
    }

    private final void bindPlaceholder(int state) {
        setViewVisibility(R.id.nyk, View.GONE);
        setViewVisibility(R.id.ta9, View.VISIBLE);
        // State 1 and state 2 each select a different decoded text, and any other state shows an
        // empty string.
        setTextViewText(R.id.ta9, state != 1 ? state != 2 ? "" : StringDecoder.decode(new byte[0], 36) : StringDecoder.decode(new byte[0], 159));
    }

    public final void updateView(int position, HotItem item, int state) {
        CharSequence word;
        if (item == null) {
            word = null;
        } else {
            word = item.getHotWord();
        }
        // A null item and an empty word both fall back to the placeholder.
        if (word == null || word.length() == 0) {
            bindPlaceholder(state);
        } else {
            bindEntry(position, item);
        }
    }
}
