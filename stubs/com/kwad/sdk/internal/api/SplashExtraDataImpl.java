// Stand-in for the Kuaishou SDK class SplashExtraDataImpl (only the members the tree uses).
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl {
    public boolean disableRotate;
    public boolean disableShake;
    public boolean disableSlide;
    public void parseJson(org.json.JSONObject a0) {}
}
