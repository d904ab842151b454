/*
 * Returns the drawable resource R.drawable.sud as this IconProvider's icon id.
 */
package com.miromex.cqi;

import com.shjdha.android.R;

import app.widget.launch.icon.IconProvider;

public final class SudIconProvider extends IconProvider
{
    @Override
    public int getIconResId()
    {
        int cc;
        //noinspection UnnecessaryLocalVariable
        cc = R.drawable.sud;
        return cc;
    }

}
