// Stand-in for the Kuaishou SDK class ScreenUtils2 (only the members the tree uses).
package com.kwad.sdk.ui.screen;

public class ScreenUtils2 {
}
