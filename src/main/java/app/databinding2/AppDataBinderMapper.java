/*
 * Maps three of this module's layout resources to their generated binding classes for Android data
 * binding, and lists the other mappers the framework also consults. getDataBinder first turns a
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against an expected string before constructing the matching binding. getLayoutId runs
 * the reverse lookup from a tag through LayoutIds, and convertBrIdToString reads names from
 * BrIdNames.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.layout2.LayoutBinderMapper;
import app.crypt.StringDecoder;
import app.databinding2.impl.DuyBindingImpl;
import app.databinding2.impl.Nf7BindingImpl;
import app.databinding2.impl.S6wBindingImpl;
import app.events.listener.ListBinderMapper;
import app.bootstrap.BindingMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.receiver.ReceiverBinderMapper;
import app.ad.fragment.AdFragmentBinderMapper;
import app.startup2.LayoutBinderMapperRegistry;
import app.core3.ResourceIds;
import app.binding.common.AppCommonBinderMapper;
import app.lib.binding.mapper.common.CommonBinderMapper;
import app.lib.binding.mapper.library.LibraryMapperB;
import app.legacy.binding.LegacyBinderMapper;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and the > 0
   * checks below rely on that to mean the layout is not handled here.
   */
  private static final int LAYOUT_DUY = 3;

  private static final int LAYOUT_NF7 = 2;

  private static final int LAYOUT_S6W = 1;

  /**
   * Filled once in the static block below and only read afterward; capacity 3 matches its three
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s6w, LAYOUT_S6W);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nf7, LAYOUT_NF7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duy, LAYOUT_DUY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new DataBinderMapperImpl());
    result.add(new AppCommonBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new LegacyBinderMapper());
    result.add(new CommonBinderMapper());
    result.add(new LibraryMapperB());
    result.add(new ResourceIds());
    result.add(new ListBinderMapper());
    result.add(new LayoutBinderMapper());
    result.add(new app.binding.feature.FeatureBinderMapper());
    result.add(new app.ui.binding.UiBinderMapper());
    result.add(new ReceiverBinderMapper());
    result.add(new AdFragmentBinderMapper());
    result.add(new app.module.layout2.Layout2BinderMapper());
    result.add(new LayoutBinderMapperRegistry());
    result.add(new BindingMapper());
    result.add(new app.binding.common.mapper.CommonDataBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not put in the lookup yields 0, so the body is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so this is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 255));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_S6W: {
          // The expected string is the receiver of equals, so a tag of any other value, including
          // a non-String object, goes to the exception with the tag appended to its message.
          if(StringDecoder.decode(new byte[]{}, 129).equals(tag)) {
            return new S6wBindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.d.wa.StringCodec.decode(new byte[]{}, 53) + tag);
        }
        case  LAYOUT_NF7: {
          if(StringDecoder.decode(new byte[]{}, 2).equals(tag)) {
            return new Nf7BindingImpl(component, view);
          }
          throw new IllegalArgumentException(com.d.wa.StringCodec.decode(new byte[]{}, 28) + tag);
        }
        case  LAYOUT_DUY: {
          if(StringDecoder.decode(new byte[]{}, 55).equals(tag)) {
            return new DuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 1) + tag);
        }
      }
    }
    // Null signals that this mapper does not own the given layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if(tag == null) {
      return 0;
    }
    // A missing key returns null, which is turned into 0 here instead of being unboxed into a
    // NullPointerException.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array has no root view to inspect, so nothing is bound.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and only for null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 210));
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids other than the 0 to 5 registered in BrIdNames.
    return BrIdNames.brIds.get(id);
  }

  /**
   * Binding-variable id to name table with six entries keyed 0 through 5; the private constructor
   * stops instantiation.
   */
  public static class BrIdNames {
    public static final SparseArray<String> brIds = new SparseArray<String>(6);

    static {
      brIds.put(0, com.d.wa.StringCodec.decode(new byte[]{}, 190));
      brIds.put(1, StringDecoder.decode(new byte[]{}, 165));
      brIds.put(2, com.d.wa.StringCodec.decode(new byte[]{}, 226));
      brIds.put(3, StringDecoder.decode(new byte[]{}, 178));
      brIds.put(4, com.d.wa.StringCodec.decode(new byte[]{}, 143));
      brIds.put(5, com.d.wa.StringCodec.decode(new byte[]{}, 107));
    }

    private BrIdNames() {}
  }

  /**
   * Tag-to-layout table read by getLayoutId, with one decoded string key for each of the three
   * layouts.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 157), com.shjdha.android.R.layout.s6w);
      layoutIds.put(com.d.wa.StringCodec.decode(new byte[]{}, 22), com.shjdha.android.R.layout.nf7);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 180), com.shjdha.android.R.layout.duy);
    }

    private LayoutIds() {}
  }
}
