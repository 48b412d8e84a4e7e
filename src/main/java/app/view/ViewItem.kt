package app.view

/** Unidentified type of DispatchAction kind 1, which nothing in the tree builds. */
interface ViewItem
