// Stand-in for the Kuaishou SDK class BaseTkPresenter (only the members the tree uses).
package com.kwad.components.ad.reward.presenter.tk;

public class BaseTkPresenter extends BasePresenter {
}
