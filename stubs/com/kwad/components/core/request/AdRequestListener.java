// Stand-in for the Kuaishou SDK class AdRequestListener (only the members the tree uses).
package com.kwad.components.core.request;

public class AdRequestListener {
}
