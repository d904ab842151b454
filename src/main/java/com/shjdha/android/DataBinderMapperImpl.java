/*
 * Maps this module's data-bound layouts to their binding classes, for the data binding library to
 * call when it inflates or binds one of them. getLayoutId turns a root view tag such as
 * "layout/tmr_0" into its layout id, and getDataBinder then builds the binding for that id over
 * the root view. Both methods list the same seventeen layouts, so a layout added to only one of
 * them is not bound by this mapper. Returning null or 0 tells the library that this mapper does
 * not know the layout.
 */
package com.shjdha.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.bundle.card.CardBindingImpl;
import app.binding.bundle.card.TitleBindingImpl;
import app.binding.feature.databinding.ContainerBinding;
import app.binding.layouts.views.ViewPagerLayoutBinding;
import app.binding.main.frame.FrameLayoutBinding;
import app.common.ui.databinding.ActivityToolbarBinding;
import app.main.clean.databinding.CacheFragmentBinding;
import app.ui.binding.layout.ImageTextItemBindingImpl;
import app.ui.binding.layout.TabLayoutFragmentBindingImpl;

/** The app module's own mapper: the layouts inflated through DataBindingUtil whose bindings no library mapper makes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each id appears once in this chain, so the order of the checks does not change the
        // result.
        if (layoutId == R.layout.activity_web_view) return new app.lib.feature.main.databinding.AdHost(component, view);
        if (layoutId == R.layout.activity_search) return new app.base.module.hot.databinding.ActivitySearchBinding(component, view);
        if (layoutId == R.layout.i0b) return new ViewPagerLayoutBinding(component, view);
        if (layoutId == R.layout.tmr) return new CacheFragmentBinding(component, view);
        if (layoutId == R.layout.ml7) return new FrameLayoutBinding(component, view);
        if (layoutId == R.layout.cl7) return new CardBindingImpl(component, view);
        if (layoutId == R.layout.jmc) return new TitleBindingImpl(component, view);
        if (layoutId == R.layout.dkc) return new TabLayoutFragmentBindingImpl(component, view);
        if (layoutId == R.layout.dht) return new ImageTextItemBindingImpl(component, view);
        if (layoutId == R.layout.skc) return new ActivityToolbarBinding(component, view);
        if (layoutId == R.layout.ot1) return new ContainerBinding(component, view);
        if (layoutId == R.layout.fls) return new app.ui.menu.databinding.ItemListBinding(component, view);
        if (layoutId == R.layout.dxc) return new app.sdk.lib.databinding.ActivityContentBinding(component, view);
        if (layoutId == R.layout.bbe) return new app.main.ui.settings.storage.databinding.AllFilesAccessBinding(component, view);
        // The layout name keeps its underscore, so its tag is "layout/h_6_0".
        if (layoutId == R.layout.h_6) return new app.ui.binding.HBinding(component, view);
        if (layoutId == R.layout.xe6) return new app.ui.binding.Xe6Binding(component, view);
        if (layoutId == R.layout.ift) return new app.main.core.base.databinding.CardLayoutBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag is "layout/", then the layout file name, then "_0" for the default configuration.
        if ("layout/activity_web_view_0".equals(tag)) return R.layout.activity_web_view;
        if ("layout/activity_search_0".equals(tag)) return R.layout.activity_search;
        if ("layout/i0b_0".equals(tag)) return R.layout.i0b;
        if ("layout/tmr_0".equals(tag)) return R.layout.tmr;
        if ("layout/ml7_0".equals(tag)) return R.layout.ml7;
        if ("layout/cl7_0".equals(tag)) return R.layout.cl7;
        if ("layout/jmc_0".equals(tag)) return R.layout.jmc;
        if ("layout/dkc_0".equals(tag)) return R.layout.dkc;
        if ("layout/dht_0".equals(tag)) return R.layout.dht;
        if ("layout/skc_0".equals(tag)) return R.layout.skc;
        if ("layout/ot1_0".equals(tag)) return R.layout.ot1;
        if ("layout/fls_0".equals(tag)) return R.layout.fls;
        if ("layout/dxc_0".equals(tag)) return R.layout.dxc;
        if ("layout/bbe_0".equals(tag)) return R.layout.bbe;
        if ("layout/h_6_0".equals(tag)) return R.layout.h_6;
        if ("layout/xe6_0".equals(tag)) return R.layout.xe6;
        if ("layout/ift_0".equals(tag)) return R.layout.ift;
        // 0 is never a valid resource id, so it marks an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This mapper provides no names for BR ids.
        return null;
    }
}
