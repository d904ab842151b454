/*
 * Resolves Android data binding requests for twelve layouts. A layout resource id becomes a small
 * local code through LAYOUT_CODES. getDataBinder then checks the root view's tag against an
 * expected string before constructing the matching LayoutBinder class. getLayoutId goes the other
 * way, from a tag string to a layout resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variable ids through InnerBrLookup. The static tables are
 * filled once when the class loads and are only read after that.
 */
package app.databinding.generated;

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

import app.databinding.core.AdHost;
import app.databinding.generated.bindings.LayoutBinderTwo;
import app.databinding.generated.bindings.LayoutBinderFour;
import app.databinding.generated.bindings.LayoutBinderEight;
import app.databinding.generated.bindings.LayoutBinderThree;
import app.databinding.generated.bindings.LayoutBinderOne;
import app.databinding.generated.bindings.LayoutBinderEleven;
import app.databinding.generated.bindings.LayoutBinderNine;
import app.databinding.generated.bindings.LayoutBinderSix;
import app.databinding.generated.bindings.LayoutBinderSeven;
import app.databinding.generated.bindings.LayoutBinderTen;
import app.databinding.generated.bindings.LayoutBinderFive;
import app.databinding.generated.bindings.LayoutBinderTwelve;

/**
 * Unknown layouts, ids and tags give null or 0. Exceptions arise only for a layout this mapper
 * knows whose view carries a null or unexpected tag.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * The twelve local codes run from 1 to 12 and must stay distinct and above zero.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout it does
   * not handle.
   */
  private static final int LAYOUT_ADI = 9;

  private static final int LAYOUT_F97 = 7;

  private static final int LAYOUT_GLF = 5;

  private static final int LAYOUT_H85 = 4;

  private static final int LAYOUT_I4W = 11;

  private static final int LAYOUT_INJ = 6;

  private static final int LAYOUT_M0H = 3;

  private static final int LAYOUT_M6 = 2;

  private static final int LAYOUT_Q27 = 12;

  private static final int LAYOUT_S4H = 10;

  private static final int LAYOUT_YY2 = 8;

  private static final int LAYOUT_AC4 = 1;

  // Maps layout resource ids to the local codes used by getDataBinder.
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(12);

  static {
    // Each put ties one layout resource to its code. A layout added here also needs a case in
    // getDataBinder, or the switch matches nothing and the call returns null.
    LAYOUT_CODES.put(R.layout.ac4, LAYOUT_AC4);
    LAYOUT_CODES.put(R.layout.m6, LAYOUT_M6);
    LAYOUT_CODES.put(R.layout.m0h, LAYOUT_M0H);
    LAYOUT_CODES.put(R.layout.h85, LAYOUT_H85);
    LAYOUT_CODES.put(R.layout.glf, LAYOUT_GLF);
    LAYOUT_CODES.put(R.layout.inj, LAYOUT_INJ);
    LAYOUT_CODES.put(R.layout.f97, LAYOUT_F97);
    LAYOUT_CODES.put(R.layout.yy2, LAYOUT_YY2);
    LAYOUT_CODES.put(R.layout.adi, LAYOUT_ADI);
    LAYOUT_CODES.put(R.layout.s4h, LAYOUT_S4H);
    LAYOUT_CODES.put(R.layout.i4w, LAYOUT_I4W);
    LAYOUT_CODES.put(R.layout.q27, LAYOUT_Q27);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Six mappers are added, matching the initial capacity of 6, and each call builds new
    // instances of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new DataBinderMapperImpl());
    result.add(new app.lib.binding.mapper.common.CommonBinderMapper());
    result.add(new app.lib.binding.mapper.library.LibraryMapperB());
    result.add(new app.core3.ResourceIds());
    result.add(new AdHost());
    result.add(new app.binding.common.mapper.AppDataBinderMapper());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1, the only two keys InnerBrLookup
    // holds.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout not in LAYOUT_CODES yields 0, which skips the whole block and returns null. For
    // example, R.layout.glf yields 5 and selects the LAYOUT_GLF case.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. A null tag for a known layout raises a
      // RuntimeException whose message comes from StringDecoder.decrypt.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 39));
      }
      // Each case accepts the view only if its tag equals the string returned by decrypt for that
      // case. Because String.equals is called with the Object tag, a tag that is not a String
      // never matches. A mismatch throws IllegalArgumentException with the tag appended to the
      // message.
      switch(localizedLayoutId) {
        case  LAYOUT_AC4: {
          if (StringDecoder.decrypt(new byte[]{}, 1).equals(tag)) {
            // A new binding object is built on every successful call, and this mapper caches none
            // of them.
            return new LayoutBinderOne(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 224) + tag);
        }
        case  LAYOUT_M6: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 37).equals(tag)) {
            return new LayoutBinderTwo(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 52) + tag);
        }
        case  LAYOUT_M0H: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 178).equals(tag)) {
            return new LayoutBinderThree(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 98) + tag);
        }
        case  LAYOUT_H85: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 149).equals(tag)) {
            return new LayoutBinderFour(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 234) + tag);
        }
        case  LAYOUT_GLF: {
          if (StringDecoder.decrypt(new byte[]{}, 122).equals(tag)) {
            return new LayoutBinderFive(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 92) + tag);
        }
        case  LAYOUT_INJ: {
          if (StringDecoder.decrypt(new byte[]{}, 203).equals(tag)) {
            return new LayoutBinderSix(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 207) + tag);
        }
        case  LAYOUT_F97: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 143).equals(tag)) {
            return new LayoutBinderSeven(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 61) + tag);
        }
        case  LAYOUT_YY2: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 251).equals(tag)) {
            return new LayoutBinderEight(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[]{}, 80) + tag);
        }
        case  LAYOUT_ADI: {
          if (StringDecoder.decrypt(new byte[]{}, 93).equals(tag)) {
            return new LayoutBinderNine(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 181) + tag);
        }
        case  LAYOUT_S4H: {
          if (StringDecoder.decrypt(new byte[]{}, 161).equals(tag)) {
            return new LayoutBinderTen(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 121) + tag);
        }
        case  LAYOUT_I4W: {
          if (app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 148).equals(tag)) {
            return new LayoutBinderEleven(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 244) + tag);
        }
        case  LAYOUT_Q27: {
          if (StringDecoder.decrypt(new byte[]{}, 156).equals(tag)) {
            return new LayoutBinderTwelve(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 111) + tag);
        }
      }
    }
    // Reached only when layoutId has no local code. Every one of the twelve codes either returns
    // or throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0. A found Integer is unboxed to the layout resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout this mapper knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 128));
      }
    }
    // No layout has a case here, so after the tag check this method returns null for every input
    // that does not throw.
    return null;
  }

  public static class InnerBrLookup {
    /**
     * Keyed by binding variable id, with two entries, ids 0 and 1, whose names come from
     * StringDecoder.decrypt.
     */
    public static final SparseArray<String> sKeys = new SparseArray(2);

    static {
      sKeys.put(0, StringDecoder.decrypt(new byte[]{}, 6));
      sKeys.put(1, app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 66));
    }

    /**
     * The private constructor keeps this holder from being instantiated, so only its static map is
     * used.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to the same twelve layout resources as LAYOUT_CODES. If two keys come out
     * as equal strings, the later put replaces the earlier entry, and getLayoutId can then no
     * longer reach one layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap(12);

    static {
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 238), R.layout.ac4);
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 205), R.layout.m6);
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 69), R.layout.m0h);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 242), R.layout.h85);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 214), R.layout.glf);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 66), R.layout.inj);
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 47), R.layout.f97);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 174), R.layout.yy2);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 10), R.layout.adi);
      sKeys.put(StringDecoder.decrypt(new byte[]{}, 52), R.layout.s4h);
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 150), R.layout.i4w);
      sKeys.put(app.crypt.core.text.decoder.StringDecoder.decrypt(new byte[]{}, 65), R.layout.q27);
    }

    /**
     * As with InnerBrLookup, only the static map is meant to be used, so no instance can be
     * created.
     */
    private InnerLayoutIdLookup() {}
  }
}
