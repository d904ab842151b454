// Stand-in for the Kuaishou SDK class ConfigItem (only the members the tree uses).
package com.kwad.sdk.core.config.item;

public class ConfigItem<T> {
    public String getKey() {return null;}
    public void loadFromPreferences(android.content.SharedPreferences a0) {}
    public void parseJson(org.json.JSONObject a0) {}
    public void saveToEditor(android.content.SharedPreferences.Editor a0) {}
}
