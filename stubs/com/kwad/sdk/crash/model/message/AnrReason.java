// Stand-in for the Kuaishou SDK class AnrReason (only the members the tree uses).
package com.kwad.sdk.crash.model.message;

public class AnrReason extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mLongMsg;
    public String mShortMsg;
    public String mTag;
}
