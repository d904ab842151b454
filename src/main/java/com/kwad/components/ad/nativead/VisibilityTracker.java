/*
 * Keeps a process-wide list of registered views with callbacks. Whenever a shake detector fires,
 * it passes the shake value to the callback of the one visible registered view nearest the
 * vertical centre of the screen. The first registration records the screen height and creates and
 * starts the detector with the given threshold; later registrations only append entries. Views are
 * held through weak references, so a collected view is skipped during dispatch. After each
 * dispatch, a UI task re-enables the detector 500 ms later.
 */
package com.kwad.components.ad.nativead;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.kwad.sdk.common.screen.ScreenUtils2;
import com.kwad.sdk.core.config.HostList;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.sensor.ShakeCallback;
import com.kwad.sdk.core.sensor.ShakeDetector;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;
import com.kwad.sdk.utils.ViewUtils;
import com.strings.decoder.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.strings.crypt.codec.impl.StringCipher;

public final class VisibilityTracker {
    private ShakeDetector ticker;
    private int viewportHeight;
    /**
     * A copy-on-write list, so dispatch and unregister iterate over a snapshot and removing
     * entries inside the loop does not throw.
     */
    private CopyOnWriteArrayList<ViewEntry> entries = new CopyOnWriteArrayList<>();

    public static final class SingletonHolder {
        private static final VisibilityTracker instance = new VisibilityTracker();

        public static VisibilityTracker get() {
            return instance;
        }
    }

    public interface VisibleCallback {
        void onVisibleChanged(double d);
    }

    public static final class ViewEntry {
        private final VisibleCallback callback;
        private final WeakReference<View> viewRef;

        public ViewEntry(VisibleCallback visibleCallback, View view) {
            this.viewRef = new WeakReference<>(view);
            this.callback = visibleCallback;
        }

        public static VisibleCallback getCallback(ViewEntry viewEntry) {
            return viewEntry.callback;
        }

        public static WeakReference getViewRef(ViewEntry viewEntry) {
            return viewEntry.viewRef;
        }
    }

    public static VisibilityTracker getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The threshold f takes effect only on the first call, while the detector is still null, and
     * later calls ignore it; a null view, or one without a context, is not registered.
     */
    public final void register(float f, View view, VisibleCallback visibleCallback) {
        if (view == null || view.getContext() == null) {
            return;
        }
        if (this.ticker == null) {
            this.viewportHeight = ScreenUtils2.getScreenHeight(view.getContext());
            initTicker(f, view.getContext());
        }
        this.entries.add(new ViewEntry(visibleCallback, view));
    }

    public final void unregister(VisibleCallback visibleCallback) {
        Iterator<ViewEntry> it = this.entries.iterator();
        while (it.hasNext()) {
            ViewEntry next = it.next();
            // Entries are matched by callback identity, so every entry registered with this same
            // callback instance is removed.
            if (next.callback == visibleCallback) {
                this.entries.remove(next);
            }
        }
        Logger2.debug(StringCipher.decrypt2(new byte[]{}, 141), StringCipher.decrypt2(new byte[]{}, 155) + this.entries.size());
    }

    private void initTicker(float f, Context context) {
        ShakeDetector shakeDetector = new ShakeDetector(f);
        this.ticker = shakeDetector;
        // Replaces the entry list with a new one; register calls this before adding, so the first
        // registration ends up in the new list.
        this.entries = new CopyOnWriteArrayList<>();
        shakeDetector.setListener(new ShakeCallback() {
            @Override
            public final void onShakeEnd() {
            }

            @Override
            public final void onShake(double d) {
                if (VisibilityTracker.getEntries(VisibilityTracker.this) != null) {
                    VisibilityTracker.dispatchScroll(VisibilityTracker.this, d);
                    // Scheduled once per handled shake, this turns the detector back on 500 ms
                    // after each dispatch.
                    ThreadUtils.runOnUiThreadDelayed(new UiTask() {
                        @Override
                        public final void doTask() {
                            Logger2.debug(StringDecoder.decode(new byte[]{}, 168), StringCipher.decrypt2(new byte[]{}, 234));
                            VisibilityTracker.getTicker(VisibilityTracker.this).enable();
                        }
                    }, null, 500L);
                }
            }
        });
        this.ticker.setThreshold(f);
        this.ticker.startSensor(context);
    }

    public static CopyOnWriteArrayList getEntries(VisibilityTracker visibilityTracker) {
        return visibilityTracker.entries;
    }

    public static ShakeDetector getTicker(VisibilityTracker visibilityTracker) {
        return visibilityTracker.ticker;
    }

    // Notifies the visible view closest to the vertical center of the screen; on a tie the lower one wins.
    private void notifyCenterView(double d) {
        WeakReference viewRef;
        CopyOnWriteArrayList<ViewEntry> copyOnWriteArrayList = this.entries;
        // The visibility ratio is scaled to a whole percentage and truncated, so 0.5 becomes 50; a
        // view must pass isViewVisible with that value to be considered.
        int i = (int) (HostList.getVisibleRatio() * 100.0f);
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        int i2 = Integer.MAX_VALUE;
        ViewEntry viewEntry = null;
        ViewEntry viewEntry2 = null;
        for (ViewEntry viewEntry3 : copyOnWriteArrayList) {
            if ((viewRef = ViewEntry.getViewRef(viewEntry3)) != null && viewRef.get() != null) {
                Rect rect = new Rect();
                if (((View) viewRef.get()).getGlobalVisibleRect(rect)) {
                    if (ViewUtils.isViewVisible((View) viewRef.get(), i)) {
                        int i3 = this.viewportHeight / 2;
                        // The distance to the centre is the nearer of the top and bottom edges, so
                        // a view straddling the centre does not score zero. On a 2000 px screen
                        // the centre is 1000, and a view spanning 900 to 1300 scores min(100, 300)
                        // = 100.
                        int min = Math.min(Math.abs(rect.top - i3), Math.abs(rect.bottom - i3));
                        if (min < i2) {
                            i2 = min;
                            viewEntry = viewEntry3;
                        } else if (min == i2) {
                            // viewEntry2 holds the latest entry whose distance matched the best
                            // found up to that point in the loop.
                            viewEntry2 = viewEntry3;
                        }
                    }
                }
            }
        }
        if (viewEntry != null) {
            if (viewEntry2 != null) {
                Rect rect2 = new Rect();
                ((View) ViewEntry.getViewRef(viewEntry).get()).getGlobalVisibleRect(rect2);
                Rect rect3 = new Rect();
                ((View) ViewEntry.getViewRef(viewEntry2).get()).getGlobalVisibleRect(rect3);
                // Compares the two candidates' top edges and keeps the one further down the
                // screen; with tops of 400 and 700, the entry whose top is at 700 is chosen.
                if (rect2.top < rect3.top) {
                    viewEntry = viewEntry2;
                }
            }
            ViewEntry.getCallback(viewEntry).onVisibleChanged(d);
        }
    }

    public static void dispatchScroll(VisibilityTracker visibilityTracker, double d) {
        visibilityTracker.notifyCenterView(d);
    }
}
