/*
 * Routes data binding requests for six layouts to their generated binding classes and leaves all
 * other layouts to the mappers listed as dependencies. A layout resource id is first turned into a
 * small local id through LAYOUT_IDS_BY_RES, and the view's tag must equal an expected decoded
 * string before the matching binding is built. LayoutIdLookup maps tags back to layout ids and
 * BrIdLookup maps variable ids to names; both are filled once in static initializers.
 */
package app.bootstrap;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.d.wa.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout2.LayoutBinderMapper;
import app.crypt.text.codec.strings.StringDecoder;
import app.lib.binding.mapper.common.CommonBinderMapper;
import app.lib.binding.mapper.library.LibraryMapperB;
import app.core3.ResourceIds;
import app.ui.binding.bootstrap.item.BaseListFragment;
import app.ui.binding.bootstrap.item.FifthItemBinding;
import app.ui.binding.bootstrap.item.FirstItemBinding;
import app.ui.binding.bootstrap.item.FourthItemBinding;
import app.ui.binding.bootstrap.item.SecondItemBinding;
import app.ui.binding.bootstrap.item.SixthItemBinding;
import app.ui.common.binder.AppDataBinderMapper;

public class BindingMapper extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean an unmapped layout.
   */
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_2 = 2;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_4 = 4;
  private static final int LAYOUT_ID_5 = 5;
  private static final int LAYOUT_ID_6 = 6;
  /**
   * Keys are layout resource ids and values are the local ids above; each of the six layouts
   * appears once.
   */
  private static final SparseIntArray LAYOUT_IDS_BY_RES = new SparseIntArray(6);
  static {
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.ngz, LAYOUT_ID_1);
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.saf, LAYOUT_ID_2);
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.rki, LAYOUT_ID_3);
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.jb6, LAYOUT_ID_4);
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.zt, LAYOUT_ID_5);
    LAYOUT_IDS_BY_RES.put(com.shjdha.android.R.layout.q1j, LAYOUT_ID_6);
  }

  public BindingMapper() {
    super();
  }

  /**
   * Returns the seven other mappers that the data binding framework also consults, so layouts not
   * listed here can still be bound by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(7);
    dependencies.add(new DataBinderMapperImpl());
    dependencies.add(new CommonBinderMapper());
    dependencies.add(new LibraryMapperB());
    dependencies.add(new ResourceIds());
    dependencies.add(new app.databinding.generated.AppDataBinderMapper());
    dependencies.add(new LayoutBinderMapper());
    dependencies.add(new AppDataBinderMapper());
    return dependencies;
  }

  /**
   * Gives null for any id other than 0 to 3, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdLookup.entriesById.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.saf yields 2 and builds SecondItemBinding if the tag matches; a layout
    // not in the table yields 0 and falls through to return null.
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be checked against its expected layout, so the call fails at
      // once instead of building a binding.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 101));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          if(StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
            return new FirstItemBinding(component, view);
          }
          // Any tag other than the expected one is rejected, with the actual tag appended to the
          // message; every case below follows the same pattern.
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 180) + tag);
        }
        case  LAYOUT_ID_2: {
          if(TextDecoder.decode(new byte[]{}, 48).equals(tag)) {
            return new SecondItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 116) + tag);
        }
        case  LAYOUT_ID_3: {
          if(TextDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new BaseListFragment(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 135) + tag);
        }
        case  LAYOUT_ID_4: {
          if(TextDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return new FourthItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 97) + tag);
        }
        case  LAYOUT_ID_5: {
          if(StringDecoder.decode(new byte[]{}, 165).equals(tag)) {
            return new FifthItemBinding(component, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 190) + tag);
        }
        case  LAYOUT_ID_6: {
          if(TextDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new SixthItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 117) + tag);
        }
      }
    }
    // Reached only when the layout is not one of the six, since each case above either returns or
    // throws.
    return null;
  }

  /**
   * Returns 0 for a null tag or one missing from LayoutIdLookup, the same value that marks an
   * unmapped layout above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.entriesByKey.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds no binding from a view array: for a mapped layout it throws when the first view has no
   * tag, and otherwise it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS_BY_RES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 165));
      }
    }
    return null;
  }

  /**
   * Variable names indexed by ids 0 to 3, read by convertBrIdToString.
   */
  public static class BrIdLookup {
    public final static SparseArray<String> entriesById;
    static {
      entriesById = new SparseArray<String>(4);
      entriesById.put(0, TextDecoder.decode(new byte[]{}, 152));
      entriesById.put(1, StringDecoder.decode(new byte[]{}, 67));
      entriesById.put(2, TextDecoder.decode(new byte[]{}, 100));
      entriesById.put(3, StringDecoder.decode(new byte[]{}, 31));
    }

    private BrIdLookup() {}
  }

  /**
   * Maps each of the six decoded tag strings to its layout resource id, the reverse direction of
   * LAYOUT_IDS_BY_RES; read by getLayoutId.
   */
  public static class LayoutIdLookup {
    public final static HashMap<String, Integer> entriesByKey;
    static {
      entriesByKey = new HashMap<String, Integer>(6);
      entriesByKey.put(TextDecoder.decode(new byte[]{}, 176), com.shjdha.android.R.layout.ngz);
      entriesByKey.put(TextDecoder.decode(new byte[]{}, 232), com.shjdha.android.R.layout.saf);
      entriesByKey.put(TextDecoder.decode(new byte[]{}, 136), com.shjdha.android.R.layout.rki);
      entriesByKey.put(StringDecoder.decode(new byte[]{}, 22), com.shjdha.android.R.layout.jb6);
      entriesByKey.put(TextDecoder.decode(new byte[]{}, 249), com.shjdha.android.R.layout.zt);
      entriesByKey.put(StringDecoder.decode(new byte[]{}, 66), com.shjdha.android.R.layout.q1j);
    }

    private LayoutIdLookup() {}
  }
}
