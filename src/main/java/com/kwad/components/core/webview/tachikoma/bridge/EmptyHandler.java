/*
 * Inherits all call handling from BaseCallbackHandler and only supplies its own decoded key.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.strings.cipher.StringCipher;

public class EmptyHandler extends BaseCallbackHandler {

    @Override
    @NonNull
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 23);
    }
}
