// Stand-in for the Kuaishou SDK class EventListener (only the members the tree uses).
package com.kwad.components.ad.reward.dialog;

public class EventListener {
}
