package com.chad.library.adapter.base.viewholder;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Stand-in for the BaseRecyclerViewAdapterHelper class of the same name (not served by the registries): only the members the tree calls. */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private final BD dataBinding;

    public BaseDataBindingHolder(View view) { super(view); dataBinding = DataBindingUtil.bind(view); }

    public BD getDataBinding() { return dataBinding; }
}
