/*
 * Resolves data-binding classes for five layouts and lists the other mappers the binding framework
 * should consult alongside this one. A view tag string becomes a layout resource ID through
 * LayoutIdMap. A layout ID becomes a local index from 1 to 5 through brIdToLayout. getDataBinder
 * switches on that index and, after checking the view's tag, builds the matching binding. All
 * tables are static and filled once at class load, so adding a layout needs an entry in both
 * tables and a new switch case.
 */
package app.cache.clean.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypt.text.codec.impl.StringDecrypter;
import app.binding.base2.BaseBinderMapper;
import app.main.clean.databinding.CacheFragmentBinding;
import app.databinding.cache.binding.FooterBinding;
import app.databinding.cache.binding.HeaderBinding;
import app.databinding.cache.binding.ListItemBinding;
import app.databinding.cache.binding.ToolbarBinding;
import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.binding2.AppBinderMapper;
import app.shared.binding.SharedBinderMapper;

import com.d.wa.StringDecoder;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeatureBinderRegistry extends androidx.databinding.DataBinderMapper {
    /**
     * Maps BR variable ID 0 to its name; convertBrIdToString returns null for any other ID because
     * SparseArray.get yields null on a miss.
     */
    public static class BrIdNames {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecrypter.decrypt(new byte[]{}, 233));
        }
    }

    public static class LayoutIdMap {
        /**
         * The capacity of 5 matches the five tag-to-layout entries below, and their layout IDs are
         * the same keys used in brIdToLayout.
         */
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(5);
        static {
            layoutIdByName.put(StringDecrypter.decrypt(new byte[]{}, 247), R.layout.tmr);
            layoutIdByName.put(StringDecrypter.decrypt(new byte[]{}, 1), R.layout.uq7);
            layoutIdByName.put(StringDecrypter.decrypt(new byte[]{}, 7), R.layout.q6n);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 232), R.layout.ncd);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 92), R.layout.lxb);
        }
    }

    /** Binding index per layout ID. */
    public static final SparseIntArray brIdToLayout = new SparseIntArray(5);
    static {
        // Indices 1 to 5 are the case labels in getDataBinder. Index 0 is never stored because
        // SparseIntArray.get returns 0 for a missing key, which marks a layout this mapper does
        // not own.
        brIdToLayout.put(R.layout.tmr, 1);
        brIdToLayout.put(R.layout.uq7, 2);
        brIdToLayout.put(R.layout.q6n, 3);
        brIdToLayout.put(R.layout.ncd, 4);
        brIdToLayout.put(R.layout.lxb, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 7 matches the seven mappers added, and each call builds fresh instances.
        ArrayList<DataBinderMapper> dependencyList = new ArrayList<>(7);
        dependencyList.add(new DataBinderMapperImpl());
        dependencyList.add(new AppCommonBinderMapper());
        dependencyList.add(new FeatureBinderMapper());
        dependencyList.add(new AppBinderMapper());
        dependencyList.add(new BaseBinderMapper());
        dependencyList.add(new BaseDataBinderMapper());
        dependencyList.add(new SharedBinderMapper());
        return dependencyList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String id = BrIdNames.brIdNames.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout missing from brIdToLayout yields 0, skips the block and returns null, so
        // another mapper can handle it; R.layout.q6n, for example, gives 3 and leads to
        // FooterBinding.
        int localizedLayoutId = brIdToLayout.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag is rejected before the switch, so it raises its own error rather than
            // the per-layout mismatch message.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 190));
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the string expected for this layout; otherwise the
                    // IllegalArgumentException message ends with the actual tag.
                    if (StringDecrypter.decrypt(new byte[]{}, 63).equals(tag)) {
                        return new CacheFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypter.decrypt(new byte[]{}, 121) + tag);
                }
                case  2: {
                    if (StringDecrypter.decrypt(new byte[]{}, 13).equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypter.decrypt(new byte[]{}, 21) + tag);
                }
                case  3: {
                    if (StringDecoder.decode(new byte[]{}, 88).equals(tag)) {
                        return new FooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 54) + tag);
                }
                case  4: {
                    if (StringDecrypter.decrypt(new byte[]{}, 175).equals(tag)) {
                        return new ListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecrypter.decrypt(new byte[]{}, 249) + tag);
                }
                case  5: {
                    if (StringDecrypter.decrypt(new byte[]{}, 105).equals(tag)) {
                        return new HeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 213) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same result as a null tag.
        Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = brIdToLayout.get(layoutId);
        // For a known layout, only a null tag on the first view is checked, and it raises a
        // RuntimeException; every path here returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 79));
            }
        }
        return null;
    }
}
