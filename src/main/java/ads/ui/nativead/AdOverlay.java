/*
 * Contract for an ad overlay: register a close listener, show it in a host, close it and handle
 * clicks.
 */
package ads.ui.nativead;

import ad.bridge.ActivityHost;

public interface AdOverlay {

    void setOnCloseListener(CloseListener listener);

    void showAd(ActivityHost hostContext);
    /**
     * 关闭广告
     */
    void closeAd();
    /**
     * 处理点击事件
     */
    void onClick();
}
