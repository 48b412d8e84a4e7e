package adviews

import app.ad.core.AdProvider

/** A feed ad whose view the app builds from its parts. */
interface NativeAd : AdProvider
