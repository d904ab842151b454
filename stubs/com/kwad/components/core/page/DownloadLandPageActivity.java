// Stand-in for the Kuaishou SDK class DownloadLandPageActivity (only the members the tree uses).
package com.kwad.components.core.page;

public class DownloadLandPageActivity {
}
