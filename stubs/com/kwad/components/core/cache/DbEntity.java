// Stand-in for the Kuaishou SDK class DbEntity (only the members the tree uses).
package com.kwad.components.core.cache;

public interface DbEntity {
    default android.content.ContentValues toContentValues() {return null;}
}
