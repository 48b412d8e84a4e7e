package app.network

/**
 * Result of a backend call: Success with the mapped data, or Failure with the error.
 */
interface LoadResult<out T>
