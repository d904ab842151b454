/*
 * Request that adds the current time in milliseconds to its body under a decrypted key and targets
 * the URL returned by h_2.Aa().
 */
package com.kwad.components.ad.a;

import com.kwad.sdk.h_2;

import app.crypt.text.codec.impl.StringDecoder;

public final class a_2 extends com.kwad.components.core.request.a_2 {

  public a_2(com.kwad.components.core.request.model.a_2 requestModel) {
    super(requestModel);
    putBody(StringDecoder.decrypt(new byte[]{}, 9), System.currentTimeMillis());
  }

  @Override
  public final String getUrl() {
    return h_2.Aa();
  }
}
