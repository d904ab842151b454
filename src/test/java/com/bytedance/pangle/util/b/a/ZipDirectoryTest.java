/*
 * Checks the bytes written for a one-entry archive against the ZIP central directory header
 * layout: the signature, the value at byte 10 and a little-endian value at bytes 42 to 45.
 */
package com.bytedance.pangle.util.b.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.bytedance.pangle.util.b.b.a_2;
import com.bytedance.pangle.util.b.b.c;
import com.bytedance.pangle.util.b.b.d;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class ZipDirectoryTest {

    @Test
    public void writesOneCentralRecordPerEntryWithItsMethodOffsetAndZeroedExtra() throws Exception {
        c entry = new c();
        entry.a = 8;
        entry.f = 4;
        entry.i = 0x1234;
        d archive = new d("x.zip");
        archive.a = new a_2();
        archive.a.a = Collections.singletonList(entry);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.a(archive, out);
        byte[] bytes = out.toByteArray();
        // 46 is the fixed length of a ZIP central directory header, and the 4 bytes past it line
        // up with the 4 set in field f.
        assertEquals(46 + 4, bytes.length);
        assertArrayEquals(new byte[] {0x50, 0x4b, 0x01, 0x02}, Arrays.copyOf(bytes, 4));
        assertEquals(8, bytes[10]);
        // 0x1234 from field i appears little-endian at bytes 42 to 45: 0x34, then 0x12, then two
        // zero bytes.
        assertArrayEquals(new byte[] {0x34, 0x12, 0, 0}, Arrays.copyOfRange(bytes, 42, 46));
    }
}
