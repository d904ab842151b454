/*
 * Routes data binding requests for this module's two layouts to their binding classes, and lists
 * seven other mappers to consult as well. getDataBinder looks the layout resource id up in
 * layoutCodes, checks the root view's tag against the string expected for that layout, and builds
 * the matching binding. getLayoutId maps a tag string back to a layout id. Both rely on static
 * tables filled in when their classes load.
 */
package app.ui.binding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.common.mapper.AppDataBinderMapper;
import app.binding.base2.BaseBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.binding.common.AppCommonBinderMapper;
import app.alt.binding.AltBinderMapper;
import app.util.text.codec.MessageDecoder;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleBinderMapper extends DataBinderMapper {

    /**
     * Matches the value stored for R.layout.qru in layoutCodes.
     */
    private static final int LAYOUT_CARD = 1;

    /**
     * Matches the value stored for R.layout.ra7 in layoutCodes.
     */
    private static final int LAYOUT_RECYCLER = 2;

    /**
     * A layout id that is not in this table reads back as 0 from SparseIntArray.get, and
     * getDataBinder treats that as a layout it does not handle.
     */
    public static final SparseIntArray layoutCodes = new SparseIntArray(2);

    static {
        layoutCodes.put(R.layout.qru, 1);
        layoutCodes.put(R.layout.ra7, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of seven matches the seven mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);

        result.add(new DataBinderMapperImpl());
        result.add(new AppCommonBinderMapper());
        result.add(new FeatureBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new BaseDataBinderMapper());
        result.add(new AltBinderMapper());
        result.add(new AppDataBinderMapper());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id except 0, the single entry.
        return BrIdStringMap.namesById.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For R.layout.ra7 this gives 2; for an unrelated layout it gives 0, the branch is
        // skipped, and the method returns null.
        final int requestedId = layoutCodes.get(layoutId);
        if (requestedId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to its layout, so the method throws
            // instead of building a binding.
            if (tag == null) {
                throw new RuntimeException(MessageDecoder.decode(new byte[]{}, 183));
            }
            if (requestedId == LAYOUT_CARD) {
                // The tag must equal the string expected for the card layout; on a mismatch the
                // thrown message ends with the actual tag.
                if (!StringDecoder.decode(new byte[]{}, 235).equals(tag)) {
                    throw new IllegalArgumentException(MessageDecoder.decode(new byte[]{}, 57) + tag);
                }
                // The two-argument constructor runs mapBindings over this view to find the card's
                // child views.
                return new app.ui.binding.items.CardBindingImpl(bindingComponent, view);
            }
            if (requestedId == LAYOUT_RECYCLER) {
                // Same check for the recycler layout, against its own expected string.
                if (!StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                    throw new IllegalArgumentException(MessageDecoder.decode(new byte[]{}, 14) + tag);
                }
                return new app.ui.binding.items.RecyclerBindingImpl(bindingComponent, view);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.layoutIdsByName.get(tag);
        // An unknown tag gives 0 rather than unboxing null, which would throw.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Form for several root views: it only checks that the first view carries a tag for a
        // known layout, then returns null in every case.
        if (views != null && views.length != 0 && layoutCodes.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 234));
        }
        return null;
    }

    public static class BrIdStringMap {
        /**
         * Holds one name, under id 0.
         */
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            namesById.put(0, StringDecoder.decode(new byte[]{}, 12));
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * One entry per layout, keyed by the tag strings that getLayoutId receives.
         */
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(2);

        static {
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 146), R.layout.qru);
            layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 19), R.layout.ra7);
        }
    }
}
