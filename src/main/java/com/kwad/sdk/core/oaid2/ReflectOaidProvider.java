/*
 * Loads a class by name at run time and calls a named method on it, passing the context, then
 * casts the result to String. Any exception, such as a missing class or method or a non-String
 * result, leaves the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import altguard.strings.runtime.decoder.core.AltStringDecoder;
import com.guard.strings.StringDecoder;
import com.kwad.sdk.utils.ReflectUtils;

public final class ReflectOaidProvider
{
    public ReflectOaidProvider(Context context)
    {
        mContext = context;
    }

    public final String getOAID()
    {
        String s = "";
        try
        {
            s = (String)ReflectUtils.callMethod(ReflectUtils.forName(AltStringDecoder.decode(new byte[0], 211)), StringDecoder.decode(new byte[0], 87), mContext);
            new StringBuilder(AltStringDecoder.decode(new byte[0], 216)).append(s);
        }
        catch (Exception exception)
        {
        }
        return s;
    }

    private Context mContext;
}
