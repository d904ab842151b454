/*
 * Writes a d's parsed entries back out as ZIP central-directory headers, in list order, through
 * the d's own c writer. Only these header records are produced, with no local headers or end
 * record. A d with no directory or an empty entry list writes nothing.
 */
package com.bytedance.pangle.util.b.a;

import com.bytedance.pangle.util.b.b.d;
import com.text.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import protect.strings.cipher.bytes.decode.ByteStringDecoder;

public final class b {

    public static void a(d zipArchive, ByteArrayOutputStream os)
            throws IOException {
        if (zipArchive.a == null ||
                zipArchive.a.a == null ||
                zipArchive.a.a.size() <= 0) {
            return;
        }

        byte[] zeroArray = new byte[]{
                0, 0
        };

        for (com.bytedance.pangle.util.b.b.c entry : zipArchive.a.a) {
            // The calls cast to OutputStream pick a different overload of a than the uncast calls;
            // the cast calls fall on the record's 4-byte fields.
            c byteWriter = zipArchive.c;
            if (entry == null) {
                throw new IOException(StringDecoder.decode(new byte[]{}, 16));
            }
            //signature
            byteWriter.a((OutputStream) os, 33639248);
            //version made by
            byteWriter.a(os, 0);
            //version needed to extract
            byteWriter.a(os, 0);
            //general purpose bit flag
            byteWriter.a(os, 0);
            //compression
            byteWriter.a(os, entry.a);

            // A fixed timestamp replaces each entry's own: 2081 packs hour 1, minute 1 and seconds
            // field 1, and 545 packs year offset 1, month 1 and day 1.
            int dostime = (1 << 11) | (1 << 5) | 1;
            byteWriter.a(os, dostime);
            int dosdate = (1 << 9) | (1 << 5) | 1;
            byteWriter.a(os, dosdate);
            byteWriter.a((OutputStream) os, (int) entry.b);
            byteWriter.a((OutputStream) os, (int) entry.c);
            byteWriter.a((OutputStream) os, (int) entry.d);

            byte[] nameBytes = new byte[0];
            // A blank or whitespace-only name is written with length 0 and no name bytes.
            if (entry.h != null && entry.h.trim().length() > 0) {
                nameBytes = entry.h.getBytes(Charset.forName(ByteStringDecoder.decode(new byte[]{}, 189)));
            }
            byteWriter.a(os, nameBytes.length);
            int extraLength = entry.f;
            byteWriter.a(os, extraLength);
            // comment length
            byteWriter.a(os, 0);
            os.write(zeroArray); // disk number start
            os.write(zeroArray); // internal file attr
            os.write(zeroArray);  // external file attr (low bytes)
            os.write(zeroArray);  // external file attr (high bytes)
            // Write local header offset (UInt32)
            byteWriter.a((OutputStream) os, (int) entry.i);
            if (nameBytes.length > 0) {
                os.write(nameBytes);
            }
            if (extraLength > 0) {
                // Only the extra field's length survives; its content becomes that many zero
                // bytes, and the comment is dropped to match the 0 written above.
                os.write(new byte[extraLength]);
            }
        }
    }

}
