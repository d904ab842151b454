// Stand-in for the Kuaishou SDK class InvokeBy (only the members the tree uses).
package com.ksad.annotation.invoker;

public class InvokeBy {
}
