// Stand-in for the Kuaishou SDK class a_2 (only the members the tree uses).
package com.kwad.components.core.request.model;

public class a_2 {
}
