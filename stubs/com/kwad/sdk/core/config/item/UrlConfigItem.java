// Stand-in for the Kuaishou SDK class UrlConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class UrlConfigItem {
    public static class ConfigItem extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int maxValue;
        public int minValue;
    }
}
