// Stand-in for the Kuaishou SDK class Zu (only the members the tree uses).
package com.kwad.sdk.core.b.a;

public class Zu {
}
