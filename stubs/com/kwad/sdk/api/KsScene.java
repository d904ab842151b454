// Stand-in for the Kuaishou SDK class KsScene (only the members the tree uses).
package com.kwad.sdk.api;

public class KsScene {
    long posId;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }

        public KsScene build() { return scene; }
    }
}
