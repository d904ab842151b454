/*
 * Resolves four layouts to their generated binding classes, checking each root view's tag before
 * it builds one. LAYOUT_IDS, filled once in a static block, turns a layout id into an index from 1
 * to 4 that picks the binding class. BrIdMap and LayoutIdMap serve the reverse lookups by id and
 * by name. Lookups this mapper cannot answer are left to the five mappers from
 * collectDependencies.
 */
package app.binding.common.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.data.codec.StringDecoder;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class
AppDataBinderMapper
        extends DataBinderMapper {

    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, and the lookups
     * read 0 as an unknown layout.
     */
    private static final int LAYOUT_CARD = 1;

    private static final int LAYOUT_ROW = 2;

    private static final int LAYOUT_FOOTER = 3;

    private static final int LAYOUT_HEADER = 4;

    /**
     * Keyed by layout id and filled by the static block further down, which must stay after this
     * declaration because static initializers run in textual order.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(4);

    @Override
    public List<DataBinderMapper>
    collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new DataBinderMapperImpl());
        result.add(new app.feature.lib.module.common.DataBinderMapperImpl());
        result.add(new app.feature.lib.module.widget.DataBinderMapperImpl());
        result.add(new app.feature.lib.module.ui.DataBinderMapperImpl());
        result.add(new app.plugin.binding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String
    convertBrIdToString(int Iterator) {
        // Yields null for any id other than 0 and 1, the only keys BrIdMap holds.
        return BrIdMap.NAMES_BY_ID.get(Iterator);
    }

    @Override
    public ViewDataBinding
    getDataBinder(DataBindingComponent State0, View Length, int Size) {
        // Example: the layout id R.layout.vsk yields 2, so the LAYOUT_ROW case runs; an
        // unregistered id yields 0 and falls through to the null return.
        int localizedLayoutId = LAYOUT_IDS.get(Size);
        if(localizedLayoutId > 0) {
            Object tag = Length.getTag();
            // An untagged root is rejected with a RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 97));
            }
            switch(localizedLayoutId) {
                case LAYOUT_CARD: {
                    // The tag must equal one fixed decoded string; any other tag throws, with the
                    // tag appended to the message.
                    if(StringDecoder.decrypt(new byte[]{}, 99).equals(tag)) {
                        return new app.main.core.base.databinding.CardLayoutBinding(State0, Length);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 200) + tag);
                }
                case  LAYOUT_ROW: {
                    if(StringDecoder.decrypt(new byte[]{}, 228).equals(tag)) {
                        return new app.main.core.base.databinding.RowLayoutBinding(State0, Length);
                    }
                    throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 248) + tag);
                }
                case  LAYOUT_FOOTER: {
                    // The footer and header checks use decrypt2 from a second decoder class
                    // instead of StringDecoder.decrypt.
                    if(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 187).equals(tag)) {
                        return new app.main.core.base.databinding.FooterLayoutBinding(State0, Length);
                    }
                    throw new IllegalArgumentException(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 159) + tag);
                }
                case  LAYOUT_HEADER: {
                    if(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 6).equals(tag)) {
                        return new app.main.core.base.databinding.HeaderLayoutBinding(State0, Length);
                    }
                    throw new IllegalArgumentException(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 232) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int
    getLayoutId(String Count) {
        if(Count == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUTS_BY_NAME.get(Count);
        // The ternary unboxes a found Integer; a missing name gives 0 instead of unboxing null.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding
    getDataBinder(DataBindingComponent Code, View[] Position, int Idx) {
        // Returns null for a null or empty array, an unregistered layout, or a first view that
        // already has a tag, so only an untagged first view of a known layout reaches the throw.
        if(Position == null || Position.length == 0 || LAYOUT_IDS.get(Idx) <= 0 || Position[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 250));
    }

    static {
        // Each layout maps to the index its switch case expects, so any entry added here needs a
        // matching case in getDataBinder.
        LAYOUT_IDS.put(R.layout.ift, LAYOUT_CARD);
        LAYOUT_IDS.put(R.layout.vsk, LAYOUT_ROW);
        LAYOUT_IDS.put(R.layout.d0s, LAYOUT_FOOTER);
        LAYOUT_IDS.put(R.layout.tw_, LAYOUT_HEADER);
    }

    public static class
    BrIdMap {

        public static final SparseArray<String> NAMES_BY_ID = new SparseArray<String>(2);

        private
        BrIdMap() {}

        static {
            NAMES_BY_ID.put(0, StringDecoder.decrypt(new byte[]{}, 100));
            NAMES_BY_ID.put(1, app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 180));
        }
    }

    public static class
    LayoutIdMap {

        /**
         * Reverse of LAYOUT_IDS by layout name; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> LAYOUTS_BY_NAME = new HashMap<String, Integer>(4);

        private
        LayoutIdMap() {}

        static {
            LAYOUTS_BY_NAME.put(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 6),R.layout.ift);
            LAYOUTS_BY_NAME.put(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 148),R.layout.vsk);
            LAYOUTS_BY_NAME.put(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 192),R.layout.d0s);
            LAYOUTS_BY_NAME.put(app.common.util.codec.text.StringDecoder.decrypt2(new byte[]{}, 10),R.layout.tw_);
        }

    }
}
