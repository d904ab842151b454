// Stand-in for the Kuaishou SDK class DeviceInfoSource (only the members the tree uses).
package com.kwad.sdk.deviceinfo;

public class DeviceInfoSource implements com.kwad.sdk.deviceinfo.DeviceInfo {
}
