package com.razerdp.annotations.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for a service-registry marker annotation (its registry is generated at build time by a plugin that isn't run here). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceImpl {
}
