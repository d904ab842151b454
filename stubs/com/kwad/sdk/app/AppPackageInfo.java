// Stand-in for the Kuaishou SDK class AppPackageInfo (only the members the tree uses).
package com.kwad.sdk.app;

public class AppPackageInfo {
    public Object appName;
    public Object firstInstallTime;
    public boolean isSystemApp;
    public Object lastUpdateTime;
    public String packageName;
    public int reportMethod;
    public Object versionName;
}
