// Stand-in for the Kuaishou SDK class StatusInfo2 (only the members the tree uses).
package com.kwad.sdk.utils;

public class StatusInfo2 {
}
