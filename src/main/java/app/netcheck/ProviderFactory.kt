/*
 * Produces a value on demand by kind: kind 5 returns the default MMKV instance, and every other
 * kind returns Unit.
 */
package app.netcheck

import com.tencent.mmkv.MMKV

/**
 * MMKV provider factory.
 */
class ProviderFactory(
    val kind: Int
) : () -> Any? {

    /**
     * These are shared instances for kinds 0, 1, 2, 5 and 6, and only mmkvFactory yields a storage
     * instance.
     */
    companion object {
        @JvmField
        val zeroFactory = ProviderFactory(0)

        @JvmField
        val oneFactory = ProviderFactory(1)

        @JvmField
        val twoFactory = ProviderFactory(2)

        @JvmField
        val mmkvFactory = ProviderFactory(5)

        @JvmField
        val sixFactory = ProviderFactory(6)
    }

    override fun invoke(): Any? {
        return when (kind) {
            5 -> MMKV.defaultMMKV()
            else -> Unit
        }
    }
}
