package app.ui.banner

import androidx.appcompat.widget.DefaultNativeRender

/** The native ad render of the prompt dialog's banner: the plain native layout. */
class BannerAdView : DefaultNativeRender()
