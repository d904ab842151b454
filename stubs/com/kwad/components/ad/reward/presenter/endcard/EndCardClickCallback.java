// Stand-in for the Kuaishou SDK class EndCardClickCallback (only the members the tree uses).
package com.kwad.components.ad.reward.presenter.endcard;

public interface EndCardClickCallback {
}
