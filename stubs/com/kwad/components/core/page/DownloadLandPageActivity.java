// Stand-in for the Kuaishou SDK class DownloadLandPageActivity (only the members the tree uses); it opens no page.
package com.kwad.components.core.page;

public class DownloadLandPageActivity {
    public static void launch(android.app.Activity a0, com.kwad.sdk.core.response.model.AdTemplate a1, boolean a2) {}
}
