package net

/** The lock PayClickLambda's IOException branch holds while it fails a request. */
interface Session
