// Stand-in for the Kuaishou SDK class RotationCallback (only the members the tree uses).
package com.kwad.sdk.core.sensor;

public class RotationCallback {
    public void onRotate(String a0) {}
    public void onSensorFailed() {}
}
