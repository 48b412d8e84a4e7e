/*
 * Gathers several independent helpers in one singleton: payment statistics and error logging sent
 * to a callback's logger, coroutine scope creation and cancellation, binding a Koin scope to a
 * lifecycle, integer range clamping, and host-name canonicalization backed by an IPv6 parser.
 * Every helper that takes a PayCallback returns without effect when it is null. The two statistic
 * entry points are synchronized on the PayLogger object, so they run one at a time.
 * canonicalizeHost hands any host containing a colon to parseIpv6 and then re-renders the 16
 * parsed bytes as compact hexadecimal groups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import account.AccountRepository
import android.content.ComponentCallbacks
import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import async.AsyncExecutor
import org.koin.android.scope.AndroidScopeComponent
import config.ConfigCenter
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.internal.ScopeCoroutine
import okhttp3.internal.parseHexDigit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.module.Module
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.net.IDN
import java.net.InetAddress
import java.util.LinkedHashSet
import java.util.Locale
import okio.Buffer
import androidx.lifecycle.DefaultLifecycleObserver
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.getScopeId
import org.koin.core.scope.ScopeCallback
import payment.PayCallback
import org.koin.core.qualifier.TypeQualifier
import record.LogRecord
import record.RecordId
import org.koin.core.scope.Scope
import stats.IdStatsWriter
import task.StashTask
import util.StatLogger

object PayLogger {

    /**
     * Gates logDebug; it starts false, so debug lines are dropped until a caller sets it.
     */
    var debugEnabled: Boolean = false

    /**
     * Builds an "NP" record from the current time, the stats id and a sequence number. If any step
     * throws, it builds an "EX" record with zero time, an empty id and zero sequence instead, and
     * returns null only if that fallback also throws.
     */
    fun buildLogResult(): LogRecord? = try {
        val currentTimeMillis = System.currentTimeMillis()

        val id = IdStatsWriter.getInstance().getId()
        val recordId = RecordId(id)

        val appContext = IdStatsWriter.getInstance().context
        val sequence: Long
        // The counter increment runs while holding the AppUtils class lock, so concurrent callers
        // here take turns.
        synchronized(AppUtils::class.java) {
            sequence = incrementCounter(appContext, "alipay_cashier_ap_seq_v")
        }

        // toShort keeps only the low 16 bits, so a sequence of 32768 becomes -32768 and 65536
        // becomes 0.
        LogRecord.create("NP", currentTimeMillis, recordId, sequence.toShort(), AccountRepository())
    } catch (ignored: Exception) {
        try {
            LogRecord.create("EX", 0L, RecordId(""), 0, AccountRepository())
        } catch (ignoredAgain: Exception) {
            null
        }
    }

    /**
     * check throws IllegalStateException when the context has no Job element; otherwise that job
     * is cancelled, and its children with it.
     */
    fun cancelScope(coroutineScope: CoroutineScope) {
        val coroutineJob = coroutineScope.coroutineContext[Job]
        check(coroutineJob != null) {
            "Scope cannot be cancelled because it does not have a job: $coroutineScope"
        }
        coroutineJob.cancel()
    }

    /**
     * Throws IllegalArgumentException carrying errorMessage when value is false; note the message
     * comes first in the parameter list.
     */
    fun checkArgument(errorMessage: String, value: Boolean) {
        require(value, { errorMessage })
    }

    fun requireNonNull(value: Any?) {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /**
     * Clamps into 0..maximumValue, for example coerceUpTo(-3, 10) gives 0 and coerceUpTo(12, 10)
     * gives 10. A negative maximum throws IllegalArgumentException before any clamping.
     */
    fun coerceUpTo(value: Int, maximumValue: Int): Int {
        require(maximumValue >= 0) {
            "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum 0."
        }

        return when {
            value < 0 -> 0
            value > maximumValue -> maximumValue
            else -> value
        }
    }

    /**
     * Clamps against first and last only and ignores the step, so 0..10 step 3 can still yield 10.
     * An empty range such as 5..4 throws IllegalArgumentException.
     */
    fun coerceInRange(value: Int, range: IntRange): Int {
        require(!range.isEmpty()) {
            "Cannot coerce value to an empty range: $range."
        }

        return when {
            value < range.first -> range.first
            value > range.last -> range.last
            else -> value
        }
    }

    /**
     * Adds a fresh Job only when the context lacks one, so cancelScope always finds a job on
     * scopes created here.
     */
    @JvmStatic fun createScope(context: CoroutineContext): CoroutineScope {
        val scopedContext = if (context[Job] != null) {
            context
        } else {
            context + Job()
        }
        return ContextScope(scopedContext)
    }

    /**
     * Holds the PayLogger monitor for the whole call. When the config check reports enabled, work
     * is queued to AsyncExecutor and StashTask may run after the lock is released. Otherwise the
     * record is appended on the calling thread while the lock is held.
     */
    @Synchronized
    fun stashStatistic(
        context: Context?,
        callback: PayCallback?,
        tag: String?,
        payload: String?
    ) {
        if (context == null || callback == null) return
        com.bumptech.glide.e.f("mspl", "StatisticManager stash start")
        if (ConfigCenter.getInstance().isEnabled(null)) {
            AsyncExecutor.execute(StashTask(context, callback, tag, payload))
        } else {
            try {
                // The tag goes through the callback logger's format before it is appended. Any
                // Throwable is caught and passed to e.k instead of propagating.
                SystemUtils.appendStatRecord(context, callback.logger.format(tag), payload)
            } catch (t: Throwable) {
                com.bumptech.glide.e.k(t)
            }
        }
        com.bumptech.glide.e.f("mspl", "StatisticManager stash finish")
    }

    /**
     * Wraps the caller's continuation in a ScopeCoroutine and passes it to runUndispatched as both
     * receiver and completion. Whatever that returns, including the suspension marker, goes back
     * through suspendCoroutineUninterceptedOrReturn.
     */
    suspend fun runInScope(block: (Any?, Any?) -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val coroutineScope = ScopeCoroutine(continuation.context, continuation)
            runUndispatched(coroutineScope, coroutineScope, block)
        }

    /**
     * Writes at info level only while debugEnabled is true, prefixing the current thread name.
     */
    fun logDebug(message: String) {
        if (debugEnabled) {
            Log.i("GDT_ADN", "Thread name is：${Thread.currentThread().name}\nContent is：$message")
        }
    }

    fun logBiz(callback: PayCallback?, result: String?) {
        if (callback == null) return
        callback.logger.putEvent("biz", result)
    }

    fun logWithDetail(callback: PayCallback?, eventId: String?, arguments: String?, description: String?) {
        if (callback == null) return
        val logger = callback.logger
        // String concatenation turns nulls into "null", so arguments null and description "x" give
        // "null|x".
        logger.putEvent(eventId, arguments + "|" + description)
    }

    fun logError(callback: PayCallback?, eventId: String?, arguments: String?, error: Throwable?) {
        if (callback == null) return
        val logger = callback.logger
        logger.putError(eventId, arguments, StatLogger.stackTraceOf(error))
    }

    fun logThrowable(callback: PayCallback?, errorCode: String?, error: Throwable?, context: String?) {
        if (callback == null) return
        val logger = callback.logger
        // Always uses the "biz" event id and puts context before the trace text, so a null context
        // yields "null: " followed by the trace.
        logger.putError("biz", errorCode, context + ": " + StatLogger.stackTraceOf(error))
    }

    fun addSuppressedException(mainException: Throwable, suppressedException: Throwable) {
        // Adding a throwable to itself makes addSuppressed throw IllegalArgumentException, so that
        // case is skipped.
        if (mainException !== suppressedException) {
            val sdkVersion: Int? = android.os.Build.VERSION.SDK_INT
            if (sdkVersion != null && sdkVersion < 19) {
                // Older platforms reach addSuppressed through reflection
                Throwable::class.java.getMethod("addSuppressed", Throwable::class.java).invoke(mainException, suppressedException)
            } else {
                mainException.addSuppressed(suppressedException)
            }
        }
    }

    @Synchronized
    fun reportStatistic(
        context: Context?,
        callback: PayCallback?,
        tag: String?,
        payload: String?
    ) {
        if (context == null || callback == null) return
        // Unlike stashStatistic, this always reports synchronously through Preconditions.report
        // under the same object lock.
        Preconditions.report(context, callback.logger, tag, payload)
    }

    fun logWarning(callback: PayCallback?, tag: String?, errorType: String?, message: String?) {
        if (callback == null) return
        callback.logger.putError(tag, errorType, message)
    }

    /**
     * Converts a half-open range to a closed one, so untilRange(2, 5) is 2..4. An endExclusive of
     * Int.MIN_VALUE would wrap when decremented, so an empty range is returned instead.
     */
    fun untilRange(start: Int, endExclusive: Int): IntRange =
        if (endExclusive <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(start, endExclusive - 1)

    fun withStep(range: IntRange, step: Int): IntProgression {
        require(step > 0) {
            "Step must be positive, was: $step."
        }
        // The original range's step sign keeps the direction, so withStep(10 downTo 1, 3) yields
        // 10, 7, 4, 1.
        val actualStep = if (range.step > 0) step else -step
        return IntProgression.fromClosedRange(range.first, range.last, actualStep)
    }

    @OptIn(KoinInternalApi::class)
    fun collectChildren(views: List<Module>, result: LinkedHashSet<Module>) {
        val iterator = views.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            result.add(view)
            collectChildren(view.includedModules, result)
        }
    }

    /**
     * Creates a Koin scope keyed by the component's scope id and qualified by its class. Its
     * lifetime is tied to lifecycleOwner: onDestroy closes the scope, and closing calls the
     * owner's onCloseScope. That cast throws ClassCastException at close time if the owner is not
     * an AndroidScopeComponent.
     */
    fun bindScope(component: ComponentCallbacks, lifecycleOwner: LifecycleOwner): Scope {
        val scopeId = component.getScopeId()
        val koinScope = component.getKoin().createScope(
            scopeId,
            TypeQualifier(component::class),
            component
        )

        val scopeInstance = object : ScopeCallback { override fun onScopeClose(scope: Scope) = (lifecycleOwner as AndroidScopeComponent).onCloseScope() }
        koinScope.registerCallback(scopeInstance)

        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver { override fun onDestroy(owner: LifecycleOwner) = koinScope.close() })
        return koinScope
    }

    fun canonicalizeHost(host: String): String? {
        // Hosts without a colon go through IDN ASCII conversion and US-locale lowercasing.
        // Conversion failures, empty results, control or non-ASCII characters and the listed
        // delimiters all yield null.
        val inetAddress = if (!host.contains(":")) {
            try {
                val unicode = IDN.toASCII(host)
                val lowercase = unicode.lowercase(Locale.US)
                if (lowercase.isEmpty()) return null

                for (index in lowercase.indices) {
                    val char = lowercase[index]
                    if (char.code <= 0x001F || char.code >= 0x007F || " #%/:?@[\\]".indexOf(char) != -1) {
                        return null
                    }
                }

                return lowercase
            } catch (ignored: IllegalArgumentException) {
                return null
            }
        } else {
            // URLs with IPv6 format include '[' and ']'
            if (host.startsWith("[", ignoreCase = false) && host.endsWith("]")) {
                parseIpv6(1, host.length - 1, host)
            } else {
                parseIpv6(0, host.length, host)
            }
        }

        if (inetAddress == null) {
            return null
        }

        val address = inetAddress.address
        // A 16-byte result is rewritten as lowercase hex groups without leading zeros, with the
        // longest zero run compressed.
        if (address.size == 16) {
            // Find the longest run of zero groups (at least two) to write as "::"
            var longestRunOffset = -1
            var longestRunLength = 0
            var runStart = 0
            while (runStart < address.size) {
                var runEnd = runStart
                // Steps one two-byte group at a time while both bytes are zero; runStart then
                // skips the nonzero group that ended the run.
                while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                    runEnd += 2
                }
                val runLength = runEnd - runStart
                // A run needs at least two groups and must be strictly longer than the best so
                // far, so single zero groups print as "0" and the first of equal runs wins. For
                // example 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                runStart = runEnd + 2
            }

            val buffer = Buffer()
            var index = 0
            while (index < address.size) {
                // Writes one colon for the run, and the following group adds its own leading colon
                // to form "::". A run reaching byte 16 gets a closing colon, so an all-zero
                // address prints as "::".
                if (index == longestRunOffset) {
                    buffer.writeByte(':'.code)
                    index += longestRunLength
                    if (index == 16) {
                        buffer.writeByte(':'.code)
                    }
                    continue
                }
                if (index > 0) {
                    buffer.writeByte(':'.code)
                }
                // Combines two bytes big-endian, masking each to avoid sign extension.
                val group = (address[index].toInt() and 0xff) shl 8 or (address[index + 1].toInt() and 0xff)
                buffer.writeHexadecimalUnsignedLong(group.toLong())
                index += 2
            }
            return buffer.readUtf8()
        }
        if (address.size == 4) {
            return inetAddress.hostAddress
        }
        throw AssertionError("Invalid IPv6 address: '$host'")
    }

    /**
     * Parses input[startPos, limit) into 16 bytes. byteCount is the number of bytes written,
     * colonWriteIndex marks where "::" expands, and groupStart is where the current group's digits
     * begin. Returns null on a ninth group, a second "::", a missing separator or a malformed
     * group.
     */
    fun parseIpv6(startPos: Int, limit: Int, input: String): InetAddress? {
        val addressData = ByteArray(16)
        var index = startPos
        var byteCount = 0
        var colonWriteIndex = -1
        var groupStart = -1

        loop@ while (index < limit) {
            if (byteCount == addressData.size) {
                return null
            }

            val currentIndex = index + 2
            // A "::" reserves one zero group at once and records the expansion point, so "1::"
            // ends the loop with byteCount 4 and colonWriteIndex 4.
            if (currentIndex <= limit && input.startsWith("::", index, false)) {
                if (colonWriteIndex != -1) {
                    return null
                }
                byteCount += 2
                if (currentIndex == limit) {
                    colonWriteIndex = byteCount
                    break
                }
                colonWriteIndex = byteCount
                groupStart = currentIndex
            } else {
                // After the first group, each group must follow a single ':', which is skipped
                // here; a '.' instead starts a dotted IPv4 tail.
                if (byteCount != 0) {
                    if (!input.startsWith(":", index, false)) {
                        if (input.startsWith(".", index, false)) {
                            // Trailing dotted IPv4 part: re-read the last group as decimal octets
                            var writeOffset = byteCount - 2
                            val writeIndex = writeOffset

                            while (groupStart < limit) {
                                if (writeOffset == 16) {
                                    return null
                                }

                                if (writeOffset != writeIndex) {
                                    if (input[groupStart] != '.') return null
                                    groupStart++
                                }

                                var currentValue = 0
                                var readStartIndex = groupStart

                                while (readStartIndex < limit) {
                                    val digit = input[readStartIndex]
                                    if (digit < '0' || digit > '9') {
                                        break
                                    }
                                    if (currentValue == 0 && groupStart != readStartIndex) {
                                        return null
                                    }
                                    currentValue = currentValue * 10 + (digit - '0')
                                    if (currentValue > 255) {
                                        return null
                                    }
                                    readStartIndex++
                                }

                                if (readStartIndex - groupStart == 0) {
                                    return null
                                }
                                addressData[writeOffset] = currentValue.toByte()
                                ++writeOffset
                                groupStart = readStartIndex
                            }

                            if (writeOffset == byteCount + 2) {
                                byteCount += 2
                                break@loop
                            }
                        }
                        return null
                    }
                    index++
                }
                groupStart = index
            }

            index = groupStart
            var hextetValue = 0

            while (index < limit) {
                // Digits are accumulated past four if present; the count check below rejects
                // groups such as "12345".
                val hexDigit = input[index].parseHexDigit()
                if (hexDigit == -1) {
                    break
                }
                hextetValue = (hextetValue shl 4) + hexDigit
                index++
            }

            val digitsCount = index - groupStart
            if (digitsCount == 0 || digitsCount > 4) {
                return null
            }

            val currentWriteIndex = byteCount + 1
            // Stores the group big-endian at byteCount and byteCount + 1.
            addressData[byteCount] = (hextetValue shr 8 and 0xFF).toByte()
            byteCount += 2
            addressData[currentWriteIndex] = (hextetValue and 0xFF).toByte()
        }

        if (byteCount != addressData.size) {
            if (colonWriteIndex == -1) {
                return null
            }

            // Move the groups after "::" to the end and zero-fill the gap
            val limitCopyLength = byteCount - colonWriteIndex
            val destinationOffset = 16 - limitCopyLength
            addressData.copyInto(addressData, destinationOffset, colonWriteIndex, colonWriteIndex + limitCopyLength)

            val fillStart = colonWriteIndex + (16 - byteCount)
            addressData.fill(0, colonWriteIndex, fillStart)
        }

        // Building from raw bytes performs no name lookup.
        return InetAddress.getByAddress(addressData)
    }
}
