// Stand-in for the Kuaishou SDK class AdLogInfoBuilder (only the members the tree uses).
package com.kwad.sdk.core.adlog.info;

public class AdLogInfoBuilder {
    public com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setCardPosition(int a0) {return null;}
    public void setEntryType(int a0) {}
    public com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setItemType(int a0) {return null;}
    public com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setPlayedSeconds(Object a0) {return null;}
    public void setStatusCode(int a0) {}
    public void setTimestamp(long a0) {}
    public com.kwad.sdk.core.adlog.info.AdLogInfoBuilder setTouchCoords(Object a0) {return null;}
}
