// Stand-in for the Kuaishou SDK class JavaBackTraceElement (only the members the tree uses).
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mDeclaringClass;
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public boolean mIsTitle;
}
