/*
 * A data binding mapper that maps no layouts itself and points the framework to five other
 * mappers. Its brIdNames and LayoutIds tables are empty. As a result, getDataBinder returns null
 * for every layout, getLayoutId returns 0 for every tag, and the multi-view overload always
 * returns null. Only convertBrIdToString has an entry, for id 0.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.crypt.text.codec.impl.StringDecoder;
import app.ui.shared.SharedUiBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutMapper extends DataBinderMapper {
    /**
     * Empty, so get returns 0 for every layout id and every layout counts as unmapped.
     */
    public static final SparseIntArray brIdNames = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View _view, int layoutId) {

        // With an empty table this condition is never true; it keeps the same tag rule as a mapper
        // that has entries.
        if (brIdNames.get(layoutId) > 0 && _view.getTag() == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 153));
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These five mappers are a subset of the ones BundleMapper lists, and 5 matches the number
        // added.
        List<DataBinderMapper> mappers = new ArrayList<>(5);

        mappers.add(new DataBinderMapperImpl());
        mappers.add(new AppCommonBinderMapper());
        mappers.add(new FeatureBinderMapper());
        mappers.add(new BaseDataBinderMapper());
        mappers.add(new SharedUiBinderMapper());
        return mappers;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as any other tag, since LayoutIds is empty.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View[] _views, int layoutId) {
        // The layout check always fails on the empty table, so this returns null before the throw
        // is reached.
        if (_views == null || _views.length == 0 || brIdNames.get(layoutId) <= 0 || _views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 123));
    }

    public static class LayoutIds {

        /**
         * Never filled, so getLayoutId always returns 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }

    public static class BrIdNames {

        /**
         * Only id 0 is named; any other id yields null.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 130));
        }
    }
}
