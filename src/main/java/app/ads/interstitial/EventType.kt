package app.ads.interstitial

/** The ad event modes the options screen labels, each under its code. */
enum class EventType(val code: Int) {
    collectCandidates(0), AdHost(1), AdInfo2(2), adRequest(3), adLoaded(4), adShown(5), adClicked(6), adClosed(7),
    adFailed(8), adRewarded(9)
}
