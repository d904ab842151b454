/*
 * Data-binding mapper for this module. It lists the base adapters mapper as its one dependency and
 * maps binding id 0 to a name. Its layout-id map and flag table are empty, so getLayoutId returns
 * 0 for any tag and both getDataBinder overloads return null for every layout.
 */
package app.core3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourceIds extends DataBinderMapper {
    /**
     * Empty, so get yields 0 for any layout id and the null-return guard in both getDataBinder
     * overloads always holds.
     */
    private static final SparseIntArray bindingFlags = new SparseIntArray(0);

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, app.crypt.StringDecoder.decode(new byte[]{}, 81));
        }

        private BrIdNames() {
        }
    }

    /**
     * Starts empty and nothing here adds to it, so lookups miss.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

        private LayoutIdMap() {
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        return ResourceIds.BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With no flag set for the layout, or with a view that already carries a tag, no binding
        // is made and null is returned.
        if (bindingFlags.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 107));
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag or one not in the map gives 0, which callers treat as no layout.
        if (tag != null && (num = ResourceIds.LayoutIdMap.layoutIds.get(tag)) != null) {
            return ((Number) num).intValue();
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // An empty or null array is checked first, so view[0] is read only when an element exists.
        if ((view == null || view.length == 0) || bindingFlags.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 143));
    }
}
