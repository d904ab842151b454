/*
 * Supplies a fixed drawable resource as the icon for IconProvider.
 */
package com.ui.icon;

import com.shjdha.android.R;

import sdk.ui.base.icon.IconProvider;

public final class SplashIconProvider extends IconProvider {

	@Override
	public int getIconRes() {
		return R.drawable.ij9;
	}
}
