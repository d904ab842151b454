/*
 * Maps layout resource ids and view tags to the matching generated binding class for this screen
 * module, serving as one node in the data binding runtime's chain of mappers. A layout id is first
 * turned into a small index by a static table, and the switch in getDataBinder uses that index to
 * pick the binding type once the root view's tag checks out. A second static table turns tag
 * strings back into layout ids for getLayoutId. Both tables and the single variable-name entry are
 * filled in static initializers when the class loads, so every lookup method reads them without
 * any setup call.
 */
package app.ui.screens.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.text.decode.StringDecoder;
import com.shjdha.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.layout2.LayoutBinderMapper;
import app.ui.screens.main.databinding.ActivityBinding;
import app.ui.screens.main.databinding.CardBinding;
import app.ui.screens.main.databinding.DialogBinding;
import app.ui.screens.main.databinding.DrawerBinding;
import app.ui.screens.main.databinding.FooterBinding;
import app.ui.screens.main.databinding.FormBinding;
import app.ui.screens.main.databinding.FragmentBinding;
import app.ui.screens.main.databinding.HeaderBinding;
import app.ui.screens.main.databinding.ItemBinding;
import app.ui.screens.main.databinding.ListBinding;
import app.ui.screens.main.databinding.ListItemBinding;
import app.ui.screens.main.databinding.MenuBinding;
import app.ui.screens.main.databinding.ProgressBinding;
import app.ui.screens.main.databinding.ScrollBinding;
import app.ui.screens.main.databinding.SheetBinding;
import app.ui.screens.main.databinding.TabBinding;
import app.ui.screens.main.databinding.ToolbarBinding;
import app.ui.screens.main.databinding.ViewPagerBinding;

/**
 * Handles only the eighteen layouts registered in LAYOUT_IDS. Each public method returns null or 0
 * for anything else, so the runtime can move on to the mappers listed by collectDependencies.
 */
public class ListAll extends DataBinderMapper {

  /**
   * The binding indexes cover 1 through 18 with none repeated. None may be 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as an unknown layout.
   */
  private static final int FRAGMENT = 2;

  private static final int SHEET = 12;

  private static final int DIALOG = 4;

  private static final int TAB = 15;

  private static final int HEADER = 7;

  private static final int FORM = 17;

  private static final int MENU = 8;

  private static final int CARD = 6;

  private static final int ITEM = 3;

  private static final int VIEW_PAGER = 11;

  private static final int LIST = 14;

  private static final int SCROLL = 16;

  private static final int ACTIVITY = 1;

  private static final int TOOLBAR = 9;

  private static final int FOOTER = 18;

  private static final int PROGRESS = 10;

  private static final int DRAWER = 13;

  private static final int LIST_ITEM = 5;

  // Maps layout resource ids to the binding index used in getDataBinder.
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(18);

  static {
    // Each layout resource id is paired with exactly one index constant, and the switch in
    // getDataBinder needs a case for every index used here. A pair added here without a matching
    // case falls through the switch and returns null.
    LAYOUT_IDS.put(R.layout.o6t, ACTIVITY);
    LAYOUT_IDS.put(R.layout.b3m, FRAGMENT);
    LAYOUT_IDS.put(R.layout.w77, ITEM);
    LAYOUT_IDS.put(R.layout.rhc, DIALOG);
    LAYOUT_IDS.put(R.layout.fd7, LIST_ITEM);
    LAYOUT_IDS.put(R.layout.nm7, CARD);
    LAYOUT_IDS.put(R.layout.rpe, HEADER);
    LAYOUT_IDS.put(R.layout.obl, MENU);
    LAYOUT_IDS.put(R.layout.gwi, TOOLBAR);
    LAYOUT_IDS.put(R.layout.ovt, PROGRESS);
    LAYOUT_IDS.put(R.layout.cka, VIEW_PAGER);
    LAYOUT_IDS.put(R.layout.tjj, SHEET);
    LAYOUT_IDS.put(R.layout.f3g, DRAWER);
    LAYOUT_IDS.put(R.layout.gru, LIST);
    LAYOUT_IDS.put(R.layout.v05, TAB);
    LAYOUT_IDS.put(R.layout.rj2, SCROLL);
    LAYOUT_IDS.put(R.layout.tx, FORM);
    LAYOUT_IDS.put(R.layout.rjh, FOOTER);
  }

  /**
   * Builds a new two-element list on each call, holding a fresh instance of each mapper. These are
   * the other mappers the data binding runtime can also search for layouts and variable ids that
   * this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new LayoutBinderMapper());
    return result;
  }

  /**
   * Looks the id up in BrIdNames. Only id 0 is registered, so SparseArray.get returns null for any
   * other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.brIdNames.get(localId);
  }

  /**
   * Handles a layout inflated with a single root view. Unknown layouts give null, while a known
   * layout whose root has no tag or the wrong tag raises an exception rather than returning a
   * binding for the wrong view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A missing key yields 0. For example, R.layout.nm7 yields 6 (CARD) and leads to a
    // CardBinding, while a layout id from another module yields 0 and the method returns null.
    final int index = LAYOUT_IDS.get(layoutId);
    if (index > 0) {
      // The tag check runs only for known layouts, so a view from an unrelated layout may lack a
      // tag without causing an error.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as a hard error, signalled by an unchecked
      // RuntimeException, not as an unknown layout.
      if (tag == null) {
        throw new RuntimeException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 31));
      }
      // Every index from 1 to 18 has its own case, and every case either returns or throws, so no
      // case falls through to the next.
      switch(index) {
        case  ACTIVITY: {
          // The decoded string is the receiver of equals, so a non-String tag simply fails the
          // comparison instead of throwing a ClassCastException.
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 160)).equals(tag)) {
            return new ActivityBinding(bindingComponent, view);
          }
          // The message is the decoded prefix followed by the tag's string form, so the offending
          // tag value shows up in the exception text.
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 102) + tag);
        }
        case  FRAGMENT: {
          if ((StringDecoder.decrypt(new byte[] {}, 150)).equals(tag)) {
            return new FragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 113) + tag);
        }
        case  ITEM: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 17)).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 14) + tag);
        }
        case  DIALOG: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 99)).equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 190) + tag);
        }
        case  LIST_ITEM: {
          if ((StringDecoder.decrypt(new byte[] {}, 187)).equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 44) + tag);
        }
        case  CARD: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 220)).equals(tag)) {
            return new CardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 208) + tag);
        }
        case  HEADER: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 74)).equals(tag)) {
            return new HeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 63) + tag);
        }
        case  MENU: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 167)).equals(tag)) {
            return new MenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 174) + tag);
        }
        case  TOOLBAR: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 141)).equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 84) + tag);
        }
        case  PROGRESS: {
          if ((StringDecoder.decrypt(new byte[] {}, 24)).equals(tag)) {
            return new ProgressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 187) + tag);
        }
        case  VIEW_PAGER: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 224)).equals(tag)) {
            return new ViewPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 33) + tag);
        }
        case  SHEET: {
          if ((StringDecoder.decrypt(new byte[] {}, 13)).equals(tag)) {
            return new SheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 31) + tag);
        }
        case  DRAWER: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 64)).equals(tag)) {
            return new DrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 242) + tag);
        }
        case  LIST: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 138)).equals(tag)) {
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 237) + tag);
        }
        case  TAB: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 60)).equals(tag)) {
            return new TabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decrypt(new byte[] {}, 133) + tag);
        }
        case  SCROLL: {
          if ((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 238)).equals(tag)) {
            return new ScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 252) + tag);
        }
        case  FORM: {
          if ((StringDecoder.decrypt(new byte[] {}, 62)).equals(tag)) {
            return new FormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 88) + tag);
        }
        case  FOOTER: {
          if ((StringDecoder.decrypt(new byte[] {}, 86)).equals(tag)) {
            return new FooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 90) + tag);
        }
      }
    }
    // Reached only when the layout id is not in LAYOUT_IDS, since every switch case either returns
    // or throws.
    return null;
  }

  /**
   * Converts a tag string into a layout resource id using LayoutIdHolder, with 0 meaning "not
   * found". This follows the same missing-value rule as the index table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.entriesByKey.get(tag);
    // Checking for null before unboxing prevents a NullPointerException when the tag has no entry
    // in the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout with several root views by reading the tag of the first view only. In the
   * code shown, this method builds no binding: for any input it returns null or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns at once, which keeps views[0] from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index lookup as the single-view method, so layouts not in LAYOUT_IDS skip the
    // tag check.
    final int index = LAYOUT_IDS.get(layoutId);
    if (index > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        // As in the single-view method, a known layout with an untagged first root view raises a
        // RuntimeException.
        throw new RuntimeException(app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 120));
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Holds the table that convertBrIdToString reads. The private constructor stops anyone from
   * creating an instance, so the class is only ever used through its static field.
   */
  public static class BrIdNames {
    /**
     * Has an initial capacity of 1 and holds the single entry for id 0 that the static block adds.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, (app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 133)));
    }

    private BrIdNames() {}
  }

  /**
   * Holds the tag-to-layout map that getLayoutId reads. Like BrIdNames, it cannot be instantiated
   * and is filled once when the class loads.
   */
  public static class LayoutIdHolder {
    /**
     * Sized for eighteen entries, one put per layout in LAYOUT_IDS. HashMap.put replaces the value
     * when a key is added again, so the entry added last for a key is the one getLayoutId returns.
     */
    public static final HashMap<String, Integer> entriesByKey = new HashMap<String, Integer>(18);
    static {
      // The layouts are listed in the same order as in the LAYOUT_IDS block above. Each key is a
      // decoded string, and each value is the raw layout resource id, not the binding index.
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 130)), R.layout.o6t);
      entriesByKey.put((StringDecoder.decrypt(new byte[] {}, 0)), R.layout.b3m);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 34)), R.layout.w77);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 95)), R.layout.rhc);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 253)), R.layout.fd7);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 111)), R.layout.nm7);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 35)), R.layout.rpe);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 84)), R.layout.obl);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 129)), R.layout.gwi);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 244)), R.layout.ovt);
      entriesByKey.put((StringDecoder.decrypt(new byte[] {}, 209)), R.layout.cka);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 10)), R.layout.tjj);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 215)), R.layout.f3g);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 215)), R.layout.gru);
      entriesByKey.put((StringDecoder.decrypt(new byte[] {}, 50)), R.layout.v05);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 123)), R.layout.rj2);
      entriesByKey.put((StringDecoder.decrypt(new byte[] {}, 46)), R.layout.tx);
      entriesByKey.put((app.crypt.text.codec.impl.StringDecoder.decrypt2(new byte[] {}, 84)), R.layout.rjh);
    }

    private LayoutIdHolder() {}
  }
}
