package app.ad.task

/** A step that waits on an ad before its manager lets the next one run. */
interface AdTask
