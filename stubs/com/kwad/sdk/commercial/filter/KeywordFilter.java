// Stand-in for the Kuaishou SDK class KeywordFilter (only the members the tree uses).
package com.kwad.sdk.commercial.filter;

public class KeywordFilter {
    public static class FilterConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public java.util.ArrayList blockedKeywords;
    }
}
