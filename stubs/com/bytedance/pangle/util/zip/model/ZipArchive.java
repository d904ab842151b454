// Stand-in for the Pangle/CSJ ad SDK: only the members the tree uses.
package com.bytedance.pangle.util.zip.model;

import com.bytedance.pangle.util.zip.io.ByteWriter;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Stand-in for the Pangle (Zeus plugin framework) class of the same name (the SDK can't be had): only the members the tree calls. */
public class ZipArchive {
    public final File file;
    public final Entries entries = new Entries();
    public final ByteWriter byteWriter = new ByteWriter();

    public ZipArchive(File file) { this.file = file; }

    public static class Entries {
        public final List<ZipEntry2> list = new ArrayList<>();

        /** Drops the named entries from the directory (they were left out of the rewritten file). */
        public void retainNames(Set<String> names) {
            for (Iterator<ZipEntry2> it = list.iterator(); it.hasNext(); ) if (names.contains(it.next().name)) it.remove();
        }
    }
}
