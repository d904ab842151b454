// Stand-in for the Kuaishou SDK class BaseResultData (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class BaseResultData extends com.kwad.sdk.core.response.model.AdResultData {
}
