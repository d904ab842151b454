/*
 * Tells the data binding runtime which binding class to build for two layouts and lists further
 * mappers to consult. getDataBinder looks the layout resource up in layoutTypes, compares the
 * view's tag with an expected string, and constructs ImageCardBindingImpl or ButtonBarBindingImpl;
 * layouts outside the table yield null. getLayoutId goes the other way, from a tag string to a
 * layout resource through LayoutIdMap. convertBrIdToString names variable ids through BrIdMap.
 */
package app.ui.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.wa.StringDecoder;

import app.lib.binding.mapper.common.CommonBinderMapper;
import app.lib.binding.mapper.library.LibraryMapperB;
import app.core3.ResourceIds;
import app.alt.binding.AltBinderMapper;
import app.text.codec.core.strings.TextDecoder;
import app.databinding.layout2.LayoutBinderMapper;
import app.databinding.layout.ButtonBarBindingImpl;
import app.databinding.layout.ImageCardBindingImpl;
import app.events.listener.ListBinderMapper;
import app.bootstrap.BindingMapper;
import app.widget.core.common.WidgetBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes are positive so that 0, SparseIntArray's default for a missing key, can mean an
   * unknown layout.
   */
  private static final int LAYOUT_BUTTON_BAR = 2;

  private static final int LAYOUT_IMAGE_CARD = 1;

  /**
   * Maps layout resources to the codes above; for example R.layout.qvo maps to 2, which the switch
   * in getDataBinder sends to ButtonBarBindingImpl.
   */
  private static final SparseIntArray layoutTypes = new SparseIntArray(2);

  static {
    layoutTypes.put(com.shjdha.android.R.layout.u4b, LAYOUT_IMAGE_CARD);
    layoutTypes.put(com.shjdha.android.R.layout.qvo, LAYOUT_BUTTON_BAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Nine mappers are added, matching the initial capacity, starting with the androidx
    // base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new AltBinderMapper());
    result.add(new CommonBinderMapper());
    result.add(new LibraryMapperB());
    result.add(new ResourceIds());
    result.add(new ListBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new BindingMapper());
    result.add(new WidgetBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3.
    return BrIdMap.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout missing from the table gives 0, skips the tag check and falls through to return
    // null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 95));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMAGE_CARD: {
          // The tag must equal the expected string exactly; any other tag raises
          // IllegalArgumentException with the tag appended to the message.
          if(TextDecoder.decode(new byte[]{}, 87).equals(tag)) {
            return new ImageCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 42) + tag);
        }
        case  LAYOUT_BUTTON_BAR: {
          if(StringDecoder.decode(new byte[]{}, 171).equals(tag)) {
            return new ButtonBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 56) + tag);
        }
      }
    }
    // A null result leaves the layout to the runtime's other mappers, those from
    // collectDependencies.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Nothing to do here
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and every path after that check
    // returns null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(TextDecoder.decode(new byte[]{}, 61));
      }
    }
    return null;
  }

  public static class BrIdMap {
    /**
     * Four names keyed 0 to 3; the capacity matches the count.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      brIdNames.put(0, TextDecoder.decode(new byte[]{}, 101));
      brIdNames.put(1, StringDecoder.decode(new byte[]{}, 20));
      brIdNames.put(2, TextDecoder.decode(new byte[]{}, 248));
      brIdNames.put(3, StringDecoder.decode(new byte[]{}, 184));
    }

    /**
     * Private so the class serves only as a holder for the static map.
     */
    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    /**
     * Each value is one of the two layouts in layoutTypes, so a result of getLayoutId can go
     * straight to getDataBinder.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);

    static {
      layoutIds.put(TextDecoder.decode(new byte[]{}, 204), com.shjdha.android.R.layout.u4b);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 206), com.shjdha.android.R.layout.qvo);
    }

    /**
     * Private so only the static map is used.
     */
    private LayoutIdMap() {
    }
  }
}
