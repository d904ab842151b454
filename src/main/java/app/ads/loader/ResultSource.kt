package app.ads.loader

/** The steps of an ad request that [AdLoader] hands to its registered handlers. */
enum class ResultSource {
    REQUEST, LOADED, SHOW, CLICK, REWARD, CLOSE, FAIL
}
