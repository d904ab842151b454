// Stand-in for the Kuaishou SDK class UpdateData (only the members the tree uses).
package com.kwad.components.core.webview.tachikoma.model;

public class UpdateData {
}
