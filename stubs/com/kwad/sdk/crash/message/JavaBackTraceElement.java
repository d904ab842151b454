// Stand-in for the Kuaishou SDK class JavaBackTraceElement (only the members the tree uses).
package com.kwad.sdk.crash.message;

public class JavaBackTraceElement {
    public String mDeclaringClass;
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public boolean mIsTitle;
}
