/*
 * Connects six layout resources to their binding classes for the Android data-binding framework.
 * The static layoutIds table turns a layout resource id into a case index from 1 to 6.
 * getDataBinder uses that index to pick a case, checks the root view's tag against an expected
 * string and builds the matching binding. getLayoutId goes the other way, from a tag name through
 * LayoutNameIds to a resource id, and convertBrIdToString reads LayoutBrNames. collectDependencies
 * hands the framework other mappers to search for layouts this one does not map.
 */
package app.binding.layouts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.base2.BaseBinderMapper;
import app.binding.common.AppCommonBinderMapper;
import app.binding.feature.FeatureBinderMapper;
import app.ui.helper.BaseDataBinderMapper;
import app.databinding.mapper.DataBinderRegistry;
import app.binding.xlr.PercentBarBinding;
import app.binding.xlr.ItemGridBinding;
import app.databinding.layouts.LabelItemBindingImpl;
import app.main.ui.settings.storage.databinding.AllFilesAccessBinding;
import app.binding.xlr.ResultsBinding;
import app.binding.xlr.StatsItemBinding;
import app.binding.mapper.LayoutMapper;
import app.databinding.mapper2.SecondaryBinderMapper;
import app.crypt.core.text.decoder.StringDecoder;
import app.battery.receiver.ExtraBinderMapper;
import app.settings.permission.binding.PermissionBinderMapper;
import app.ui.helper.HelperBinderMapper;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
  /**
   * Maps a resource id to a case index. SparseIntArray.get returns 0 for an id that was never put,
   * and getDataBinder reads 0 as "not one of this mapper's layouts".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.xlr, 1);
    layoutIds.put(R.layout.s4n, 2);
    layoutIds.put(R.layout.zkl, 3);
    layoutIds.put(R.layout.h60, 4);
    layoutIds.put(R.layout.xea, 5);
    layoutIds.put(R.layout.bbe, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new DataBinderMapperImpl());
    result.add(new AppCommonBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new LayoutMapper());
    result.add(new SecondaryBinderMapper());
    result.add(new DataBinderRegistry());
    result.add(new BaseBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new ExtraBinderMapper());
    result.add(new PermissionBinderMapper());
    result.add(new HelperBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.s4n gives 2 and selects the StatsItemBinding case. Any unmapped id gives
    // 0, so the method skips the switch and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout's root must carry a tag, because no case can be checked without one, so
      // this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt2(new byte[]{}, 6));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the decoded string exactly. On a mismatch the case throws, and the
          // offending tag is appended to the message. Every case below follows the same pattern.
          if(StringDecoder.decrypt2(new byte[]{}, 100).equals(tag)) {
            return new LabelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.d.wa.StringDecoder.decode(new byte[]{}, 130) + tag);
        }
        case  2: {
          if(StringDecoder.decrypt2(new byte[]{}, 91).equals(tag)) {
            return new StatsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 19) + tag);
        }
        case  3: {
          if(StringDecoder.decrypt2(new byte[]{}, 250).equals(tag)) {
            return new ResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 239) + tag);
        }
        case  4: {
          if(com.d.wa.StringDecoder.decode(new byte[]{}, 127).equals(tag)) {
            return new ItemGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt2(new byte[]{}, 243) + tag);
        }
        case  5: {
          if(com.d.wa.StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
            return new PercentBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.d.wa.StringDecoder.decode(new byte[]{}, 76) + tag);
        }
        case  6: {
          if(StringDecoder.decrypt2(new byte[]{}, 115).equals(tag)) {
            return new AllFilesAccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(com.d.wa.StringDecoder.decode(new byte[]{}, 53) + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id, which lets another mapper
    // be tried.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no root view to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Once that check passes, this overload returns null
      // for every layout id, including the six mapped ones.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt2(new byte[]{}, 105));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown name.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null here, and the ternary turns it into 0 instead of unboxing null.
    Integer tmpVal = LayoutNameIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, the only key stored.
    return LayoutBrNames.namesById.get(localId);
  }

  /**
   * Holds a single BR id, 0, and its name, for convertBrIdToString.
   */
  public static class LayoutBrNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      namesById.put(0, StringDecoder.decrypt2(new byte[]{}, 171));
    }
  }

  /**
   * Name-to-resource table read by getLayoutId. Its six layouts are the same ones keyed in
   * layoutIds.
   */
  public static class LayoutNameIds {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(6);

    static {
      idsByName.put(com.d.wa.StringDecoder.decode(new byte[]{}, 33), com.shjdha.android.R.layout.xlr);
      idsByName.put(com.d.wa.StringDecoder.decode(new byte[]{}, 172), com.shjdha.android.R.layout.s4n);
      idsByName.put(com.d.wa.StringDecoder.decode(new byte[]{}, 116), com.shjdha.android.R.layout.zkl);
      idsByName.put(StringDecoder.decrypt2(new byte[]{}, 55), com.shjdha.android.R.layout.h60);
      idsByName.put(com.d.wa.StringDecoder.decode(new byte[]{}, 170), com.shjdha.android.R.layout.xea);
      idsByName.put(com.d.wa.StringDecoder.decode(new byte[]{}, 187), com.shjdha.android.R.layout.bbe);
    }
  }
}
