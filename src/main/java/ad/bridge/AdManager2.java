/*
 * Keeps one process-wide registry of ad requests, parsed from the engine's JSON and keyed by
 * numeric id, with their native-ad data beside them and the network adapters keyed by name. The
 * app's lifecycle hooks feed it: the application hooks store the application and start the SDK
 * manager, and the first activity starts the adapters, which add themselves through addSource. The
 * JSON entry points (addAd, showAd, checkAd, discardAd) resolve requests through findAdsByIds,
 * then pass each one to the adapter named by its source. Views the ads hand over go into the
 * current activity's content frame and are kept in a list so they can later be shown, hidden or
 * removed. The request and native-data maps are read and written under the instance lock.
 */
package ad.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.view.AdInfo2;
import ad.view.MsgAdData;
import ads.sdk.internal.launch.SdkManager;
import app.util.HandlerUtils;
import image.loader.ImageLoader2;

/** The mediation engine: the ads it knows by id, their native-ad data, the network adapters, and where ads are shown. */
public final class AdManager2 {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdManager2 INSTANCE = new AdManager2();
    /** The ad networks the app ships adapters for; one that is not in the build is skipped. */
    private static final String[] ADAPTERS = {"com.quaneto.adapter.HeadlineAdAdapter", "com.ads.adapter.BaiduAdapter",
            "com.adapter.kuaishou.KuaishouAdapter", "com.torvitec.GdtAdapter"};
    /**
     * Requests by their id; the first description of an id is kept, and later descriptions of the
     * same id return that stored object.
     */
    private final Map<Integer, AdRequest> requests = new HashMap<>();
    /**
     * Native data by the same id as requests; release removes an entry from both maps together.
     */
    private final Map<Integer, AdInfo2> adInfos = new HashMap<>();
    /**
     * Adapters by the name they report; a second adapter with the same name replaces the first.
     */
    private final Map<String, AdSource> sources = new HashMap<>();
    /**
     * Priorities by network name; a network with no entry here is allowed to load.
     */
    private final Map<String, Integer> priorities = new HashMap<>();
    /**
     * Views added by addViewTo, in the order they were added; only showAds empties this list.
     */
    private final List<View> adViews = new ArrayList<>();
    /**
     * Draws ads that have native data; playAd tries it before the network's adapter.
     */
    private final com.adsdk.sic.AdManager viewManager = new com.adsdk.sic.AdManager();
    private Application application;
    /**
     * Resumes minus pauses across all activities; isInBackground reads it.
     */
    private int resumed;
    /**
     * Makes sure startAdapters runs at most once per process.
     */
    private boolean adaptersStarted;

    private AdManager2() {
    }

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the application; SDK setup waits for applicationOnCreate or the first activity.
     */
    public void applicationAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void applicationOnCreate(Application application) {
        this.application = application;
        SdkManager.getInstance().init(application);
        app.util.SheetBinding.init(application);
    }

    public void activityOnCreate(Activity activity) {
        // When the application's own onCreate was not forwarded, the first activity runs the
        // application setup instead.
        if (application == null) {
            applicationOnCreate(activity.getApplication());
        }
        if (!adaptersStarted) {
            // The flag is set before the adapters start, so no later activity starts them again.
            adaptersStarted = true;
            startAdapters(activity);
        }
    }

    /** Starts each network adapter once, with the first activity; each one registers itself. */
    private void startAdapters(Activity activity) {
        // Adapters start in array order. A class missing from the build throws
        // ClassNotFoundException, which is a ReflectiveOperationException, and a class that is not
        // an AdSource throws ClassCastException; either one is skipped.
        for (String name : ADAPTERS) {
            try {
                ((AdSource) Class.forName(name).getDeclaredConstructor().newInstance()).init(activity);
            } catch (ReflectiveOperationException | ClassCastException e) {
                // this network's adapter is not in the build
            }
        }
    }

    public void activityOnResume(Activity activity) {
        // With two activities overlapping (B resumes before A pauses), the count goes 1, 2, then
        // 1, so the app is not seen as backgrounded during the switch.
        resumed++;
    }

    public void activityOnPause(Activity activity) {
        resumed--;
    }

    public void activityOnDestroy(Activity activity) {
    }

    public boolean isInBackground() {
        // Uses <= rather than == so the app still counts as backgrounded when more pauses than
        // resumes have been reported.
        return resumed <= 0;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        // Null until an application hook or activityOnCreate has run.
        return application;
    }

    public Activity currentActivity() {
        // The activity comes from the SDK manager; this class does not track activities itself.
        return SdkManager.getInstance().getCurrentActivity();
    }

    public void addSource(AdSource source) {
        sources.put(source.getName(), source);
    }

    /** Sets up the network the parser names through its adapter; false when no adapter of that name is known. */
    public boolean loadAdSource(ResponseParser parser) {
        // A false return means the parser names a network no adapter has registered for.
        AdSource source = sources.get(parser.getName());
        if (source == null) {
            return false;
        }
        source.loadAdSource(parser);
        return true;
    }

    /** The request the JSON describes (an object, or the first of an array), registered once by id. */
    public synchronized AdRequest getAdByKey(String json) {
        List<AdRequest> list = findAdsByIds(json);
        // Safe to take index 0 because findAdsByIds returns null rather than an empty list.
        return list == null ? null : list.get(0);
    }

    public synchronized List<AdRequest> findAdsByIds(String json) {
        List<AdRequest> list = new ArrayList<>();
        try {
            // json must be non-null; trimming lets a leading '[' be detected even after
            // whitespace.
            String text = json.trim();
            // A single object is wrapped in a one-element array, so "{\"id\":7}" and
            // "[{\"id\":7}]" take the same path.
            JSONArray array = text.startsWith("[") ? new JSONArray(text) : new JSONArray().put(new JSONObject(text));
            for (int i = 0; i < array.length(); i++) {
                AdRequest parsed = AdRequest.fromJson(array.getJSONObject(i));
                // Looking the id up first removes duplicates: describing id 7 twice returns the
                // same object both times, and the price and extras of the second description are
                // ignored.
                AdRequest known = requests.get(parsed.getId());
                if (known == null) {
                    requests.put(parsed.getId(), parsed);
                    known = parsed;
                }
                list.add(known);
            }
        } catch (JSONException e) {
            // One malformed entry makes the whole call return null, while entries already parsed
            // stay registered in requests.
            return null;
        }
        // An empty array "[]" gives null, matching the parse-failure result.
        return list.isEmpty() ? null : list;
    }

    public synchronized AdRequest findRequest(int id) {
        return requests.get(id);
    }

    public synchronized void putAdInfo(AdRequest request, AdInfo2 info) {
        // Replaces any native data stored earlier for the same id.
        adInfos.put(request.getId(), info);
    }

    public synchronized AdInfo2 getAdInfo(AdRequest request) {
        return request == null ? null : adInfos.get(request.getId());
    }

    public AdInfo2 findAdInfo(AdRequest request) {
        // Unsynchronized wrapper; the lock is taken inside getAdInfo.
        return getAdInfo(request);
    }

    public synchronized AdInfo2 findAdInfo(String adId) {
        // Linear scan in HashMap order, so if several requests share an adId, which one matches is
        // unspecified; a null adId never matches.
        for (AdRequest request : requests.values()) {
            if (adId != null && adId.equals(request.getAdId())) {
                return adInfos.get(request.getId());
            }
        }
        return null;
    }

    public boolean isAdValid(AdRequest request) {
        // USE_LIMIT is 1, so once markOpened has run a single time the request no longer counts as
        // valid.
        return request != null && request.getStatus() == AdRequest.STATUS_LOADED && request.getUseCount() < AdRequest.USE_LIMIT;
    }

    /** A self-drawn ad (one with native data) is shown by the view manager; else the network's adapter opens it, and an ad with no adapter fails to open. */
    public void playAd(AdRequest request, ActivityHost host) {
        // The view manager is only tried when native data exists; if it returns false, the adapter
        // path below runs instead.
        if (getAdInfo(request) != null && viewManager.loadAd(request, host)) {
            return;
        }
        AdSource source = sources.get(request.getSource());
        if (source == null) {
            // Goes to the facade's open-failure path; the request's status is not changed.
            request.reportFailure("-1", "no adapter for " + request.getSource(), "", "");
            return;
        }
        source.openAD(request, host);
    }

    public void show(AdRequest request, AdHost host) {
        playAd(request, host);
    }

    public void requestShow(AdRequest request, ActivityHost host) {
        playAd(request, host);
    }

    public void handleAdResult(MsgAdData data, AdHost host) {
        playAd(data.getAdInfo(), host);
    }

    /** A host over the current activity that adds the ad's views to its content frame, the ad container. */
    public ActivityHost createAdListener(AdRequest request) {
        // Each call builds a new host; getActivity asks for the current activity on every call and
        // does not keep the one current at creation.
        return new AdHost() {
            @Override
            public Activity getActivity() {
                return currentActivity();
            }

            @Override
            public ViewGroup getParent() {
                // getContainer ignores its name, so every placement gets the same content frame.
                return getContainer(request.getPlacement());
            }

            @Override
            public void onViewEvent(View adView, String data) {
                // The data string becomes the view's tag, which is what updateAd matches against.
                addViewTo(adView, data);
            }
        };
    }

    public ViewGroup getContainer(String name) {
        Activity activity = currentActivity();
        // The content frame of whichever activity is current, or null when there is none.
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    public void addViewTo(View view, String tag) {
        ViewGroup container = getContainer(tag);
        if (container == null || view == null) {
            return;
        }
        // Android throws IllegalStateException when a view that still has a parent is added, so
        // the view is detached from any earlier parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.setTag(tag);
        container.addView(view);
        // A view added twice appears twice in the list.
        adViews.add(view);
    }

    /** After the delay, shows or hides the ad views added under the tag. */
    public void updateAd(final String tag, final boolean enabled, int delay) {
        // The list is read when the runnable runs, so views added after this call but before the
        // delay ends are included.
        HandlerUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                for (View view : adViews) {
                    // Views added under other tags are left untouched.
                    if (tag.equals(view.getTag())) {
                        view.setVisibility(enabled ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }, delay);
    }

    public void showAdContainers(boolean show) {
        // Affects every tracked view, whatever its tag.
        for (View view : adViews) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Takes every ad view the engine added off the screen. */
    public void showAds() {
        for (View view : adViews) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        // Once cleared, the removed views are out of reach of updateAd and showAdContainers.
        adViews.clear();
    }

    /** A network's priority; -1 keeps its adapter from loading ads. */
    public synchronized void onAdStatus(String name, int priority) {
        priorities.put(name, priority);
    }

    /** The ads the JSON describes are loaded by their networks' adapters. */
    public void addAd(String json) {
        List<AdRequest> list = findAdsByIds(json);
        // A JSON text that fails to parse gives null, which is turned into an empty loop.
        for (AdRequest request : list == null ? new ArrayList<AdRequest>() : list) {
            AdSource source = sources.get(request.getSource());
            Integer priority = priorities.get(request.getSource());
            // Only a negative priority blocks loading; a priority of 0, or no priority at all,
            // lets the ad load.
            if (source == null || priority != null && priority < 0) {
                // reportError marks the request discarded and notifies the listener and the
                // facade.
                request.reportError("-1", "no adapter for " + request.getSource());
            } else {
                // prepare only moves IDLE to LOADING, so a stored request that is already loaded
                // keeps its status when it is loaded again.
                request.prepare();
                source.loadAD(request);
            }
        }
    }

    public void showAd(String json) {
        // When the JSON describes several ads, only the first one is shown.
        AdRequest request = getAdByKey(json);
        if (request != null) {
            playAd(request, createAdListener(request));
        }
    }

    public void checkAd(String json) {
        AdRequest request = getAdByKey(json);
        AdSource source = request == null ? null : sources.get(request.getSource());
        if (source != null) {
            source.checkAD(request);
        }
    }

    public void discardAd(String json) {
        AdRequest request = getAdByKey(json);
        if (request != null) {
            // Order matters: the status change notifies the facade, then onDiscard runs, and only
            // then is the request removed, so the facade still sees it registered.
            request.setStatus(AdRequest.STATUS_DISCARDED);
            AdManager.getInstance().onDiscard(request);
            release(request);
        }
    }

    /** Closes the ads open in the placement. */
    public void closeAD(String placement) {
        List<AdRequest> list;
        synchronized (this) {
            // Takes a snapshot under the lock and closes the ads outside it, because destroyAd
            // calls into adapters and the facade, and release may change the map meanwhile.
            list = new ArrayList<>(requests.values());
        }
        for (AdRequest request : list) {
            if (placement.equals(request.getPlacementId())) {
                destroyAd(request);
            }
        }
    }

    /** Fetches an ad image ahead of showing it. */
    public void onAdEvent(String imageUrl) {
        // Both callbacks are empty, so the image's result is not used here.
        ImageLoader2.getDefault().load(application, imageUrl, new ImageLoader2.LoadCallback() {
            @Override
            public void onLoadSuccess(String url, Bitmap bitmap) {
            }

            @Override
            public void onLoadFail(String url, String message) {
            }
        });
    }

    public AdRequest getAdItem(int id) {
        return findRequest(id);
    }

    public int getAdPrice(int id) {
        AdRequest request = findRequest(id);
        // -1 means no request with that id is registered.
        return request == null ? -1 : request.getPrice();
    }

    public synchronized int getState() {
        // The number of registered requests.
        return requests.size();
    }

    /** The user turned an ad down: the placement is filled again. */
    public void showAdPlaceholder(String placement) {
        AdManager.getInstance().loadAD(placement);
    }

    public void destroyAd(AdRequest request) {
        // The status becomes CLOSED even when no adapter is found; the request stays registered
        // until release.
        AdSource source = sources.get(request.getSource());
        if (source != null) {
            source.closeAD(request);
        }
        request.setStatus(AdRequest.STATUS_CLOSED);
    }

    /** Forgets every request of an ad slot (group), so the slot is filled afresh. */
    public synchronized void releaseGroup(int groupId) {
        // Iterates over a copy because release removes entries from requests; release re-enters
        // this object's lock, which Java allows.
        for (AdRequest request : new ArrayList<>(requests.values())) {
            if (request.getGroupId() == groupId) {
                release(request);
            }
        }
    }

    public synchronized void release(AdRequest request) {
        // Only the maps change; the request's status and listeners stay as they were.
        requests.remove(request.getId());
        adInfos.remove(request.getId());
    }
}
