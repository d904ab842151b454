/*
 * Resolves data binding objects for sixteen layouts. A layout resource id passed to getDataBinder
 * is first translated through LAYOUT_ID_BY_CODE into a small local number. That number selects a
 * switch case, which checks the root view's tag against an expected string and constructs the
 * matching binding class. getLayoutId goes the other way, turning a tag string into a layout
 * resource id through LayoutIdMap, and convertBrIdToString looks up variable names in BrNameMap.
 * Both nested maps are filled once in static initializers and only read afterwards, while
 * collectDependencies hands the data binding library the further mappers it should also consult.
 */
package app.databinding.layout2;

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

import app.ui.binding.Ci5Binding;
import app.ui.binding.ConstraintTitleBinding;
import app.ui.binding.HBinding;
import app.ui.binding.Io6Binding;
import app.ui.binding.JedBinding;
import app.ui.binding.JmyBinding;
import app.ui.binding.Gu3Binding;
import app.ui.binding.L1wBinding;
import app.ui.binding.O2yBinding;
import app.ui.binding.SgBinding;
import app.common.ui.databinding.ActivityToolbarBinding;
import app.ui.binding.TxnBinding;
import app.ui.binding.VylBinding;
import app.ui.binding.Xe6Binding;
import app.ui.binding.ZfBinding;
import app.ui.binding.BzqBinding;
import app.protect.strings.codec.impl.TextDecoder;

// Maps this module's layouts to their generated bindings.
public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not handled here; each value must match exactly one switch case in
   * getDataBinder.
   */
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_2 = 2;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_4 = 4;
  private static final int LAYOUT_ID_5 = 5;
  private static final int LAYOUT_ID_6 = 6;
  private static final int LAYOUT_ID_7 = 7;
  private static final int LAYOUT_ID_8 = 8;
  private static final int LAYOUT_ID_9 = 9;
  private static final int LAYOUT_ID_10 = 10;
  private static final int LAYOUT_ID_11 = 11;
  private static final int LAYOUT_ID_12 = 12;
  private static final int LAYOUT_ID_13 = 13;
  private static final int LAYOUT_ID_14 = 14;
  private static final int LAYOUT_ID_15 = 15;
  private static final int LAYOUT_ID_16 = 16;

  /**
   * Initial capacity for the lookup table, equal to the sixteen entries put in the static block
   * below.
   */
  private static final int LAYOUT_ID_COUNT = 16;
  /**
   * Keys are layout resource ids and values are the local numbers above; it is written only in the
   * static block, then read by both getDataBinder overloads.
   */
  private static final SparseIntArray LAYOUT_ID_BY_CODE = new SparseIntArray(LAYOUT_ID_COUNT);
  static {
    // The order of these puts carries no meaning; what matters is that each resource id gets a
    // distinct local number and that the case for that number builds the binding for the same
    // layout. For example, R.layout.sg is stored as 10, so case LAYOUT_ID_10 must create
    // SgBinding.
    LAYOUT_ID_BY_CODE.put(R.layout.txn, LAYOUT_ID_1);
    LAYOUT_ID_BY_CODE.put(R.layout.nv5, LAYOUT_ID_2);
    LAYOUT_ID_BY_CODE.put(R.layout.h_6, LAYOUT_ID_3);
    LAYOUT_ID_BY_CODE.put(R.layout.io6, LAYOUT_ID_4);
    LAYOUT_ID_BY_CODE.put(R.layout.o2y, LAYOUT_ID_5);
    LAYOUT_ID_BY_CODE.put(R.layout.z_f, LAYOUT_ID_6);
    LAYOUT_ID_BY_CODE.put(R.layout.l1w, LAYOUT_ID_7);
    LAYOUT_ID_BY_CODE.put(R.layout.xe6, LAYOUT_ID_8);
    LAYOUT_ID_BY_CODE.put(R.layout.skc, LAYOUT_ID_9);
    LAYOUT_ID_BY_CODE.put(R.layout.sg, LAYOUT_ID_10);
    LAYOUT_ID_BY_CODE.put(R.layout.gu3, LAYOUT_ID_11);
    LAYOUT_ID_BY_CODE.put(R.layout.vyl, LAYOUT_ID_12);
    LAYOUT_ID_BY_CODE.put(R.layout.jmy, LAYOUT_ID_13);
    LAYOUT_ID_BY_CODE.put(R.layout.bzq, LAYOUT_ID_14);
    LAYOUT_ID_BY_CODE.put(R.layout.jed, LAYOUT_ID_15);
    LAYOUT_ID_BY_CODE.put(R.layout.ci5, LAYOUT_ID_16);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0 from the SparseIntArray, skips the whole block and falls
    // through to return null, leaving the id to the mappers listed in collectDependencies.
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag decides whether the view fits this layout; a binding is only built
      // when the tag equals the expected string.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag on a mapped layout aborts with an unchecked exception rather than
        // returning null, so the caller cannot silently get no binding.
        throw new RuntimeException(StringDecoder.decode(new byte[]{},248));
      }
      switch(localizedLayoutId) {
        // Each case calls equals on the expected string with the tag as argument, so a tag that is
        // not a String simply fails the match. On a mismatch, the message is a decoded prefix with
        // the tag appended by string concatenation.
        case  LAYOUT_ID_1: {
          if (StringDecoder.decode(new byte[]{},81).equals(tag)) {
            return new TxnBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},107) + tag);
        }
        case  LAYOUT_ID_2: {
          if (TextDecoder.decode(new byte[]{},135).equals(tag)) {
            return new ConstraintTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},110) + tag);
        }
        case  LAYOUT_ID_3: {
          if (TextDecoder.decode(new byte[]{},97).equals(tag)) {
            return new HBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},99) + tag);
        }
        case  LAYOUT_ID_4: {
          if (StringDecoder.decode(new byte[]{},128).equals(tag)) {
            return new Io6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},60) + tag);
        }
        case  LAYOUT_ID_5: {
          if (StringDecoder.decode(new byte[]{},50).equals(tag)) {
            return new O2yBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},54) + tag);
        }
        case  LAYOUT_ID_6: {
          if (StringDecoder.decode(new byte[]{},228).equals(tag)) {
            return new ZfBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},159) + tag);
        }
        case  LAYOUT_ID_7: {
          if (StringDecoder.decode(new byte[]{},184).equals(tag)) {
            return new L1wBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},219) + tag);
        }
        case  LAYOUT_ID_8: {
          if (StringDecoder.decode(new byte[]{},171).equals(tag)) {
            return new Xe6Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},151) + tag);
        }
        case  LAYOUT_ID_9: {
          if (TextDecoder.decode(new byte[]{},30).equals(tag)) {
            // Unlike the other cases, the binding class here comes from app.common.ui.databinding,
            // so moving or renaming it means updating that import as well.
            return new ActivityToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},199) + tag);
        }
        case  LAYOUT_ID_10: {
          if (StringDecoder.decode(new byte[]{},93).equals(tag)) {
            return new SgBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},10) + tag);
        }
        case  LAYOUT_ID_11: {
          if (TextDecoder.decode(new byte[]{},154).equals(tag)) {
            return new Gu3Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},12) + tag);
        }
        case  LAYOUT_ID_12: {
          if (StringDecoder.decode(new byte[]{},103).equals(tag)) {
            return new VylBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(TextDecoder.decode(new byte[]{},132) + tag);
        }
        case  LAYOUT_ID_13: {
          if (StringDecoder.decode(new byte[]{},120).equals(tag)) {
            return new JmyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},221) + tag);
        }
        case  LAYOUT_ID_14: {
          if (StringDecoder.decode(new byte[]{},8).equals(tag)) {
            return new BzqBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},90) + tag);
        }
        case  LAYOUT_ID_15: {
          if (StringDecoder.decode(new byte[]{},116).equals(tag)) {
            return new JedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},34) + tag);
        }
        case  LAYOUT_ID_16: {
          if (TextDecoder.decode(new byte[]{},98).equals(tag)) {
            return new Ci5Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},90) + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_ID_BY_CODE, because every mapped local
    // number from 1 to 16 has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_BY_CODE.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected. For a mapped layout with no tag this throws;
      // otherwise execution reaches the final return null, so this overload yields no binding for
      // any of the sixteen layouts.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},61));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0, the value the data binding library treats as no layout, so the
    // HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_NAME.get(tag);
    // A tag absent from LayoutIdMap also gives 0; a found Integer is auto-unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 5, so callers may receive null here.
    String tmpVal = BrNameMap.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of mappers added below, and each call creates fresh
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    // The framework also consults these mappers, so layouts and variables handled by them can
    // resolve even though this class returns null or 0 for them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.binding.base2.BaseBinderMapper());
    result.add(new app.shared.ui.binding.view.ViewBinderMapper());
    result.add(new app.shared.ui.binding.page.PageBinderMapper());
    result.add(new app.databinding.core.CoreBinderMapper());
    result.add(new app.lib.binding.mapper.common.CommonBinderMapper());
    result.add(new app.bootstrap.BindingMapper());
    result.add(new app.binding.feature.FeatureBinderMapper());
    result.add(new app.battery.receiver.ExtraBinderMapper());
    return result;
  }

  /**
   * Variable names indexed by their numeric id, read by convertBrIdToString; the private
   * constructor prevents instances, leaving only the static table.
   */
  public static class BrNameMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);
    static {
      BR_NAMES.put(0, StringDecoder.decode(new byte[]{},156));
      BR_NAMES.put(1, StringDecoder.decode(new byte[]{},82));
      BR_NAMES.put(2, StringDecoder.decode(new byte[]{},132));
      BR_NAMES.put(3, TextDecoder.decode(new byte[]{},78));
      BR_NAMES.put(4, TextDecoder.decode(new byte[]{},64));
      BR_NAMES.put(5, StringDecoder.decode(new byte[]{},143));
    }

    private BrNameMap() {}
  }

  /**
   * Reverse table from tag string to layout resource id, read by getLayoutId. It lists the same
   * sixteen layouts as LAYOUT_ID_BY_CODE, and if two decoded keys were equal, the later put would
   * replace the earlier entry.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(16);
    static {
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},45), com.shjdha.android.R.layout.txn);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},44), com.shjdha.android.R.layout.nv5);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},108), com.shjdha.android.R.layout.h_6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},166), com.shjdha.android.R.layout.io6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},150), com.shjdha.android.R.layout.o2y);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},144), com.shjdha.android.R.layout.z_f);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{},141), com.shjdha.android.R.layout.l1w);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},198), com.shjdha.android.R.layout.xe6);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},89), com.shjdha.android.R.layout.skc);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{},211), com.shjdha.android.R.layout.sg);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{},74), com.shjdha.android.R.layout.gu3);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},132), com.shjdha.android.R.layout.vyl);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},80), com.shjdha.android.R.layout.jmy);
      LAYOUT_IDS_BY_NAME.put(TextDecoder.decode(new byte[]{},35), com.shjdha.android.R.layout.bzq);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},239), com.shjdha.android.R.layout.jed);
      LAYOUT_IDS_BY_NAME.put(StringDecoder.decode(new byte[]{},248), com.shjdha.android.R.layout.ci5);
    }

    private LayoutIdMap() {}
  }
}
