// Stand-in for the Kuaishou SDK class RewardMonitor (only the members the tree uses).
package com.kwad.components.ad.reward.monitor;

public class RewardMonitor {
}
