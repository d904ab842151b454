/*
 * Holds one native ad's display data. The nine constructor values are fixed, while span size,
 * position, label, a children provider and a click listener are set after construction. Extras
 * carry any other values by string key. The class does no work itself; each getter returns exactly
 * what was stored.
 */
package app.feed.cards.model;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.BiValueConsumer;

/** One native ad as the app shows it: its texts, media view and the view ids its template registered. */
public class FeedCard {
    private final String placement;
    private final String keyText;
    private final String title;
    private final View rootView;
    private final int mediaType;
    /**
     * The list is kept as passed, not copied, so changes made through the caller's reference show
     * in getTags.
     */
    private final List<String> tags;
    private final String description;
    private final String footer;
    private final Bitmap thumbnail;
    /**
     * Extras start empty. putExtra replaces the value under a key already used, and getExtra
     * returns null for a missing key.
     */
    private final Map<String, Object> extras = new HashMap<>();
    /**
     * spanSize and position start at 0 until they are set.
     */
    private int spanSize;
    private int position;
    /**
     * Starts as an empty string, so getLabel returns null only if setLabel was given null.
     */
    private String label = "";
    /**
     * childrenProvider and clickListener stay null until their setters run.
     */
    private BiValueConsumer<ViewGroup, List<View>> childrenProvider;
    private View.OnClickListener clickListener;

    public FeedCard(String placement, String keyText, String title, View rootView, int mediaType,
                    List<String> tags, String description, String footer, Bitmap thumbnail) {
        this.placement = placement;
        this.keyText = keyText;
        this.title = title;
        this.rootView = rootView;
        this.mediaType = mediaType;
        this.tags = tags;
        this.description = description;
        this.footer = footer;
        this.thumbnail = thumbnail;
    }

    public String getPlacement() { return placement; }
    public String getKeyText() { return keyText; }
    public String getTitle() { return title; }
    public View getRootView() { return rootView; }
    public int getMediaType() { return mediaType; }
    public List<String> getTags() { return tags; }
    public String getDescription() { return description; }
    public String getFooter() { return footer; }
    public Bitmap getThumbnail() { return thumbnail; }

    public void putExtra(String key, Object value) { extras.put(key, value); }
    public Object getExtra(String key) { return extras.get(key); }

    public int getSpanSize() { return spanSize; }
    public void setSpanSize(int spanSize) { this.spanSize = spanSize; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public BiValueConsumer<ViewGroup, List<View>> getChildrenProvider() { return childrenProvider; }
    public void setChildrenProvider(BiValueConsumer<ViewGroup, List<View>> provider) { this.childrenProvider = provider; }
    public View.OnClickListener getClickListener() { return clickListener; }
    public void setClickListener(View.OnClickListener listener) { this.clickListener = listener; }
}
