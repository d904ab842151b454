// Stand-in for the Kuaishou SDK class Condition (only the members the tree uses).
package com.kwad.components.ad.reward.task;

public interface Condition {
    default String getDisplayDesc() {return null;}
    default String getDisplayName() {return null;}
    default boolean isCompleted() {return false;}
}
