/*
 * Empties a bottom navigation menu view: each item's overlay is cleared, then the menu view's own
 * overlay, then all children and pending disappearing children are removed.
 */
package com.google.android.material.bottomnavigation;

import android.view.ViewGroup;

import app.ui.base.common.log.core.DebugLog;

public final class BottomNavigationViewWraps
{
    private BottomNavigationViewWraps()
    {

    }

    public static void cleanMenuView(BottomNavigationView bottomNav)
    {
        final ViewGroup menuView = (ViewGroup) bottomNav.getMenuView();
        // The count is read before removeAllViews, so the loop covers every original item.
        final int childCount = menuView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            menuView.getChildAt(index).getOverlay().clear();
        }

        menuView.getOverlay().clear();
        menuView.removeAllViews();
        menuView.clearDisappearingChildren();
        DebugLog.log("##### recreate " + String.valueOf(menuView.getChildCount()));
    }
}
