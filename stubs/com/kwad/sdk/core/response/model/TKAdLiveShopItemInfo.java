// Stand-in for the Kuaishou SDK class TKAdLiveShopItemInfo (only the members the tree uses).
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String imageUrl;
    public String itemId;
    public String price;
    public String title;
}
