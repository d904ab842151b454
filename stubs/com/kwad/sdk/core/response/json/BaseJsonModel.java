// Stand-in for the Kuaishou SDK's BaseJsonModel: models read and write themselves through their parser.
package com.kwad.sdk.core.response.json;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParsers;
import org.json.JSONObject;

public abstract class BaseJsonModel implements JsonModel {
    @Override
    public void parseJson(JSONObject json) {
        if (json == null) return;
        JsonParsers.read(this, json);
        afterParseJson(json);
    }

    public void afterParseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = JsonParsers.write(this, new JSONObject());
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
