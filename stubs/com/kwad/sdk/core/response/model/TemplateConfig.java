// Stand-in for the Kuaishou SDK class TemplateConfig (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.model.SdkConfigData.CouponOpenConfig {
    public String h5Checksum;
    public String h5Url;
    public String h5Version;
}
