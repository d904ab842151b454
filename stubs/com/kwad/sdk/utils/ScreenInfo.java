// Stand-in for the Kuaishou SDK class ScreenInfo (only the members the tree uses).
package com.kwad.sdk.utils;

public class ScreenInfo {
}
