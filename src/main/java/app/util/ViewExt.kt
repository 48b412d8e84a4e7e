/*
 * Gathers standalone helpers: coroutine plumbing (undispatched start, caller-frame walk, channel
 * construction, context merging, exception reporting, draining a channel into a flow collector),
 * bounds checks that build formatted messages, AES/CBC hex encryption and decryption, cached
 * lookups handed to TimedValueCache, and view, keyboard, bitmap and gallery helpers. The top-level
 * functions keep no mutable state of their own; incrementCounter keeps its count in PrefsStore and
 * holds a lock while it reads and writes it. encryptToHex and decryptFromHex both take their key
 * from KeyDerivation.derive and their IV from getIv, so one reverses the other only while those
 * return the same bytes. The ViewExt object forwards alias names to setThrottledClickListener,
 * hide and show.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import cache.ContextLoader
import cache.TimedValueCache
import callback.ResultCallback
import codec.Base64Utils
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import com.whzm.monitor.R
import config.ConfigCenter
import crypto.KeyDerivation
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlinx.coroutines.unboxState
import loader.CallbackLoader
import provider.ValueProvider
import storage.PrefsStore
import ui.click.DebouncedClickListener
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Starts [block] with [receiver] directly in the caller's thread and completes [state] with its result,
 * or returns [COROUTINE_SUSPENDED] when the result is not ready yet.
 */
internal fun runUndispatched(state: ScopeCoroutine<*>, receiver: ScopeCoroutine<*>, block: (Any?, Any?) -> Any?): Any? {
    // The block runs inline in the caller's thread. A throw is turned into CompletedExceptionally
    // so that it goes through makeCompletingOnce like any other result and is not lost before the
    // state is completed.
    val result = try {
        block.invoke(receiver, state)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    // A suspended block completes the coroutine later when it resumes, so nothing is recorded
    // here.
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val completed = state.makeCompletingOnce(result)
    // Children are still active, so the caller suspends until they finish and complete the
    // coroutine.
    if (completed === COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    if (completed is CompletedExceptionally) {
        // A failed completion is rethrown straight to the caller, with the cause coming from the
        // block or from a child.
        throw completed.cause
    }
    // unboxState strips the job's internal state wrapper, so the caller receives the plain value.
    return completed.unboxState()
}

fun Boolean.toBitString(): String {
    return if (this) "1" else "0"
}

/**
 * Walks the caller frames of this continuation up to the nearest undispatched coroutine
 * (stopping at a dispatched one) and stores [completion] as its saved thread context for [job].
 */
internal fun Continuation<*>.resumeCallerFrame(
    job: CoroutineContext, completion: Any?
): UndispatchedCoroutine<*>? {
    // A continuation that is not a stack frame has no caller chain, and a context without
    // UndispatchedMarker holds no undispatched coroutine, so both cases return null without
    // walking.
    val isStackFrame = this is CoroutineStackFrame
    var result: UndispatchedCoroutine<*>? = null
    if (!isStackFrame) {
        return null
    } else if (job[UndispatchedMarker] == null) {
        return result
    } else {
        var frame: CoroutineStackFrame = this as CoroutineStackFrame
        // The walk tests callers only, never the starting frame. It ends with null at a
        // DispatchedCoroutine or at the end of the chain, and otherwise stops at the first
        // UndispatchedCoroutine caller.
        while (true) {
            if (frame !is DispatchedCoroutine<*>) {
                val caller = frame.callerFrame
                if (caller != null) {
                    frame = caller
                    if (frame !is UndispatchedCoroutine<*>) {
                        continue
                    } else {
                        result = frame
                        break
                    }
                } else {
                    break
                }
            } else {
                break
            }
        }

        // Only a coroutine that was found gets the context saved.
        result?.saveThreadContext(job, completion)
        return result
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

internal fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Channel<E> {
    // Capacity sentinels are matched first and plain sizes last. For example, BUFFERED with
    // DROP_OLDEST gives a one-slot ConflatedBufferedChannel, and capacity 5 with DROP_LATEST gives
    // ConflatedBufferedChannel(5, DROP_LATEST).
    return when {
        capacity == Channel.BUFFERED -> {
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel<E>(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                ConflatedBufferedChannel<E>(1, onBufferOverflow)
            }
        }
        capacity == Channel.CONFLATED -> {
            // CONFLATED already means keeping only the newest element, so any overflow policy
            // other than the default conflicts with it.
            if (onBufferOverflow !== BufferOverflow.SUSPEND) {
                throw IllegalArgumentException(
                    "CONFLATED capacity cannot be used" +
                            " with non-default onBufferOverflow"
                )
            }
            ConflatedBufferedChannel<E>(1, BufferOverflow.DROP_OLDEST)
        }
        capacity == Channel.RENDEZVOUS -> {
            // A rendezvous channel has no buffer to drop from, so a drop policy gets a one-slot
            // buffer instead.
            if (onBufferOverflow == BufferOverflow.SUSPEND) BufferedChannel<E>(0) else ConflatedBufferedChannel<E>(1, onBufferOverflow)
        }
        // The overflow policy is ignored here because an unlimited buffer never fills.
        capacity == Channel.UNLIMITED -> BufferedChannel<E>(Channel.UNLIMITED)
        onBufferOverflow == BufferOverflow.SUSPEND -> BufferedChannel<E>(capacity)
        else -> ConflatedBufferedChannel<E>(capacity, onBufferOverflow)
    }
}

/**
 * The lock makes the read, increment and write one step for concurrent callers. A missing or
 * unparsable stored value counts as 0, so the first call returns 1. Write failures are swallowed
 * and the incremented value is still returned.
 */
@Synchronized
fun incrementCounter(context: Context, key: String): Long {
    var count = 0L
    try {
        val stored = PrefsStore.getString(context, null, key, null)
        if (!TextUtils.isEmpty(stored)) {
            // A non-numeric stored string throws NumberFormatException. It is caught below and the
            // count stays 0.
            count = stored!!.toLong()
        }
    } catch (e: Throwable) {
    }

    count++
    try {
        PrefsStore.putString(context, null, key, count.toString())
    } catch (e: Throwable) {
    }

    return count
}

/**
 * Base64 text is decoded into a bitmap that is scaled from 480 dpi to the device density. For
 * example, a 300 px wide image becomes 150 px on a 240 dpi screen. Any exception returns null,
 * because bitmapDrawable is assigned last.
 */
fun decodeDrawable(activity: Activity, drawable: String): BitmapDrawable? {
    var byteArrayInputStream: ByteArrayInputStream? = null
    var bitmapDrawable: BitmapDrawable? = null
    try {
        val bs = Base64Utils.decode(drawable)
        byteArrayInputStream = ByteArrayInputStream(bs)
        val i = BitmapFactory.Options()
        // With both densities set, the decoder scales by inTargetDensity divided by inDensity.
        i.inDensity = 480
        i.inTargetDensity = activity.resources.displayMetrics.densityDpi
        val decodeStream = BitmapFactory.decodeStream(byteArrayInputStream, null, i)
        bitmapDrawable = BitmapDrawable(activity.resources, decodeStream)
    } catch (e: Throwable) {
        // The stream is closed on the failure path as well as on the normal path below.
        try {
            byteArrayInputStream?.close()
        } catch (_: Throwable) {
        }
        return bitmapDrawable
    }

    try {
        byteArrayInputStream?.close()
    } catch (_: Throwable) {
    }

    return bitmapDrawable
}

/**
 * Encrypts the UTF-8 bytes of data with AES/CBC/PKCS5Padding and returns uppercase hex, two
 * characters per byte. Any exception leaves bs null, so the function returns null.
 */
fun encryptToHex(data: String): String? {
    var bs: ByteArray? = null
    try {
        val keyBys = KeyDerivation.derive(ByteArray(0))
        val bytes = data.toByteArray()
        val algorithm = "AES"
        val value = SecretKeySpec(keyBys, algorithm)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, value, IvParameterSpec(getIv()))
        bs = cipher.doFinal(bytes)
    } catch (e: Exception) {
    }

    if (bs == null) {
        return null
    } else {
        val sb = StringBuffer(bs.size * 2)

        for (b in bs) {
            // toInt sign-extends negative bytes, so the mask is needed. For example, byte 0xFF
            // becomes -1, shr 4 gives -1, and 15 after the mask gives 'F'. The second append takes
            // the low nibble the same way.
            sb.append("0123456789ABCDEF"[b.toInt() shr 4 and 0xf])
            sb.append("0123456789ABCDEF"[b.toInt() and 0xf])
        }

        return sb.toString()
    }
}

fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
    // The application context is passed on instead of the caller's context. A null context passes
    // null through. The untyped cache result is cast to NetworkInfo?.
    val appContext = context?.applicationContext
    return TimedValueCache.get(
        2, 10L, TimeUnit.SECONDS, ValueProvider(21), ContextLoader(appContext, 1), false,
        10L, TimeUnit.SECONDS, null, false
    ) as NetworkInfo?
}

fun getCachedValue(context: Context?, callback: ResultCallback?): String? {
    // When the config is disabled, an empty string comes back without a cache call, and the
    // callback is never handed on.
    if (!ConfigCenter.getInstance().enabled) {
        return ""
    }

    val appContext = context?.applicationContext
    return TimedValueCache.get(
        1, 1L, TimeUnit.DAYS, ValueProvider(20), ContextLoader(appContext, 0), true,
        200L, TimeUnit.MILLISECONDS, callback, true
    ) as String?
}

fun getCachedValueWithTimeout(context: Context?, callback: ResultCallback?): String? {
    // Unlike getCachedValue, this has no ConfigCenter check. The callback goes both to
    // CallbackLoader and to the cache call itself.
    val appContext = context?.applicationContext
    return TimedValueCache.get(
        3, 1L, TimeUnit.DAYS, ValueProvider(22), CallbackLoader(appContext, callback), true,
        3L, TimeUnit.SECONDS, callback, false
    ) as String?
}

/**
 * Both the encrypt and decrypt paths call this, so it must return the same bytes on every call. On
 * an exception it returns a 16-byte array, the AES block size that a CBC IvParameterSpec requires.
 */
fun getIv(): ByteArray {
    try {
        val keyBys = KeyDerivation.derive(com.bumptech.glide.d.f("".toByteArray(charset("UTF-8"))))
        return keyBys
    } catch (e: Exception) {
        return ByteArray(16)
    }
}

fun Activity?.hideKeyboard() {
    // A null receiver does nothing. The window token comes from the decor view's root, so no
    // focused view is needed.
    if (this == null) {
        return
    }
    val view: View = this.window.decorView.rootView
    try {
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Reverses encryptToHex. Each pair of hex characters becomes one byte, so "3C" becomes 60, and an
 * odd trailing character is dropped by the integer division. Non-hex input, a wrong key or bad
 * padding throws, and that returns null. The plaintext is decoded as UTF-8.
 */
fun decryptFromHex(data: String): String? {
    return try {
        var keyBys = ByteArray(0)

        keyBys = KeyDerivation.derive(keyBys)
        val bs = ByteArray(data.length / 2) { data.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val value = SecretKeySpec(keyBys, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, value, IvParameterSpec(getIv()))
        val doFinal = cipher.doFinal(bs)
        String(doFinal)
    } catch (e: Exception) {
        null
    }
}

/**
 * Ensures that [index] specifies a valid *element* in a buffer of size [size].
 *
 * @throws IndexOutOfBoundsException if [index] is negative or is not less than `size`
 * @throws IllegalArgumentException if [size] is negative
 */
fun checkElementIndex(index: Int, size: Int) {
    // The valid range is 0 until size. A negative index is reported before size is checked. For
    // example, index 3 with size 3 gives "index (3) must be less than size (3)".
    if (index >= 0 && index < size) {
        return
    }
    val message = if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        String.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        String.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Ensures that [index] specifies a valid *position* in a buffer of size [size].
 *
 * A position index may range from zero to `size` inclusive.
 *
 * @param index a user-supplied index identifying a position in a buffer
 * @param size the size of the buffer
 * @throws IndexOutOfBoundsException if [index] is negative or is greater than `size`
 * @throws IllegalArgumentException if [size] is negative
 */
fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, an index equal to size passes, so index 3 is valid for size 3.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(formatBoundsMessage(index, size, "index"))
    }
}

/**
 * Ensures that [start] and [end] specify a valid range of positions in a buffer of size [size].
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
    // start equal to end is allowed, which means an empty range. The message names the first bad
    // bound. For example, start 5, end 2, size 4 reports the start index, and start 1, end 0, size
    // 4 reports that end is less than start.
    val bad = start < 0 || end < start || end > size
    if (bad) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                formatBoundsMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                formatBoundsMessage(end, size, "end index")
            } else {
                String.format("end index (%s) must not be less than start index (%s)", end, start)
            }
        )
    }
}

fun formatBoundsMessage(index: Int, size: Int, desc: String?): String {
    // A negative index is reported before a negative size. A negative size with a non-negative
    // index throws instead of returning a message.
    return when {
        index < 0 -> {
            String.format("%s (%s) must not be negative", desc, index)
        }
        size < 0 -> {
            throw IllegalArgumentException("negative size: $size")
        }
        else -> {
            String.format("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}

suspend fun collectFlow(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) {
    // A ThrowingCollector has already failed, so it is rethrown before any element is received.
    if (collector is ThrowingCollector) {
        throw collector.e
    }
    var cause: Throwable? = null
    try {
        // Elements are emitted in channel order until the channel closes. A throw from emit or
        // from the channel is recorded as cause and rethrown.
        for (e in channel) {
            collector.emit(e)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // When consume is set, the channel is cancelled after both normal and failed completion.
        // After normal completion the cause is null.
        if (consume) {
            val consumeCause = cause?.let {
                // A CancellationException is passed on as it is. Any other failure is wrapped with
                // the original as its cause, because cancel accepts only a CancellationException.
                it as? CancellationException
                    ?: java.util.concurrent.CancellationException("Channel was consumed, consumer had failed").apply {
                        initCause(it)
                    }
            }
            channel.cancel(consumeCause)
        }
    }
}

/**
 * Combines two contexts; copyable thread context elements are copied for the child when
 * [comparison] is set, or merged with the matching element of [context].
 */
fun CoroutineContext.mergeContexts(context: CoroutineContext, comparison: Boolean): CoroutineContext {
    // The fast path plain plus is taken when neither side holds a copyable thread context element.
    val hasCopyableLeft = fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    val hasCopyableRight = context.fold(false) { result, element ->
        result || element is CopyableThreadContextElement<*>
    }
    if (!hasCopyableLeft && !hasCopyableRight) {
        return plus(context)
    }

    var leftover = context
    // Non-copyable left elements are kept. A copyable left element with no match on the right is
    // copied when comparison is set and kept as is otherwise. A matched one is merged and then
    // removed from leftover, so the right-hand version is not added a second time.
    val combined = fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) return@fold result + element
        val newElement = leftover[element.key]
        if (newElement == null) {
            result + if (comparison) element.copyForChild() else element
        } else {
            leftover = leftover.minusKey(element.key)
            @Suppress("UNCHECKED_CAST")
            result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
        }
    }
    if (hasCopyableRight) {
        // Remaining right-hand copyable elements are always copied for the child, whatever
        // comparison is.
        leftover = leftover.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
        }
    }
    // leftover is added last, so right-hand elements replace left-hand ones with the same key.
    return combined.plus(leftover)
}

fun CoroutineContext.Element.getByKey(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    // Returns this element only when its key matches exactly.
    return if (this.key != key) null else this
}

fun View.hide() {
    // GONE also removes the view from layout, so it takes no space.
    visibility = View.GONE
}

/**
 * Passes [exception] to every platform exception handler, then to the current thread's
 * uncaught exception handler.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // A handler's failure is reported to the uncaught handler right away, and the loop goes on to
    // the next handler. A handler that rethrows the same exception has it reported unchanged. Any
    // other failure is wrapped, with the original added as suppressed.
    for (handler in platformExceptionHandlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val reported = if (exception === t) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    addSuppressed(exception)
                }
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
        }
    }
    try {
        // Adding the context as a suppressed exception puts it into the final report. A failure
        // here is ignored so that the report still happens.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

fun CoroutineContext.Element.minusByKey(key: CoroutineContext.Key<*>): CoroutineContext {
    // Removing this element's own key leaves an empty context. Any other key leaves the element
    // unchanged.
    return if (this.key == key) EmptyCoroutineContext else this
}

fun CoroutineScope.ensureDispatcher(context: CoroutineContext): CoroutineContext {
    // Copyable elements are copied for the child because comparison is true. Dispatchers.Default
    // is added only when no interceptor is present, and the identity check skips the plus when the
    // result is already exactly Default.
    val ctx: CoroutineContext = coroutineContext.mergeContexts(context, true)
    return if (ctx !== Dispatchers.Default && ctx[ContinuationInterceptor] == null)
        ctx.plus(Dispatchers.Default) else ctx
}

fun setThrottledClickListener(view: View, action: (View) -> Unit) {
    // The 200 ms interval goes to DebouncedClickListener, which replaces any listener set before.
    view.setOnClickListener(DebouncedClickListener(200L, action))
}

/**
 * Reads the next [JsonElement] from [self]; an empty document yields [JsonNull.INSTANCE].
 */
fun parseJsonElement(self: JsonReader): JsonElement {
    // isEmpty tells apart EOF before any token, which is an empty document and gives JsonNull,
    // from EOF inside a value, which is a syntax error.
    var isEmpty = true
    return try {
        self.peek()
        isEmpty = false
        TypeAdapters.JSON_ELEMENT.read(self)
    } catch (e: EOFException) {
        if (!isEmpty) throw JsonSyntaxException(e)
        JsonNull.INSTANCE
    } catch (e: MalformedJsonException) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

fun InputStream.readBytes(): ByteArray {
    // The initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(). read returns -1
    // at the end of the stream. The stream is left open.
    val buffer = ByteArrayOutputStream(Math.max(DEFAULT_BUFFER_SIZE, this.available()))
    val data = ByteArray(DEFAULT_BUFFER_SIZE)

    var nread = this.read(data)
    while (nread >= 0) {
        buffer.write(data, 0, nread)
        nread = this.read(data)
    }

    return buffer.toByteArray()
}

/**
 * Values outside the Int range are clamped, so 3e9 gives Int.MAX_VALUE. Math.round rounds halves
 * upward, so 2.5 gives 3 and -2.5 gives -2.
 */
fun Double.roundToIntClamped(): Int = when {
    isNaN() -> throw IllegalArgumentException("Cannot round NaN value.")
    this > Int.MAX_VALUE -> Int.MAX_VALUE
    this < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> Math.round(this).toInt()
}

fun saveQrCodeToGallery(context: FragmentActivity) {
    // The !! throws if the resource cannot be decoded. Each saved file gets a millisecond
    // timestamp in its name.
    val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.img_dialog_contact_qrcode)!!

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Android 10 及以上使用 MediaStore 保存
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // IS_PENDING set to 1 keeps the entry hidden from other apps until it is cleared after
            // writing.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // When insert returns null, nothing is written and no toast is shown.
        if (uri != null) {
            try {
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
                
                // 更新状态，标记为已完成
                contentValues.clear()
                // Only IS_PENDING is left in the values, so the update changes just that column.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
                
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            }
        }
    } else {
        // Android 9 及以下使用传统方法保存
        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val imageFile = File(picturesDir, "Image_${System.currentTimeMillis()}.jpg")
        
        try {
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
            // 文件写完后通知系统媒体扫描器
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(imageFile)
            // The broadcast asks the media scanner to index the new file so it appears in the
            // gallery.
            context.sendBroadcast(scanIntent)

            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
        }
    }
}

/** The names Java and Kotlin callers use, handed on to the helpers above. */
object ViewExt {
    /**
     * Every click alias in this object installs the same 200 ms debounced listener.
     */
    @JvmStatic fun setThrottledClickListener(view: View, action: (View) -> Unit) = app.util.setThrottledClickListener(view, action)
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = app.util.setThrottledClickListener(view, action)
    @JvmStatic fun setOnDebouncedClick(view: View, action: (View) -> Unit) = app.util.setThrottledClickListener(view, action)
    @JvmStatic fun setClickListener(view: View, action: (View) -> Unit) = app.util.setThrottledClickListener(view, action)
    @JvmStatic fun setSafeClick(view: View, callback: (View) -> Unit) = app.util.setThrottledClickListener(view, callback)
    /**
     * gone and hideView set GONE, while visible and showView set VISIBLE.
     */
    @JvmStatic fun gone(view: View) = view.hide()
    @JvmStatic fun hideView(view: View) = view.hide()
    @JvmStatic fun visible(view: View) = view.show()
    @JvmStatic fun showView(view: View) = view.show()
}
