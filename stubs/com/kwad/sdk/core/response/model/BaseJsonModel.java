// Stand-in for the Kuaishou SDK's BaseJsonModel (second name of com.kwad.sdk.core.response.json.BaseJsonModel).
package com.kwad.sdk.core.response.model;

public abstract class BaseJsonModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
}
