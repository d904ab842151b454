// Stand-in for the Kuaishou SDK class ThirdPartyUserInfo (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class ThirdPartyUserInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String userId;
    public String userName;
}
