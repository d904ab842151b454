/*
 * A data-binding mapper with no layouts of its own. As built here, both lookup tables are empty,
 * so getDataBinder returns null after a tag check and getLayoutId returns 0. Its working part is
 * collectDependencies, which gives the framework six other mappers to search. convertBrIdToString
 * names only BR id 0.
 */
package app.binding2;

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
import app.crypt.core.text.decoder.StringDecoder;
import app.ui.helper.HelperBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppBinderMapper extends DataBinderMapper {
  /**
   * Starts with no entries, so get yields 0 and the tag checks below do not throw unless entries
   * are added to this public table.
   */
  public static final SparseIntArray layoutTagRequired;

  static {
    layoutTagRequired = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new AppCommonBinderMapper());
    result.add(new FeatureBinderMapper());
    result.add(new BaseBinderMapper());
    result.add(new BaseDataBinderMapper());
    result.add(new HelperBinderMapper());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tagRequired = layoutTagRequired.get(layoutId);
    // Only a layout with a positive entry demands a tag, and a missing tag then throws instead of
    // returning null.
    if (tagRequired > 0 && view.getTag() == null) {
      throw new RuntimeException(StringDecoder.decrypt2(new byte[]{}, 120));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no root view to check.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequired = layoutTagRequired.get(layoutId);
    // Mirrors the single-view check, using the first view as the root.
    if (tagRequired > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decrypt2(new byte[]{}, 28));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // As built, the map is empty, so the lookup gives null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Only BR id 0 is named; any other id gets null from convertBrIdToString.
      sKeys.put(0, com.d.wa.StringDecoder.decode(new byte[]{}, 187));
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
