/*
 * Holds a fixed list of 15 names, built once in the static initializer, and answers whether a
 * given name is among them. isAllowed uses List.contains, so matching is by String.equals: exact
 * and case-sensitive, with no trimming or prefix matching.
 */
package com.kwad.sdk.core.webview.cache;

import com.stringguard.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import stringguard.runtime.codec.secondary.table.SecondaryStringDecoder;

public final class SafeNameList {
    private static final List<String> allowedNames;

    public static boolean isAllowed(String name) {
        return allowedNames.contains(name);
    }

    static {
        // The list is filled at class load, and nothing in this class adds to it or removes from
        // it afterwards.
        ArrayList<String> arrayList = new ArrayList<>();
        allowedNames = arrayList;
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 163));
        arrayList.add(StringDecoder.decode(new byte[]{}, 94));
        arrayList.add(StringDecoder.decode(new byte[]{}, 130));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 126));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 153));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 101));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 145));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 84));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 17));
        arrayList.add(StringDecoder.decode(new byte[]{}, 49));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 118));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 183));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 247));
        arrayList.add(StringDecoder.decode(new byte[]{}, 32));
        arrayList.add(SecondaryStringDecoder.decode(new byte[]{}, 108));
    }
}
