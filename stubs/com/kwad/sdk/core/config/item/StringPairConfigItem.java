// Stand-in for the Kuaishou SDK class StringPairConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class StringPairConfigItem {
    public static class StringPair extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String first;
        public String second;
    }
}
