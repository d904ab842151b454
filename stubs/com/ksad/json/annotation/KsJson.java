// Stand-in for the Kuaishou SDK class KsJson (only the members the tree uses).
package com.ksad.json.annotation;

public @interface KsJson {
}
