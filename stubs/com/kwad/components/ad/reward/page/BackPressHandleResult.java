// Stand-in for the Kuaishou SDK class BackPressHandleResult (only the members the tree uses).
package com.kwad.components.ad.reward.page;

public class BackPressHandleResult {
    public static com.kwad.components.ad.reward.page.BackPressHandleResult NOT_HANDLED;
}
