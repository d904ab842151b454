// Stand-in for the Kuaishou SDK class SceneModel (only the members the tree uses).
package com.kwad.sdk.download.model;

public class SceneModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public java.util.ArrayList apkPackages;
    public String sceneId;
}
