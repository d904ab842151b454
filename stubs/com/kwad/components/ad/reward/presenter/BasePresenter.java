// Stand-in for the Kuaishou SDK class BasePresenter (only the members the tree uses): a presenter of the reward
// page over its root view and the page's caller context.
package com.kwad.components.ad.reward.presenter;

public class BasePresenter {
    public com.kwad.components.ad.reward.RewardCallerContext callerContext;
    protected com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    protected android.view.View rootView;
    @SuppressWarnings("unchecked")
    public <T extends android.view.View> T findViewById(int a0) {return rootView == null ? null : (T) rootView.findViewById(a0);}
    public android.content.Context getContext() {return rootView == null ? null : rootView.getContext();}
    public android.app.Activity getActivity() {
        android.content.Context c = getContext();
        return c instanceof android.app.Activity ? (android.app.Activity) c : null;
    }
    public void onCreate() {}
    public void onBind() {}
    public void onUnbind() {}
    public void onDestroy() {}
}
