// Stand-in for the Kuaishou SDK class RequestParams (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class RequestParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int firstNumber;
    public String firstText;
    public int secondNumber;
    public String secondText;
}
