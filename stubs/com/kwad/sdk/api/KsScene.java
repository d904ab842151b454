// Stand-in for the Kuaishou SDK class KsScene (only the members the tree uses).
package com.kwad.sdk.api;

public class KsScene {
}
