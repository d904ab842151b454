// Stand-in for the Kuaishou SDK class EventListener (only the members the tree uses).
package com.kwad.sdk.report;

public class EventListener {
}
