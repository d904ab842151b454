// Stand-in for the Kuaishou SDK class CrashInfo (only the members the tree uses).
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList firstList;
    public double ratio;
    public java.util.ArrayList secondList;
    public java.util.ArrayList thirdList;
}
