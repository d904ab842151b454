// Stand-in for the Kuaishou SDK class RequestParams (only the members the tree uses).
package com.kwad.sdk.core.request.model;

public class RequestParams {
    public int firstNumber;
    public String firstText;
    public int secondNumber;
    public String secondText;
}
