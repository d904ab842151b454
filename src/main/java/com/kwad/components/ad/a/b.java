/*
 * Request that sends a string and a list of parameters, with a fixed base body and no base
 * headers, to the URL returned by h_2.Ab(). The constructor fills the per-call fields, and the
 * buildBaseBody override supplies the shared fields.
 */
package com.kwad.components.ad.a;

import com.codec.strings.TextDecoder;
import com.kwad.sdk.core.network.b_2;
import com.kwad.sdk.h_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.f;

import java.util.List;

import app.crypt.text.codec.impl.StringDecoder;

import org.json.JSONArray;

public final class b extends b_2 {
  public b(String str, List<String> webParams) {
    putBody(TextDecoder.decode(new byte[]{}, 180), str);
    // Wrapping the list in a JSONArray makes the body field serialize as a JSON array rather than
    // as a single string.
    JSONArray jSONArray = new JSONArray(webParams);
    putBody(StringDecoder.decrypt(new byte[]{}, 125), jSONArray);
  }

  @Override
  public final void buildBaseBody() {
    // Overrides the inherited base body with fixed values: constants plus the API version name and
    // code read from the f service.
    putBody(TextDecoder.decode(new byte[]{}, 60), TextDecoder.decode(new byte[]{}, 50));
    putBody(TextDecoder.decode(new byte[]{}, 17), StringDecoder.decrypt(new byte[]{}, 91));
    putBody(TextDecoder.decode(new byte[]{}, 188), 3037200);
    putBody(TextDecoder.decode(new byte[]{}, 205), ServiceProvider.get(f.class).getApiVersion());
    putBody(TextDecoder.decode(new byte[]{}, 154), ServiceProvider.get(f.class).getApiVersionCode());
    putBody(StringDecoder.decrypt(new byte[]{}, 100), 1);
  }

  @Override
  public final void buildBaseHeader() {

  }

  @Override
  public final String getUrl() {
    return h_2.Ab();
  }
}
