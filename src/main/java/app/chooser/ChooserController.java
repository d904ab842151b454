/*
 * Picks the navigation targets for one request and hands the request to them. start sends requests
 * that carry an executor straight to AdConfigManager through launchSingleTarget, and all others
 * through showChooser. showChooser dispatches the request first, then merges URI query parameters
 * into its extras, builds a map of targets and dispatches and routes each target with one shared
 * FragmentRequest. The target map comes either from an Intent held in the request, resolved
 * through PackageManager, or from hosts that collectTargets gathers, sorts and thins out. The
 * request and callback fields are set once by create and read by every other method.
 */
package app.chooser;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.d.wa.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.text.TextDecoder;
import app.context.AppContext;
import app.core.util.Logger2;
import app.core.util.UriUtils;
import app.view.AdHost;
import app.view.TargetQuery;

public class ChooserController {
    /**
     * Source request for every target built here; it may itself become a map key or a template for
     * ranked copies.
     */
    public NavigationRequest request;
    /**
     * May be null: launchSingleTarget then skips the ChooserPanel and resets ChooserState instead.
     */
    public ChooserCallback callback;

    @NonNull
    public static ChooserController create(NavigationRequest request, ChooserCallback callback) {
        ChooserController controller = new ChooserController();
        controller.request = request;
        controller.callback = callback;
        return controller;
    }

    /**
     * These static accessors are what the anonymous callbacks in showChooser use to reach the
     * outer instance.
     */
    public static ChooserCallback getCallback(ChooserController controller) {
        return controller.callback;
    }

    public static NavigationRequest getRequest(ChooserController controller) {
        return controller.request;
    }

    /**
     * Rebuilds the map on every call, running the PackageManager or TargetQuery lookups again each
     * time.
     */
    public static Map<NavigationRequest, AdHost> getTargets(ChooserController controller) {
        return controller.buildTargetMap();
    }

    public void start() {
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 6));
        Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 240), request.getId(), request.getUri(), callback != null);
        if (request.executor != null) {
            launchSingleTarget();
        } else {
            showChooser();
        }
    }

    // When several targets share one request, each gets its own copy with a ranked id.
    public static NavigationRequest copyForRank(NavigationRequest source, boolean copy, int targetKind, int targetRank) {
        // When copying, the source is left with requestCode -1 and only the copy carries
        // targetKind; without copying, the source itself takes targetKind.
        source.requestCode = copy ? -1 : targetKind;
        if (!copy) {
            return source;
        }

        // Only the fields below are carried over; the id becomes the source id, a separator string
        // and the rank, so ranks 0 and 1 give two distinct ids.
        NavigationRequest newRequest = NavigationRequest.of(source.getUri().toString());
        newRequest.extraState = source.extraState;
        newRequest.attributes = source.attributes;
        newRequest.context = source.context;
        newRequest.lifecycle = source.lifecycle;
        newRequest.executor = source.executor;
        newRequest.delay = source.delay;
        newRequest.id = source.getId() + StringDecoder.decode(new byte[]{}, 131) + targetRank;
        newRequest.requestCode = targetKind;
        return newRequest;
    }

    public final void showChooser() {
        RequestDispatcher.dispatchRest(request, new RequestHandler.RequestCallback() {
            @Override
            public void onComplete() {
                // Query parameters are merged into the extras before the target map is built, so
                // those values are present in the extras from then on.
                getRequest(ChooserController.this).pending = false;
                UriUtils.putAllToBundle(getRequest(ChooserController.this).getExtras(),
                        UriUtils.parseQueryParameters(getRequest(ChooserController.this).getUri()));
                Map<NavigationRequest, AdHost> targetMap = getTargets(ChooserController.this);
                // With no target, a FragmentRequest marked with status 404 is built, the request
                // is released, and nothing is dispatched.
                if (targetMap.isEmpty()) {
                    Logger2.getInstance().warn(TextDecoder.decode(new byte[]{}, 252));
                    FragmentRequest fragmentRequest = new FragmentRequest(getRequest(ChooserController.this),
                            Collections.singleton(getRequest(ChooserController.this)), 0, getCallback(ChooserController.this));
                    fragmentRequest.statusCode = 404;
                    LifecycleBinding.releaseMember(getRequest(ChooserController.this), StringDecoder.decode(new byte[]{}, 50));
                    return;
                }
                // One FragmentRequest is shared by all targets, with the target count passed as
                // its size.
                FragmentRequest fragmentRequest = new FragmentRequest(getRequest(ChooserController.this), targetMap.keySet(),
                        targetMap.size(), getCallback(ChooserController.this));
                if (targetMap.size() > 1) {
                    Logger2.getInstance().warn(StringDecoder.decode(new byte[]{}, 95), targetMap.size());
                }
                // A one-element array gives the inner callbacks a flag they can read; while it is
                // true, the remaining entries are released instead of dispatched.
                final boolean[] stop = new boolean[]{false};
                for (final Map.Entry<NavigationRequest, AdHost> entry : targetMap.entrySet()) {
                    if (stop[0]) {
                        LifecycleBinding.releaseMember(entry.getKey(), StringDecoder.decode(new byte[]{}, 244));
                        continue;
                    }
                    RequestDispatcher.dispatchOne(entry.getKey(), entry.getValue(), new RequestHandler.RequestCallback() {
                        @Override
                        public void onComplete() {
                            // A no-op callback sits on the target request only while route runs
                            // and is cleared to null afterwards.
                            entry.getKey().callback = new RequestHandler.RequestCallback() {
                                @Override
                                public void onComplete() {
                                }
                            };
                            RequestRouter.route(entry.getKey(), entry.getValue(), fragmentRequest, getCallback(ChooserController.this));

                            entry.getKey().callback = null;
                        }
                    });
                }
            }
        });
    }

    public final void launchSingleTarget() {
        AdConfigManager manager = AppContext.lookup(AdConfigManager.class).get();
        // Without a registered AdConfigManager the method returns and nothing is launched or
        // reported.
        if (manager == null) {
            return;
        }
        // Expected count -1 marks this path as a single direct launch rather than a ranked set.
        FragmentRequest fragmentRequest = new FragmentRequest(request, Collections.singleton(request), -1, callback);
        ChooserPanel callbackIntent = null;
        if (callback != null) {
            callbackIntent = new ChooserPanel(this, fragmentRequest);
        } else {
            ChooserState.reset(request);
        }

        manager.launch(request, request.executor, callbackIntent);
    }

    @NonNull
    public final Map<NavigationRequest, AdHost> buildTargetMap() {
        // LinkedHashMap keeps insertion order, so map order follows the ranking from
        // collectTargets.
        Map<NavigationRequest, AdHost> targets = new LinkedHashMap<>();
        Parcelable parcelable = request.getParcelable(TextDecoder.decode(new byte[]{}, 89));
        // An Intent in the request takes over completely: URI-based hosts are never consulted, and
        // if no activity resolves, the map is returned empty.
        if (parcelable instanceof Intent) {
            request.getExtras().remove(TextDecoder.decode(new byte[]{}, 57));
            Intent intent = (Intent) parcelable;
            Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 80), request.getId(), intent);
            // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category.
            List<ResolveInfo> list = request.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (!list.isEmpty()) {
                request.requestCode = 1;
                Logger2.getInstance().debug(TextDecoder.decode(new byte[]{}, 47), request.getId(), list.get(0).activityInfo.name, request.requestCode);
                AdHost adHost = AdHost.forKind(1);
                adHost.setIntent(intent);
                targets.put(request, adHost);
            }
            return targets;
        }
        List<AdHost> payload = collectTargets();
        int j = 0;
        // Copying depends on the full payload size, while the rank j counts only hosts that match,
        // so three hosts with the second failing give copies ranked 0 and 1.
        for (int i = 0; i < payload.size(); i++) {
            AdHost adHost = payload.get(i);
            if (!adHost.matches(request.getUri(), request.extraState)) {
                Logger2.getInstance().error(StringDecoder.decode(new byte[]{}, 213), adHost.getName(), request.getUri());
                continue;
            }
            // This local shadows the field; this.request is the template being copied.
            NavigationRequest request = copyForRank(this.request, payload.size() > 1, adHost.getKind(), j++);
            Logger2.getInstance().debug(StringDecoder.decode(new byte[]{}, 33), request.getId(), adHost.getName(), adHost.getKind(), adHost.getPriority());
            targets.put(request, adHost);
        }

        return targets;
    }

    @NonNull
    public final List<AdHost> collectTargets() {
        List<AdHost> result = new ArrayList<>();
        // Copied into an ArrayList so that the hosts found by the path query below can be
        // appended.
        List<AdHost> preparedPayload = new ArrayList<>(TargetQuery.buildPayload(request.getUri()));
        String bcUri = request.getString(TextDecoder.decode(new byte[]{}, 98));
        // When the stored prefix string is present and the URI starts with it, only the URI path
        // is queried again, and just its kind 1 hosts are added.
        if (!UriUtils.isEmpty(bcUri) && request.getUri().toString().startsWith(bcUri)) {
            List<AdHost> browsablePayload = TargetQuery.buildPayload(Uri.parse(request.getUri().getPath()));
            for (AdHost host : browsablePayload) {
                if (host.getKind() == 1) {
                    preparedPayload.add(host);
                }
            }
        }
        Collections.sort(preparedPayload, new TargetComparator());
        // Kinds 1-3 keep only their first host and only the lowest kind present is used; all kind 4 hosts are kept.
        SparseArray<AdHost> sparseArray = new SparseArray<>();
        for (AdHost adHost : preparedPayload) {
            if (adHost.getKind() == 1) {
                if (sparseArray.get(0) != null) {
                    Logger2.getInstance().warn(TextDecoder.decode(new byte[]{}, 152), adHost.getName());
                } else {
                    sparseArray.put(0, adHost);
                }
            } else if (adHost.getKind() == 2) {
                if (sparseArray.get(1) != null) {
                    Logger2.getInstance().warn(TextDecoder.decode(new byte[]{}, 181), adHost.getName());
                } else {
                    sparseArray.put(1, adHost);
                }
            } else if (adHost.getKind() == 3) {
                if (sparseArray.get(2) != null) {
                    Logger2.getInstance().warn(TextDecoder.decode(new byte[]{}, 159), adHost.getName());
                } else {
                    sparseArray.put(2, adHost);
                }
            } else if (adHost.getKind() == 4) {
                result.add(adHost);
            }
        }
        // The chosen kind 1-3 host is appended after all kind 4 hosts, so sorted [A kind 4, B kind
        // 2, C kind 1, D kind 4] gives [A, D, C].
        if (sparseArray.get(0) != null) {
            result.add(sparseArray.get(0));
        } else if (sparseArray.get(1) != null) {
            result.add(sparseArray.get(1));
        } else if (sparseArray.get(2) != null) {
            result.add(sparseArray.get(2));
        }
        return result;
    }

    /**
     * Orders hosts by descending priority, so priorities 5 and 3 give 3 - 5 = -2 and the
     * priority-5 host goes first. On equal priority, a non-primary host goes before a primary one.
     */
    public static class TargetComparator implements Comparator<AdHost> {
        @Override
        public int compare(AdHost o1, AdHost o2) {
            int res = o2.getPriority() - o1.getPriority();
            if (res == 0 && !o1.isPrimary() && o2.isPrimary()) {
                res = -1;
            } else if (res == 0 && o1.isPrimary() && !o2.isPrimary()) {
                res = 1;
            }
            return res;
        }
    }
}
