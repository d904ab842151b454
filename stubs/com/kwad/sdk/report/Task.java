// Stand-in for the Kuaishou SDK class Task (only the members the tree uses).
package com.kwad.sdk.report;

public class Task implements Runnable {
    public void doTask() {}
    public void run() { doTask(); }
}
