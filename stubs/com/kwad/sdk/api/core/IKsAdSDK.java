// Stand-in for the Kuaishou SDK class IKsAdSDK (only the members the tree uses).
package com.kwad.sdk.api.core;

public class IKsAdSDK {
}
