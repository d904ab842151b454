// Stand-in for the Kuaishou SDK class ForInvoker (only the members the tree uses).
package com.ksad.annotation.invoker;

public @interface ForInvoker {
    String methodId() default "";
}
