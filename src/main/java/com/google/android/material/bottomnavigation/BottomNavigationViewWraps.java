package com.google.android.material.bottomnavigation;

import app.ui.base.common.log.core.DebugLog;

public final class BottomNavigationViewWraps
{
    private BottomNavigationViewWraps()
    {

    }

    public static void cleanMenuView(BottomNavigationView bottomNav)
    {
        final int childCount = bottomNav.menuView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            bottomNav.menuView.getChildAt(index).getOverlay().clear();
        }

        bottomNav.menuView.getOverlay().clear();
        bottomNav.menuView.removeAllViews();
        bottomNav.menuView.clearDisappearingChildren();
        DebugLog.log("##### recreate " + String.valueOf(bottomNav.menuView.getChildCount()));
    }
}
