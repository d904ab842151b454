// Stand-in for the Kuaishou SDK class TachikomaTemplateInfo (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaTemplateInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String templateId;
}
