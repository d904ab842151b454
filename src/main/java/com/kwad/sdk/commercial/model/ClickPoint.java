/*
 * Holds a tagged point, with a public tag string and x and y coordinates.
 */
package com.kwad.sdk.commercial.model;

import app.crypt.strings.codec.runtime.StringDecoder;

public class ClickPoint {

    public String pointTag = StringDecoder.decode(new byte[]{}, 120);
    public double pointX;
    public double pointY;
}
