// Stand-in for the Kuaishou SDK class KGeoInfo (only the members the tree uses).
package com.kwad.sdk.kgeo;

public class KGeoInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
