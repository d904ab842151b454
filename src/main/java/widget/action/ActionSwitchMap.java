/*
 * Maps each SearchAction ordinal to a fixed case number for switch use: Search 1, Trending 2,
 * Recent 3; any other constant stays 0.
 */
package widget.action;

import app.main.common.feature.search.ui.action.SearchAction;

public final class ActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SearchAction.values().length];
        iArr[SearchAction.Search.ordinal()] = 1;
        iArr[SearchAction.Trending.ordinal()] = 2;
        iArr[SearchAction.Recent.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
    }
}
