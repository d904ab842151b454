package app.ads.sdk.api.model.key

/** Where a scene ad is shown; callers only hand it on. */
interface Key
