/*
 * Resolves host names for the OkHttp client, first asking IpDirectSelector for a preferred IP for
 * the host. A non-empty answer is resolved with InetAddress.getAllByName and returned. Otherwise
 * the platform resolver Dns.SYSTEM answers.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.ip.direct.IpDirectSelector;
import com.text.decoder.StringDecoder2;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

import protect.text.runtime.decoder.core.StringDecoder;

public final class CustomDns implements Dns {
    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override // okhttp3.Dns
    public final List<InetAddress> lookup(String str) throws UnknownHostException {
        // An UnknownHostException from resolving the selected IP is not caught here, so it reaches
        // OkHttp instead of falling back to the system lookup.
        String availableIp = IpDirectSelector.getAvailableIp(str);
        if (!TextUtils.isEmpty(availableIp)) {
            List asList = Arrays.asList(InetAddress.getAllByName(availableIp));
            if (asList == null || asList.isEmpty()) {
                return SYSTEM.lookup(str);
            }
            Logger2.debug(StringDecoder2.decode(new byte[0], 113), StringDecoder2.decode(new byte[0], 218) + asList);
            return asList;
        }
        // Building the log message itself calls Dns.SYSTEM.lookup, so on this path the host is
        // resolved once for logging and again for the returned list.
        Logger2.debug(StringDecoder.decrypt2(new byte[0], 82), StringDecoder.decrypt2(new byte[0], 193) + Dns.SYSTEM.lookup(str));
        return SYSTEM.lookup(str);
    }
}
