// Stand-in for the Kuaishou SDK interface EndCardClickCallback (only the members the tree uses).
package com.kwad.components.ad.reward.presenter.endcard;

public interface EndCardClickCallback {
    void onAdShown();
}
