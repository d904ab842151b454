// Stand-in for the Kuaishou SDK class b_2: the model side of the d_2 holders, a JsonModel.
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
