/*
 * Walks the input of a DelimitedRangeSequence lazily and yields the index range of each piece
 * between the delimiter matches that source.getNextMatch finds. Each call to hasNext or next
 * computes at most one range and keeps it until next hands it out. The last piece runs to the end
 * of the input, and iteration stops after it.
 */
package app.text

import app.util.PayLogger

/**
     * 分隔范围迭代器
     */
    class DelimitedRangeIterator(private val source:DelimitedRangeSequence):Iterator<IntRange>{
        private var currentRange:IntRange? = null
        /**
         * A value of -1 means the next range is not computed yet, 1 means currentRange is ready,
         * and 0 means iteration has finished.
         */
        private var state = -1
        private var start = PayLogger.coerceUpTo(source.startIndex,source.input.length)
        private var nextIndex = start
        private var matchCount = 0

        private fun computeNext(){
            if (nextIndex<0){
                state = 0
                currentRange = null
            }else{
                // With a positive limit, the limit-th range takes the rest of the input unsplit.
                // For example, with limit 2 the second computed range runs from start to the last
                // index.
                if((source.limit > 0 && ++matchCount>= source.limit) || nextIndex > source.input.length){
                    currentRange = IntRange(start, source.input.lastIndex)
                    nextIndex = -1
                }else{
                    val match = source.getNextMatch(source.input,nextIndex)
                    if(match == null){
                        currentRange = IntRange(start, source.input.lastIndex)
                        nextIndex = -1
                    }else{
                        val (index,length) = match
                        currentRange = PayLogger.untilRange(start, index)
                        start = index + length
                        // After an empty match, the search moves one position past it; otherwise
                        // the same position would match again forever.
                        nextIndex = start + if(length==0) 1 else 0
                    }
                }
                state = 1
            }
        }

        override fun hasNext():Boolean{
            if(state == -1){
                computeNext()
            }
            return state == 1
        }

        override fun next():IntRange{
            if(state == -1){
                computeNext()
            }
            if(state == 0) throw NoSuchElementException()
            val result = currentRange
            currentRange = null
            state = -1
            return result!!
        }
    }
