// Stand-in for the Kuaishou SDK class RewardTaskGroup (only the members the tree uses).
package com.kwad.components.ad.reward.task;

public class RewardTaskGroup {
    public void clearCompleted() {}
    public int countIncomplete() {return 0;}
    public int getIncompleteCount() {return 0;}
    public java.util.List<com.kwad.components.ad.reward.task.Condition> getSteps() {return null;}
    public java.util.List<com.kwad.components.ad.reward.task.Condition> getTasks() {return null;}
    public boolean isCompleted() {return false;}
    public void parseJson(org.json.JSONObject a0) {}
    public void setCompleted() {}
    public org.json.JSONObject toJson() {return null;}
}
