/*
 * Gathers small app-wide helpers: lazy creation of the shared account repository over one store,
 * string, color and date parsing, toast and text-view shortcuts, a content-provider lookup and
 * coroutine and function-type plumbing. The helpers are independent top-level functions, and the
 * AppUtils object at the end forwards a few of them under static names. The file-level Suppress
 * lets the code reach Result's internal Failure class and the coroutine internals it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import account.AccountRepository
import kotlin.coroutines.Continuation
import kotlin.Result.Failure
import kotlinx.coroutines.internal.resumeCancellableWith
import org.koin.ext.getFullName
import app.store.StoreHolder
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.FunctionBase

/**
 * With a null context this returns null and creates nothing. Otherwise the store is built at most
 * once under the StoreHolder class lock and handed to the repository before it is constructed.
 */
fun getInstance(context: Context?, apiKey: String?): AccountRepository? {
    if (context == null) {
        return null
    }
    if (AccountRepository.instance == null) {
        val store = synchronized(StoreHolder::class.java) {
            if (StoreHolder.instance == null) {
                StoreHolder.instance = StoreHolder(
                    context,
                    apiKey
                )
            }
            StoreHolder.instance
        }
        AccountRepository.store = store
        AccountRepository.instance = AccountRepository()
    }
    return AccountRepository.instance
}

fun parseValue(str: String): String? {
    // Trailing empty parts are discarded, so "key=" yields no value
    val parts = str.split("=").dropLastWhile { it.isEmpty() }

    var value: String? = null
    // Only the part after the first "=" is kept, so "a=b=c" gives "b" and "k=\"v\"" gives v with
    // its quotes removed.
    if (parts.size > 1) {
        value = parts[1]
        if (value.contains("\"")) {
            value = value.replace("\"", "")
        }
    }
    return value
}

// Throws a ClassCastException unless obj is null or a function taking the given number of arguments
fun checkFunctionArity(arity: Int, obj: Any?) {
    if (obj != null && !hasFunctionArity(arity, obj)) {
        throwClassCast(obj, "kotlin.jvm.functions.Function$arity")
    }
}

/**
 * Gives the class name from getFullName, then "@" and the decimal hash code.
 */
fun Any.toDebugString(): String {
    return this::class.getFullName() + "@" + hashCode()
}

/**
 * Styles follow java.text.DateFormat numbering, 0 full to 3 short. For example (2, 3) gives "MMM
 * d, yyyy h:mm a". Styles 0 and 1 share a time pattern that ends in the zone.
 */
fun getUsDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val datePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    val timePattern = when (timeStyle) {
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    return SimpleDateFormat("$datePattern $timePattern", Locale.US)
}

fun hasFunctionArity(arity: Int, obj: Any?): Boolean {
    // FunctionBase reports its own arity. Other functions are matched against Function0 to
    // Function4, and anything else counts as -1, which matches no arity of 0 or more.
    return obj is Function<*> && (when (obj) {
        is FunctionBase<*> -> obj.arity
        is Function0<*> -> 0
        is Function1<*, *> -> 1
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        else -> -1
    }) == arity
}

fun setTextIfNotEmpty(textView: TextView, text: String?) {
    if (!text.isNullOrEmpty()) {
        textView.text = text
    }
}

/**
 * A boxed Failure becomes a failed Result carrying its exception, and any other value, null
 * included, becomes a success.
 */
fun Any?.unwrapValue(): Result<Any?> {
    val failure: Failure? = this as? Failure
    return if (failure != null) Result.failure(failure.exception) else Result.success(this)
}

fun Fragment.showToast(text: String?) {
    // requireActivity throws if the fragment is not attached to an activity.
    requireActivity().showToast(text)
}

fun FragmentActivity.showToast(text: String?) {
    if (!text.isNullOrEmpty()) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}

fun parseColor(colorStr: String?): Int? {

    // A missing "#" is added, so "ff0000" is parsed as "#ff0000". Text Color rejects, such as
    // "zz", is logged and gives null.
    if (colorStr == null || colorStr.isEmpty()) return null

    var color: String? = colorStr
    if (!colorStr.startsWith("#")) color = "#$colorStr"
    var colorInt = 0
    try {
        colorInt = Color.parseColor(color)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return colorInt
}

/**
 * Folds each element of context onto first with plus, so an element with the same key, such as a
 * dispatcher, replaces the one in first. An empty context returns first unchanged.
 */
fun combineContexts(first: CoroutineContext, context: CoroutineContext): CoroutineContext {
    if (context === EmptyCoroutineContext) {
        return first
    }

    return context.fold(first) { old, element ->
        val combined = old.plus(element)
        return@fold combined
    }
}

/**
 * Range is suppressed because getColumnIndex can return -1 when the DATA column is absent.
 */
@SuppressLint("Range")
fun getDataColumn(context: Context, uri: Uri, selection: String?): String {
    var cursor: Cursor? = null
    var result = ""

    // A null cursor or one with no rows leaves the result as the empty string, and use closes the
    // cursor after reading the first row.
    cursor = context.contentResolver.query(uri, null, selection, null, null)
    cursor?.use {
        if (cursor.moveToFirst()) {
            result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
        }
    }
    return result
}

/**
 * The comparison is case-sensitive, so "get" is treated as having a body.
 */
fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

// Starts the block on the receiver through the completion's dispatcher; a failure is reported to the completion and rethrown
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun <T> startCancellable(
    block: suspend Continuation<T>.() -> T,
    receiver: Continuation<T>,
    completion: Continuation<T>
) {
    try {
        // The coroutine runs block with receiver as its receiver. It is wrapped in the
        // completion's interceptor and started by resuming it with Unit.
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
        return
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun throwClassCast(obj: Any?, typeName: String): Nothing {
    // A null obj is named "null", giving for example "null cannot be cast to
    // kotlin.jvm.functions.Function2".
    val message = (obj?.javaClass?.name ?: "null") + " cannot be cast to " + typeName
    val exception = ClassCastException(message)
    // Drop this file's own frames so the trace starts at the caller
    val ownClassName = object {}.javaClass.enclosingClass.name
    exception.stackTrace = exception.stackTrace.dropWhile { it.className == ownClassName }.toTypedArray()
    throw exception
}

/** The names Java and Kotlin callers use, handed on to the helpers above. */
object AppUtils {
    /**
     * JvmStatic lets Java call these as AppUtils.showToast and so on, without INSTANCE.
     */
    @JvmStatic fun showToast(activity: FragmentActivity, text: String?) = activity.showToast(text)
    @JvmStatic fun showToastFromFragment(fragment: Fragment, text: String?) = fragment.showToast(text)
    /**
     * The package name is spelled out because the unqualified name would resolve to this member
     * and call itself.
     */
    @JvmStatic fun getDataColumn(context: Context, uri: Uri, selection: String?) = app.util.getDataColumn(context, uri, selection)
    @JvmStatic fun parseColor(colorStr: String?) = app.util.parseColor(colorStr)
    @JvmStatic fun setTextIfNotEmpty(textView: TextView, text: String?) = app.util.setTextIfNotEmpty(textView, text)
}
