// Stand-in for the Kuaishou SDK class InstallCache (only the members the tree uses).
package com.kwad.sdk.install.cache;

public class InstallCache {
    public static class ExtraInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public long extraId;
        public int extraType;
    }
}
