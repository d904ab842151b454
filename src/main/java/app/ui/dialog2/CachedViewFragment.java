/*
 * Dialog fragment base with an Integer presenter and a per-fragment cache of views by id.
 * findViewCached fills the cache lazily from the root view, and onDestroyView clears it so later
 * lookups search the new hierarchy.
 */
package app.ui.dialog2;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CachedViewFragment extends BaseBindingDialogFragment<Integer> {
    /**
     * Filled only by findViewCached and emptied when the view is destroyed.
     */
    public Map<Integer, View> viewCache13 = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        this.viewCache13.clear();
    }

    @Override
    public FragmentObservable<Integer> createPresenter() {
        return new IntegerFragmentObservable(this);
    }

    // Looks the view up in the fragment's root and caches any hit by id.
    @Override
    public View findViewCached(int i) {
        Map<Integer, View> map = this.viewCache13;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    map.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            // A miss is not cached, so the next call searches the root again.
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so clearing keeps them from being
        // returned after the view is recreated.
        clearViewCache();
    }
}
