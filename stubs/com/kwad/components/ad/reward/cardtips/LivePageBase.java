// Stand-in for the Kuaishou SDK class LivePageBase (only the members the tree uses): a card page inflated from a
// ViewStub of the reward page.
package com.kwad.components.ad.reward.cardtips;

public class LivePageBase extends BaseCardTips {
    protected android.view.ViewGroup rootView;
    public android.content.Context getContext() {return rootView == null ? null : rootView.getContext();}
    public void bindData(RewardModel a0) {}
    @Override
    public android.view.ViewGroup getRootView() {return rootView;}
    protected void setupRootView(android.view.ViewGroup root, int stubId, int rootId) {inflateLayout(root, stubId, rootId);}
    protected void inflateLayout(android.view.ViewGroup group, int stubId, int rootId) {
        android.view.View stub = group.findViewById(stubId);
        rootView = stub instanceof android.view.ViewStub ? (android.view.ViewGroup) ((android.view.ViewStub) stub).inflate()
                : (android.view.ViewGroup) group.findViewById(rootId);
    }
}
