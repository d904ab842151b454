/*
 * Resolves layout resource ids to concrete binding classes for the data-binding runtime. layoutIds
 * turns R.layout.gzj and R.layout.jby into local codes 1 and 2. getDataBinder switches on that
 * code and checks the root view's tag before constructing MainLinearBinding or
 * DetailConstraintBinding. getLayoutId maps a tag string back to a layout id, unknown layouts fall
 * through to null, and collectDependencies lists the other mappers the runtime also consults.
 */
package app.databinding3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.alt.binding.AltBinderMapper;
import app.binding.base2.BaseBinderMapper;
import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.databinding.layouts.DetailConstraintBinding;
import app.databinding.layouts.MainLinearBinding;
import app.shared.binding.SharedBinderMapper;
import app.util.security.codec.text.TextDecoder;

public class BindingMapper extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so codes start at 1 and 0 means the layout
     * isn't handled here.
     */
    public static final SparseIntArray layoutIds;
    static { layoutIds = new SparseIntArray(2);
        layoutIds.put(R.layout.gzj, 1);
        layoutIds.put(R.layout.jby, 2);
    }
    public static class LayoutIdMap {
        /**
         * Keys are decoded strings; getLayoutId looks tags up in this map.
         */
        public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(2);
        static {
            layoutIdMap.put(TextDecoder.decode(new byte[]{}, 128), R.layout.gzj);
            layoutIdMap.put(StringDecoder.decrypt2(new byte[]{}, 130), R.layout.jby);
        }
    }
    public static class BrIdNames {
        /**
         * Holds the name for BR id 0, read by convertBrIdToString.
         */
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);
        static {
            brIdNames.put(0, TextDecoder.decode(new byte[]{}, 217));
        }
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Seven mappers are added, so the initial capacity matches the count.
        final List<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new DataBinderMapperImpl());
        result.add(new AppCommonBinderMapper());
        result.add(new FeatureBinderMapper());
        result.add(new BaseBinderMapper());
        result.add(new BaseDataBinderMapper());
        result.add(new AltBinderMapper());
        result.add(new SharedBinderMapper());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.jby gives 2, R.layout.gzj gives 1, and any other id gives 0, so the
        // method skips the switch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the root can't be matched to a layout variant, so this throws rather
            // than guessing.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decrypt2(new byte[]{}, 5));
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Only a tag equal to the decoded value builds MainLinearBinding; any other
                    // tag throws with the tag appended, so an unmatched variant fails here instead
                    // of yielding a wrong binding type.
                    if (StringDecoder.decrypt2(new byte[]{}, 63).equals(tag)) {
                        return new MainLinearBinding(component, view); }
                    throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 217) + tag);
                }
                case 2: {
                    if (TextDecoder.decode(new byte[]{}, 35).equals(tag)) {
                        return new DetailConstraintBinding(component, view); }
                    throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 76) + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input gives null; for a known layout, an untagged first view throws.
        if (views == null || views.length == 0) { return null; }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 122));
            }
        }
        return null;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // An id with no entry returns null from SparseArray.get.
        return BrIdNames.brIdNames.get(localId);
    }
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, the same value layoutIds uses for layouts it doesn't
        // handle.
        if (tag == null) { return 0; }
        Integer tmp = LayoutIdMap.layoutIdMap.get(tag);
        return tmp == null ? 0 : tmp;
    }
}
