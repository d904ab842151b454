// Stand-in for the Kuaishou SDK class TachikomaInfo2 (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaInfo2 {
}
