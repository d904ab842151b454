// Stand-in for the Kuaishou SDK class InvokeBy (only the members the tree uses).
package com.ksad.annotation.invoker;

public @interface InvokeBy {
    Class<?> invokerClass() default Object.class;
    String methodId() default "";
}
