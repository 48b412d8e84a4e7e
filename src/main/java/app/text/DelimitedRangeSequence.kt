package app.text

/**
 * The ranges of [input] between the delimiters that [getNextMatch] finds (index and length of the
 * next match from a start index), from [startIndex], at most [limit] ranges when limit > 0.
 */
class DelimitedRangeSequence(
    val input: CharSequence,
    val startIndex: Int,
    val limit: Int,
    val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call returns a new iterator, so the sequence can be walked more than once.
     */
    override fun iterator(): Iterator<IntRange> = DelimitedRangeIterator(this)
}
