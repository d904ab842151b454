// Stand-in for the Kuaishou SDK class ActionData (only the members the tree uses).
package com.kwad.components.ad.reward.handler;

public class ActionData {
    public int getActionType() {return 0;}
    public String getJsonParams() {return null;}
}
