// Stand-in for the Kuaishou SDK class SplashExtraDataImpl (only the members the tree uses).
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
}
