package com.bellazo.pm;

import com.shjdha.android.R;

import app.widget.launch.icon.IconProvider;

public final class DrawableIconProvider extends IconProvider {

    @Override
    public int getIconResId() {
        return R.drawable.t9s;
    }
}
