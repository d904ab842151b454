// Stand-in for the Kuaishou SDK class StreamPlayInfo (only the members the tree uses).
package com.kwad.components.core.request.model.stream;

public class StreamPlayInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int maxVolume;
    public int minVolume;
    public int streamType;
    public int volume;
}
