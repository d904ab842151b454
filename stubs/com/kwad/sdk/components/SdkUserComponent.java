// Stand-in for the Kuaishou SDK class SdkUserComponent (only the members the tree uses).
package com.kwad.sdk.components;

public class SdkUserComponent {
    public String getSdkUserId() {return null;}
}
