// Stand-in for the Pangle/ByteDance content (DP) SDK (com.bytedance.sdk.dp, not on Maven Central): news widget parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
