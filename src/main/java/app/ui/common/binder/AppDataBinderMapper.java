/*
 * Data-binding mapper whose own layout tables are empty, so it creates no bindings itself and
 * returns null from both getDataBinder overloads. Binding creation for other layouts comes from
 * the seven mappers listed in collectDependencies. It also resolves variable ids to names through
 * BrIds and layout tags to ids through LayoutIds.
 */
package app.ui.common.binder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.wa.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
      // The capacity of 7 matches the number of mappers added; they are returned in the order
      // listed.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new app.lib.binding.mapper.common.CommonBinderMapper());
      result.add(new app.lib.binding.mapper.library.LibraryMapperB());
      result.add(new app.core3.ResourceIds());
      result.add(new app.databinding.layout2.LayoutBinderMapper());
      result.add(new app.bootstrap.BindingMapper());
      result.add(new app.feature.binding.common.ModuleDataBinderMapper());
      return result;
  }

  public static class BrIds {
      /**
       * Holds four entries keyed by variable ids 0 to 3.
       */
      public static final SparseArray<String> sKeys = new SparseArray<String>(4);
  
      static {
          sKeys.put(0, app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 27));
          sKeys.put(1, app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{  }, 196));
          sKeys.put(2, StringDecoder.decrypt(new byte[]{  }, 114));
          sKeys.put(3, StringDecoder.decrypt(new byte[]{  }, 195));
      }

      private BrIds() {}
  }

  /**
   * Empty, so get returns the default of 0 for every id, and the tag checks in getDataBinder never
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class LayoutIds {
      public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

      private LayoutIds() {}
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A null result means this mapper supplies no binding for the layout.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{}, 246));
      }
    }
    return null;
  }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
        return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException(app.crypt.strings.cipher.core.StringCipher.decode(new byte[]{}, 146));
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
        // A null tag and an unknown tag both return 0; because LayoutIds.sKeys is empty, every tag
        // returns 0.
        if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null from SparseArray.get.
    String tmpVal = BrIds.sKeys.get(localId);
    return tmpVal;
  }
}
