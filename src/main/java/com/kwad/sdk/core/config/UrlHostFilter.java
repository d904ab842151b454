/*
 * Decides whether a URL's host is blocked by checking it against a fixed array and then against
 * HostList.getConfiguredHosts. A host matches when it contains any entry as a substring, so an
 * entry example.com also matches ads.example.com.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import java.net.URI;

public final class UrlHostFilter {
  private static final String[] blockedHosts = {};

  public static boolean isBlockedUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    try {
      URI uri = new URI(url);
      String host = uri.getHost();
      // getHost is null for URLs without a host, and both checks then return false.
      return containsFixedHost(host) || containsConfiguredHost(host);
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean containsFixedHost(String host) {
    if (TextUtils.isEmpty(host)) {
      return false;
    }
    for (String blockedHost : blockedHosts) {
      if (host.contains(blockedHost)) {
        return true;
      }
    }
    return false;
  }

  // Hosts delivered by the remote configuration.
  private static boolean containsConfiguredHost(String host) {
    if (TextUtils.isEmpty(host)) {
      return false;
    }
    for (String blockedHost : HostList.getConfiguredHosts()) {
      if (host.contains(blockedHost)) {
        return true;
      }
    }
    return false;
  }
}
