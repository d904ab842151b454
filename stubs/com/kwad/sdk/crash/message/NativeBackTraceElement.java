// Stand-in for the Kuaishou SDK class NativeBackTraceElement (only the members the tree uses).
package com.kwad.sdk.crash.message;

public class NativeBackTraceElement extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
