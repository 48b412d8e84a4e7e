package di.params

import kotlin.reflect.KClass

open class ParameterHolder(
    private val _values: List<Any?> = ArrayList(),
) {
    private val firstOnly: Boolean? = null
    private var index = 0

    /**
     * Reads at the current index and advances only on a match, and never past the last index, so
     * repeated calls at the end keep returning the last element. Callers must ensure the list is
     * non-empty, since an empty list throws here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> nextMatch(clazz: KClass<*>): T? {
        // 获取 _values 中当前位置的元素,判断该元素是否与给定的类 clazz 相匹配。
        // 如果不匹配，则返回 null，如果匹配，则继续下面的步骤
        var tempValue = _values[index]
        tempValue = if (clazz.isInstance(tempValue)) tempValue else null
        // 如果当前匹配的参数值 tempValue
        // 不为空且当前索引位置小于参数值列表的最后一个索引，则将当前索引位置 index 加 1
        if (tempValue != null && index < _values.lastIndex) {
            index += 1
        }
        // A null element and a non-matching element both come back as null, so callers cannot tell
        // them apart.
        return tempValue as? T?
    }

    /**
     * firstOnly is always null as declared, so in practice only the else branch runs: try the
     * positional value first, then fall back to the first instance of the type anywhere in the
     * list.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> findMatch(clazz: KClass<*>): T? {
        return when {
            // Guards nextMatch, which would throw on an empty list.
            _values.isEmpty() -> null
            firstOnly != null ->
                if (firstOnly == true) {
                    // firstOnly = true 时，调用 nextMatch 方法，尝试从当前索引处获取一个类型为 clazz 的值
                    nextMatch(clazz)
                } else {
                    // firstOnly = false 时，从 _values 中获取第一个类型为 clazz 的值
                    _values.firstOrNull { (clazz as KClass<Any>).isInstance(it) } as? T?
                }
            else ->
                // firstOnly = null 时，先尝试调用 nextMatch 方法，尝试从当前索引处获取一个类型为 clazz 的值
                // 如果没有找到匹配项，则调用 firstOrNull 方法，从 _values 中获取第一个类型为 clazz 的值
                nextMatch(clazz) ?: (_values.firstOrNull { (clazz as? KClass<Any>)?.isInstance(it) == true } as? T?)
        }
    }

    final override fun toString(): String = "DefinitionParameters${_values.toList()}"
}
