// Stand-in for the Kuaishou SDK class AnrReason (only the members the tree uses).
package com.kwad.sdk.crash.model.message;

public interface AnrReason {
    public String mLongMsg = null;
    public String mShortMsg = null;
    public String mTag = null;
}
