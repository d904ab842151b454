// Stand-in for the Kuaishou SDK class DevelopMangerComponents (only the members the tree uses).
package com.kwad.sdk.components;

public class DevelopMangerComponents {
}
