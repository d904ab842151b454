package sdk.core.base.util.filter.rule;

/** Decides whether an ad of a type, leading to a url, may be used. */
public interface AdFilter {
    boolean isBundle(String adType);

    boolean allow(boolean isBundle, String adType, String url);
}
