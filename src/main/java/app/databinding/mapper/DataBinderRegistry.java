/*
 * Acts as a data-binding mapper that owns no layouts and mainly lists the mappers to consult
 * alongside it. Its layout tables are declared but never filled, so tag lookups give 0 and both
 * getDataBinder overloads return null. convertBrIdToString still resolves BR ID 0 to a stored
 * name.
 */
package app.databinding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.crypt.text.codec.impl.StringDecrypter;
import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.shared.binding.SharedBinderMapper;

import com.d.wa.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderRegistry extends androidx.databinding.DataBinderMapper {
    public static class BrIds {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, StringDecrypter.decrypt(new byte[]{}, 90));
        }
    }

    public static class LayoutIds {
        /**
         * Created with capacity 0 and never filled, so getLayoutId returns 0 for every tag, null
         * or not.
         */
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<>(0);
    }

    /** Binding index per layout ID. */
    public static final SparseIntArray brIdLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five mappers, matching the initial capacity; unlike FeatureBinderRegistry, this list
        // leaves out AppBinderMapper and BaseBinderMapper.
        ArrayList<DataBinderMapper> dependencyList = new ArrayList<>(5);
        dependencyList.add(new DataBinderMapperImpl());
        dependencyList.add(new AppCommonBinderMapper());
        dependencyList.add(new FeatureBinderMapper());
        dependencyList.add(new BaseDataBinderMapper());
        dependencyList.add(new SharedBinderMapper());
        return dependencyList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any ID other than 0.
        String id = BrIds.brIdNames.get(localId);
        return id;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (brIdLayouts.get(layoutId) > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 164));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is touched.
        if (view == null || view.length == 0) {
            return null;
        }
        if (brIdLayouts.get(layoutId) > 0) {
            final Object tag = view[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecrypter.decrypt(new byte[]{}, 16));
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
