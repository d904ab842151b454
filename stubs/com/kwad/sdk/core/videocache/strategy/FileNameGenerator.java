// Stand-in for the Kuaishou SDK class FileNameGenerator (only the members the tree uses).
package com.kwad.sdk.core.videocache.strategy;

public interface FileNameGenerator {
    default String generate(String a0) {return null;}
}
