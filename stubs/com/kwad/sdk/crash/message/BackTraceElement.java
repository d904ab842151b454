// Stand-in for the Kuaishou SDK class BackTraceElement (only the members the tree uses).
package com.kwad.sdk.crash.message;

public class BackTraceElement extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String mFileName;
    public int mIndex;
    public String mLine;
    public long mLineNumber;
    public String mMethodName;
    public boolean mNeedClustering;
}
