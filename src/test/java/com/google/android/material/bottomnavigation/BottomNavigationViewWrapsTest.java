/*
 * Checks that cleanMenuView removes the item views from the navigation's menu view after two menu
 * items have been added.
 */
package com.google.android.material.bottomnavigation;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomNavigationViewWrapsTest {
    @Test
    public void cleanMenuViewRemovesTheItemViews() {
        // The application is wrapped in a Material Components theme because BottomNavigationView
        // needs Material theme attributes to be created.
        BottomNavigationView nav = new BottomNavigationView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        nav.getMenu().add("a");
        nav.getMenu().add("b");
        // The menu view is kept before cleaning so that the same ViewGroup is counted afterward.
        ViewGroup menuView = (ViewGroup) nav.getMenuView();
        assertEquals(2, menuView.getChildCount());
        BottomNavigationViewWraps.cleanMenuView(nav);
        assertEquals(0, menuView.getChildCount());
    }
}
