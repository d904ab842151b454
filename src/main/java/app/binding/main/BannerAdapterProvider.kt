/*
 * Function object that returns a new BannerAdapter on each call.
 */
package app.binding.main

object BannerAdapterProvider :() -> BannerAdapter{
    override fun invoke(): BannerAdapter {
        return BannerAdapter()
    }
}
