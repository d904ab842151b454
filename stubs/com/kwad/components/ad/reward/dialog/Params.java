// Stand-in for the Kuaishou SDK class Params (only the members the tree uses).
package com.kwad.components.ad.reward.dialog;

public class Params {
    public Object getAdResultData() {return null;}
    public Object getExtraParams() {return null;}
    public Object getShowParams() {return null;}
    public String getTemplateId() {return null;}
    public void setAdResultData(Object a0) {}
    public void setTemplateId(Object a0) {}
}
