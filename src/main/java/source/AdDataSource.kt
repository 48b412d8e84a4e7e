package source

/** Where the ad layer's backend calls come from. */
interface AdDataSource
