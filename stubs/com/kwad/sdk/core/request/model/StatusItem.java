// Stand-in for the Kuaishou SDK class StatusItem (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class StatusItem extends com.kwad.sdk.core.response.base.BaseJsonModel {
}
