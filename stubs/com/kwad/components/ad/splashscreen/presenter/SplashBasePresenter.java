// Stand-in for the Kuaishou SDK class SplashBasePresenter (only the members the tree uses).
package com.kwad.components.ad.splashscreen.presenter;

public class SplashBasePresenter {
    public com.kwad.components.ad.splashscreen.presenter.SplashBasePresenter.CallerContext mCallerContext;
    public <T extends android.view.View> T findViewById(int a0) {return null;}
    public android.content.Context getContext() {return null;}
    public void onBind() {}
    public void onCreate() {}
    public static class CallerContext {
        public com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
        public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
        public Object mBindDuration;
        public void performClick(int a0, Object a1, int a2, int a3) {}
        public void performClickWithInfo(int a0, Object a1, int a2, int a3, com.kwad.components.ad.splashscreen.SplashCallerContext.ClickInfoFiller a4) {}
    }
}
