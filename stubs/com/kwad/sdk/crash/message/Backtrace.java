// Stand-in for the Kuaishou SDK class Backtrace (only the members the tree uses).
package com.kwad.sdk.crash.message;

public class Backtrace extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList mBacktraces;
    public int mFrame;
}
