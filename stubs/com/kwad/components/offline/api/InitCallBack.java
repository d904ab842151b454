// Stand-in for the Kuaishou SDK class InitCallBack (only the members the tree uses).
package com.kwad.components.offline.api;

public class InitCallBack {
}
