/*
 * Lets data binding turn a layout into its binding class. getLayoutId maps the tag found on a
 * layout's root to a layout id, and getDataBinder maps that id to a new binding over the inflated
 * view. Both tables must list the same layouts, so a layout added to one needs its entry in the
 * other. For example, tag "layout/xlr_0" gives R.layout.xlr, which gives a LabelItemBindingImpl.
 */
package app.databinding.layouts;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.xlr.StatsItemBinding;
import app.core.content.hotnews.databinding.ListFragmentBinding;
import app.feature.card.databinding.CardItemBinding;
import app.feature.databinding.FragmentListBinding;
import app.feature.card.databinding.TextItemBinding;
import app.hotnews.feature.card.databinding.SheetBinding;
import app.news.binding.ProgressBinding2;
import app.ui.binding.AdDialogBinding;
import app.ui.rows.SingleImageCardBinding;
import app.ui.rows.ThreeImageCardBinding;
import com.shjdha.android.R;

/** The mapper of the plain bindings of some screens and list items (layout tag "layout/<name>_0"). */
public class LayoutsMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Ids are compared in order, and an id that no branch names gives null, so this mapper
        // yields no binding for it.
        if (layoutId == R.layout.card_item) return new CardItemBinding(component, view);
        if (layoutId == R.layout.text_item) return new TextItemBinding(component, view);
        if (layoutId == R.layout.single_image_card) return new SingleImageCardBinding(component, view);
        if (layoutId == R.layout.three_image_card) return new ThreeImageCardBinding(component, view);
        if (layoutId == R.layout.gru) return new SheetBinding(component, view);
        if (layoutId == R.layout.xlr) return new LabelItemBindingImpl(component, view);
        if (layoutId == R.layout.s4n) return new StatsItemBinding(component, view);
        if (layoutId == R.layout.tjj) return new ProgressBinding2(component, view);
        if (layoutId == R.layout.gwi) return new FragmentListBinding(component, view);
        if (layoutId == R.layout.cka) return new ListFragmentBinding(component, view);
        // These two bindings are named by their full package because their simple names aren't
        // imported.
        if (layoutId == R.layout.obl) return new app.ui.databinding.ContentBinding(component, view);
        if (layoutId == R.layout.ovt) return new app.client.feature.main.databinding.TabScreenBinding(component, view);
        if (layoutId == R.layout.b_ad_dialog) return new AdDialogBinding(component, view);
        if (layoutId == R.layout.jby) return new DetailConstraintBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here binds from several root views, so this form gives null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Each tag is the layout's name plus "_0", so a renamed layout needs both its tag string
        // and its R.layout constant changed here.
        if ("layout/card_item_0".equals(tag)) return R.layout.card_item;
        if ("layout/text_item_0".equals(tag)) return R.layout.text_item;
        if ("layout/single_image_card_0".equals(tag)) return R.layout.single_image_card;
        if ("layout/three_image_card_0".equals(tag)) return R.layout.three_image_card;
        if ("layout/gru_0".equals(tag)) return R.layout.gru;
        if ("layout/xlr_0".equals(tag)) return R.layout.xlr;
        if ("layout/s4n_0".equals(tag)) return R.layout.s4n;
        if ("layout/tjj_0".equals(tag)) return R.layout.tjj;
        if ("layout/gwi_0".equals(tag)) return R.layout.gwi;
        if ("layout/cka_0".equals(tag)) return R.layout.cka;
        if ("layout/obl_0".equals(tag)) return R.layout.obl;
        if ("layout/ovt_0".equals(tag)) return R.layout.ovt;
        if ("layout/b_ad_dialog_0".equals(tag)) return R.layout.b_ad_dialog;
        if ("layout/jby_0".equals(tag)) return R.layout.jby;
        // 0 is not a valid resource id, so it marks a tag this mapper doesn't know.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variables exist here, so there are no BR ids to name.
        return null;
    }
}
