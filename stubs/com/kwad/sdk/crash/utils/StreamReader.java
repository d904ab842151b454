// Stand-in for the Kuaishou SDK class StreamReader (only the members the tree uses): reads a stream to its end.
package com.kwad.sdk.crash.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class StreamReader {
    public static String readString(InputStream in) throws IOException {
        return readString(new InputStreamReader(in, "UTF-8"));
    }
    public static String readString(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) != -1; ) sb.append(buf, 0, n);
        return sb.toString();
    }
}
