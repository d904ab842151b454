// Stand-in for the Kuaishou SDK class BaseResponseModel (only the members the tree uses).
package com.kwad.sdk.core.response.base;

public class BaseResponseModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
}
