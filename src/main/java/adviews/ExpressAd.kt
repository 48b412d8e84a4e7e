package adviews

import app.ad.core.AdProvider

/** A feed ad that brings its own rendered view. */
interface ExpressAd : AdProvider
