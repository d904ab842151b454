// Stand-in for the Kuaishou SDK's MVP caller context MvpPresenter (only the members the tree uses): what a page
// shares with its presenters.
package com.kwad.sdk.mvp;

public class MvpPresenter extends CallerContext {
}
