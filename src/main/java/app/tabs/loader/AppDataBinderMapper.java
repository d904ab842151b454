/*
 * Maps layout resource ids to the binding classes for two layouts, and lists two other mappers as
 * its dependencies. The static layoutCodes table turns a layout id into a small local code.
 * getDataBinder switches on that code, checks the root view's tag against an expected decoded
 * string and builds the matching binding. getLayoutId and convertBrIdToString read the two nested
 * lookup tables, which are filled once in their static initializers.
 */
package app.tabs.loader;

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

import app.databinding.layout2.LayoutBinderMapper;
import app.ui.binding.layout.ImageTextItemBindingImpl;
import app.ui.binding.layout.TabLayoutFragmentBindingImpl;

public class AppDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_IMAGE_TEXT_ITEM = 2;

  private static final int LAYOUT_TAB_FRAGMENT = 1;

  /**
   * Maps a layout resource id to a local code. SparseIntArray.get returns 0 for a missing key,
   * which is why the codes start at 1 and getDataBinder tests for a value above 0.
   */
  private static final SparseIntArray layoutCodes;

  static {
    layoutCodes = new SparseIntArray(2);
    layoutCodes.put(R.layout.dkc, LAYOUT_TAB_FRAGMENT);
    layoutCodes.put(R.layout.dht, LAYOUT_IMAGE_TEXT_ITEM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added, the base-adapters mapper and
    // LayoutBinderMapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // An id not in the table gives 0, skips the whole block and ends at the final null return.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException(app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 79));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TAB_FRAGMENT: {
          // The tag must equal the decoded string exactly. Any other tag throws
          // IllegalArgumentException with the tag appended to the message.
          if (app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 143).equals(tag)) {
            return new TabLayoutFragmentBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException((app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 181)) + tag);
        }
        case  LAYOUT_IMAGE_TEXT_ITEM: {
          if (StringDecoder.decode(new byte[]{}, 82).equals(tag)) {
            return new ImageTextItemBindingImpl(mBindingComponent, view);
          }
          throw new IllegalArgumentException((StringDecoder.decode(new byte[]{}, 252)) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read. Only views[0] is tag-checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 172));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag missing from the table, so callers cannot tell
    // the two cases apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 return null, because SparseArray.get without a default gives null for
    // absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0,  app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 67));
      sKeys.put(1,  app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 178));
      sKeys.put(2,  app.core.text.crypt.impl.StringDecoder.decrypt2(new byte[]{}, 89));
      sKeys.put(3, StringDecoder.decode(new byte[]{}, 51));
      sKeys.put(4, StringDecoder.decode(new byte[]{}, 191));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keyed by decoded tag strings and read by getLayoutId. It is filled once, when the nested
     * class is first loaded.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 231), R.layout.dkc);
      sKeys.put(StringDecoder.decode(new byte[]{}, 232), R.layout.dht);
    }

    private InnerLayoutIdLookup() {}
  }
}
