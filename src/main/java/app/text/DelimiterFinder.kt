/*
 * Finds the next delimiter in a character sequence and returns its position and length as a pair.
 * For kinds other than 0 and 1, it instead adds an element to a coroutine context.
 */
package app.text

import kotlin.coroutines.CoroutineContext

/**
     * 查找分隔符
     */
    class DelimiterFinder(
        private val kind:Int,
        private val delimiters:Any?,
        private val ignoreCase:Boolean
    ):(Any?,Any?) ->Any? {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            return when(kind){
                0,1 -> findDelimiter(p1 as CharSequence,(p2 as Number).toInt())
                // 其余类型：合并协程上下文
                else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
        }

        private fun findDelimiter(sequence: CharSequence,startIndex: Int):Pair<Int,Int>?{
            return when(kind){
                0->{
                    // Kind 0 treats the delimiters as a CharArray, so every match is one character
                    // long.
                    val i = sequence.indexOfAny(chars = delimiters as CharArray,startIndex,ignoreCase)
                    if(i<0) null else i to 1
                }
                else->{
                    val list = delimiters as List<String>
                    // A single case-sensitive string is searched with plain indexOf; in every
                    // other case findAnyOf returns the earliest match among all the delimiters.
                    val match = if(!ignoreCase && list.size == 1){
                        val delimiter = list[0]
                        val index =  sequence.indexOf(delimiter,startIndex,ignoreCase = false)
                        if(index<0) null else index to delimiter
                    }else{
                        sequence.findAnyOf(list,startIndex,ignoreCase)
                    }
                    // The matched string is replaced by its length, so "--" found at index 4
                    // yields the pair 4 to 2.
                    match?.let { it.first to it.second.length }
                }
            }
        }
    }
