package com.chad.library.adapter.base.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the BaseRecyclerViewAdapterHelper class of the same name (not served by the registries): only the members the tree calls. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) { super(view); }
}
