/*
 * Maps two layout resources to their binding classes for the data binding framework, and hands it
 * a list of further mappers to consult for layouts it does not map. brIdNames turns a layout
 * resource id into a local index of 1 or 2. getDataBinder then checks the root view's tag against
 * an expected string before it builds TitleBindingImpl or CardBindingImpl. getLayoutId goes the
 * other way, from a tag string to a layout id through LayoutIds. All lookup tables are filled once
 * in static initializers, before any method reads them.
 */
package app.binding.bundle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.d.wa.ByteStringDecoder;
import com.shjdha.android.R;

import app.battery.receiver.ExtraBinderMapper;
import app.binding.base2.BaseBinderMapper;
import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.binding.bundle.card.CardBindingImpl;
import app.binding.bundle.card.TitleBindingImpl;
import app.databinding.mapper.DataBinderRegistry;
import app.crypt.text.codec.impl.StringDecoder;
import app.ui.shared.SharedUiBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BundleMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indices. SparseIntArray.get returns 0 for
     * an unknown key, so 0 means the layout is not handled by this mapper.
     */
    public static final SparseIntArray brIdNames = new SparseIntArray(2);

    static {
        brIdNames.put(R.layout.jmc, 1);
        brIdNames.put(R.layout.cl7, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View _view, int layoutId) {
        // An unregistered layout gives 0, which skips both branches and reaches return null, so
        // the framework can try another mapper.
        int localId = brIdNames.get(layoutId);
        if (localId > 0) {
            Object tag = _view.getTag();
            // A mapped layout's root must carry a tag; a missing tag throws instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 153));
            }
            if (localId == 1) {
                // The tag must equal the string expected for this layout; any other tag is
                // rejected, with the tag appended to the message.
                if (!ByteStringDecoder.decode(new byte[]{}, 177).equals(tag)) {
                    throw new IllegalArgumentException(ByteStringDecoder.decode(new byte[]{}, 134) + tag);

                }
                return new TitleBindingImpl(_bindingComponent, _view);
            }
            if (localId == 2) {
                // Same check as for index 1, against the string expected for the second layout.
                if (!ByteStringDecoder.decode(new byte[]{}, 50).equals(tag)) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 91) + tag);
                }
                return new CardBindingImpl(_bindingComponent, _view);

            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.names.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 8 matches the eight mappers added below, which the framework consults
        // for layouts this class does not map.
        List<DataBinderMapper> mappers = new ArrayList<>(8);

        mappers.add(new DataBinderMapperImpl());
        mappers.add(new AppCommonBinderMapper());
        mappers.add(new FeatureBinderMapper());
        mappers.add(new DataBinderRegistry());
        mappers.add(new BaseBinderMapper());
        mappers.add(new BaseDataBinderMapper());
        mappers.add(new ExtraBinderMapper());
        mappers.add(new SharedUiBinderMapper());
        return mappers;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag, so 0 is the single no-match
        // value.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return (tmpVal == null) ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent _bindingComponent, View[] _views, int layoutId) {
        // Returns null when there are no views, the layout is not mapped here, or the first view
        // already has a tag. Only a mapped layout whose first view lacks a tag throws, so this
        // overload never builds a binding.
        if (_views == null || _views.length == 0 || brIdNames.get(layoutId) <= 0 || _views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 15));
    }

    public static class LayoutIds {

        /**
         * Each tag string is keyed to its layout id and read by getLayoutId; the capacity of 2
         * matches the two entries.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 141), R.layout.jmc);
            layoutIds.put(ByteStringDecoder.decode(new byte[]{}, 48), R.layout.cl7);
        }
    }

    public static class BrIdNames {
        /**
         * Only id 0 has a name, so convertBrIdToString returns null for every other id, as
         * SparseArray.get does for a missing key.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);
        static {
            names.put(0, StringDecoder.decode(new byte[]{}, 72));
        }
    }
}
