// Some helpers below work directly on kotlinx.coroutines internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.AppOpsManager
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import anim.Animator
import com.google.android.gms.common.GoogleSignatureVerifier
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.wrappers.Wrappers
import compat.ViewGroupHelper
import com.afollestad.materialdialogs.MaterialDialog as Receiver
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import org.koin.androidx.scope.ScopeObserver
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition

/**
 * Stateless helpers apart from two cached capability flags. Extension functions declared here must
 * be imported from AppUtils or called inside a with(AppUtils) scope.
 */
object AppUtils {

    /**
     * An executor-backed dispatcher hands out its own executor, so tasks go straight to it. Any
     * other dispatcher is wrapped in DispatcherExecutor.
     */
    fun CoroutineDispatcher.asExecutor(): Executor {
        return (this as? ExecutorCoroutineDispatcher)?.executor ?: DispatcherExecutor(this)
    }

    /**
     * A null closeable is a no-op. Only IOException is swallowed, so any other exception from
     * close still propagates.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                // Ignored.
            }
        }
    }

    // Copies the input to the output and returns the number of bytes copied.
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream, closeStreams: Boolean): Long {
        // Reads in chunks of at most 1024 bytes. For example, a 2500-byte stream takes reads of
        // 1024, 1024 and 452 before read returns -1, so the result is 2500.
        val buffer = ByteArray(1024)
        var total = 0L
        try {
            var read = input.read(buffer, 0, 1024)
            while (read != -1) {
                total += read.toLong()
                output.write(buffer, 0, read)
                read = input.read(buffer, 0, 1024)
            }
            return total
        } finally {
            // This runs whether the copy finished or threw, so with closeStreams both streams are
            // closed even after a failed read or write. IOExceptions from closing are swallowed,
            // so they cannot replace the copy's own exception.
            if (closeStreams) {
                closeQuietly(input)
                closeQuietly(output)
            }
        }
    }

    @Volatile
    private var sDrawableSupported = true
    fun Context.loadDrawable(targetContext: Context, @DrawableRes id: Int, themeWrapper: Resources.Theme?): Drawable? {
        try {
            if (sDrawableSupported) {
                // A given theme is applied by wrapping targetContext, so theme attributes in the
                // drawable resolve against that theme.
                val context = themeWrapper?.let { ContextThemeWrapper(targetContext, it) } ?: targetContext
                return AppCompatResources.getDrawable(context, id)
            }
        } catch (e: NoClassDefFoundError) {
            sDrawableSupported = false
        } catch (e: IllegalStateException) {

            // Attempting to load a resource of a different package
            if (packageName != targetContext.packageName) {
                // The exception is rethrown unless the receiver and targetContext belong to
                // different packages. In that case ContextCompat loads the drawable without the
                // extra theme.
                return ContextCompat.getDrawable(
                    targetContext,
                    id
                )
            } else throw e
        } catch (e: Resources.NotFoundException) {

            // Fall back to the framework loader below.
        }
        // Reached when AppCompat is unavailable or the resource was not found. It uses the given
        // theme, or targetContext's own theme when none was given.
        val theme = themeWrapper ?: targetContext.theme
        return ResourcesCompat.getDrawable(targetContext.resources, id, theme)
    }


    /**
     * Receivers that implement ScopeObserver supply their own Koin instance. All other receivers
     * use the globally started Koin context.
     */
    fun ComponentCallbacks.getKoin(): Koin =
        if ((this as Any) is ScopeObserver) (this as Any as ScopeObserver).getKoin()
        else GlobalContext.get().koin


    /**
     * True only when uid owns the Play services package according to AppOpsManager and the
     * installed package passes GoogleSignatureVerifier's public-signature check. A package that
     * cannot be found yields false, logged only if debug logging is enabled for the tag.
     */
    fun Context.isPlayServicesGenuine(uid: Int): Boolean {
        val PLAY_SERVICES_PACKAGE_NAME = "com.google.android.gms"

        // First make sure we are the expected package for the UID.
        if (!checkAppOpsPackage(uid, PLAY_SERVICES_PACKAGE_NAME)) {
            return false
        }
        val packageManager = packageManager
        val packageInfo: PackageInfo
        try {
            packageInfo = packageManager
                .getPackageInfo(PLAY_SERVICES_PACKAGE_NAME, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            if (Log.isLoggable("UidVerifier", Log.DEBUG)) {
                Log.d("UidVerifier", "Package manager can't find google play services package, defaulting to false")
            }
            return false
        }
        // Then check that the package is signed with a Google certificate.
        val signatureMatch = GoogleSignatureVerifier.getInstance(this)
            .isGooglePublicSignedPackage(packageInfo)
        return signatureMatch
    }


    /**
     * Reads the direction from the resource configuration, not from the view's own resolved layout
     * direction.
     */
    fun View.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL


    /**
     * Returns at the first running animator. Passing no animators gives false.
     */
    fun anyRunning(vararg animators: Animator): Boolean {
        for (anim in animators) {
            if (anim.isRunning) {
                return true
            }
        }
        return false
    }

    fun startAll(vararg animators: Animator) {
        for (anim in animators) {
            anim.start()
        }
    }

    fun stopAll(vararg animators: Animator) {
        for (anim in animators) {
            anim.stop()
        }
    }


    /**
     * A Button counts as visible only if it is VISIBLE and its text has a non-whitespace
     * character. Other views check only their own flag, not their ancestors'.
     */
    fun View.isVisible(): Boolean {
        return if (this is Button) {
            val visible = visibility == View.VISIBLE
            val notBlankText = text.trim().isNotBlank()
            visible && notBlankText
        } else {
            visibility == View.VISIBLE
        }
    }


    /**
     * Returns an Int color. A resolved color of 0, transparent included, is treated as unset and
     * replaced by fallback when one is given. For example, a missing attribute reads as 0, and a
     * fallback returning 0xFF000000L becomes -16777216. Without attrRes the result is fallback's
     * value, or 0.
     */
    fun Receiver.resolveColor(
        @AttrRes attrRes: Int? = null,
        fallback: (() -> Number)? = null
    ) = when {
        attrRes != null ->
            context.theme.obtainStyledAttributes(intArrayOf(attrRes)).let { ta ->
                try {
                    val color = ta.getColor(0, 0)
                    if (color == 0 && fallback != null) {
                        fallback().toInt()
                    } else {
                        color
                    }
                } finally {
                    // The TypedArray must be recycled after reading, and the finally block does so
                    // even if fallback throws.
                    ta.recycle()
                }
            }

        else -> fallback?.invoke()?.toInt() ?: 0
    }


    /**
     * Set false the first time the helper lacks the method on a version below 29. Later calls on
     * such versions then skip layout suppression entirely.
     */
    private var sLayoutSuppressionSupported = true
    fun ViewGroup.suppressLayout(b: Boolean) {
        // From API 29 on, the call is made without catching NoSuchMethodError.
        if (Build.VERSION.SDK_INT >= 29) {
            ViewGroupHelper.suppressLayout(this, b)
        } else if (sLayoutSuppressionSupported) {
            try {
                ViewGroupHelper.suppressLayout(this, b)
            } catch (e: NoSuchMethodError) {
                // Don't use ViewGroupHelper from now on
                sLayoutSuppressionSupported = false
            }
        }
    }


    /**
     * Bounds are widened to Long and checked there, so any accepted value fits back into Int. For
     * example, "8" with the default min of 1 returns 8, while "0" throws. The default is returned
     * without a range check.
     */
    fun getSystemIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
        return getSystemLongProperty(
            name,
            default.toLong(),
            min.toLong(),
            max.toLong()
        ).toInt()
    }


    /**
     * An unset property, or one blocked by a SecurityException, returns default. A set value must
     * parse as a base-10 Long within min..max inclusive, otherwise IllegalStateException is
     * thrown; for example, "12" with 1..10 and "abc" both throw.
     */
    fun getSystemLongProperty(name: String, default: Long, min: Long, max: Long): Long {
        val property = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }
        val result = property?.let {
            val value = it.toLongOrNull(10)
                ?: throw IllegalStateException("System property '$name' has unrecognized value '$it'")
            if (min <= value && value <= max) {
                value
            } else {
                throw IllegalStateException("System property '$name' should be in range $min..$max, but is '$value'")
            }
        } ?: return default

        return result
    }


    fun markAsViewModel(holder: BeanDefinition<*>) {
        // Stores the flag in the definition's properties map. Calling again simply overwrites it
        // with true.
        holder.properties["isViewModel"] = true
    }

    /**
     * A match means checkPackage returned without throwing. A SecurityException means uid does not
     * own the package and yields false. A missing app-ops service raises NullPointerException,
     * which is not caught here.
     */
    fun Context.checkAppOpsPackage(uid: Int, packageName: String): Boolean {
        val wrapper = Wrappers.packageManager(this)
        var result = false
        try {
            val appOps = getSystemService("appops") as AppOpsManager?
                ?: throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
            appOps.checkPackage(uid, packageName)
            result = true
        } catch (e: SecurityException) {
            // The package does not belong to the uid.
        }
        return result
    }

    /**
     * Pairs keys with values by index over the shorter array and returns the value at the first
     * key equal to the receiver; a null receiver matches a null key. With keys ["a","b"], values
     * ["1"] and receiver "b", only index 0 is checked, so the result is null. A matched null value
     * also returns null.
     */
    fun String?.lookupMapped(keys: Array<out String?>, values: Array<out String?>): String? {
        val number = kotlin.math.min(keys.size, values.size) - 1
        (0..number).forEach xloop@{
            val v = values[it]
            val k = keys[it]
            if (this == null && k == null || this != null && this == k) {
                return v
            }
        }
        return null
    }


    /**
     * Looks up a string resource named google_app_id in the package appId, or in the package named
     * by c_2.h0(this) when appId is null or empty. An identifier of 0 means no such resource and
     * yields null, as does a NotFoundException while reading it.
     */
    fun Context.getGoogleAppId(appId: String?): String? {
        Preconditions.checkNotNull(this)
        val resources = resources
        val identifier = resources.getIdentifier(
            "google_app_id", "string",
            if (TextUtils.isEmpty(appId)) com.google.android.material.datepicker.c_2.h0(this) else appId
        )
        return if (identifier != 0) {
            try {
                resources.getString(identifier)
            } catch (ignored: Resources.NotFoundException) {
                null
            }
        } else null
    }


    /**
     * Half-open range, so 3.until(6) is 3..5. A max of Int.MIN_VALUE gives an empty range, because
     * max - 1 would overflow.
     */
    fun Int.until(max: Int): IntRange =
        if (max <= Int.MIN_VALUE) IntRange.EMPTY else this..(max - 1)

    /**
     * For example, (1..10) withStep 3 yields 1, 4, 7, 10. A zero or negative step throws.
     */
    infix fun IntRange.withStep(step: Int): IntProgression =
        if (step > 0) IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
        else throw IllegalArgumentException("Step must be positive, was: $step.")


    /**
     * Checks reference equality first, then first's equals. Two nulls are equal, and a null first
     * with a non-null second is not.
     */
    fun areEqual(first: Any?, second: Any?): Boolean =
        first === second || (first != null && first.equals(second))


    /**
     * Runs block directly on the calling thread with this coroutine as its completion, turning a
     * synchronous throw into CompletedExceptionally. The raw result must pass through
     * makeCompletingOnce before unboxing. COROUTINE_SUSPENDED is returned when the block suspends
     * or completion waits for children; otherwise a failed state rethrows its cause.
     */
    internal fun <T, R> ScopeCoroutine<T>.invokeAndResume(
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
    }


    // Suspends and rethrows the exception from a dispatched resumption.
    suspend fun Exception.dispatchException(): Nothing {
        // Suspends the caller and posts the resumption to Dispatchers.Default. There,
        // intercepted() sends it through the caller's own interceptor, so the exception surfaces
        // at the suspension point after a dispatch rather than being thrown synchronously.
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            Dispatchers.Default.dispatch(continuation.context, Runnable {
                continuation.intercepted().resumeWithException(this@dispatchException)
            })
            COROUTINE_SUSPENDED
        }
    }


    /**
     * Acts only when this is a stack frame and the context carries UndispatchedMarker. It walks
     * caller frames, stopping at a DispatchedCoroutine or the end of the chain, and saves context
     * and oldValue into the first UndispatchedCoroutine found, which it returns.
     */
    internal fun Continuation<*>.updateUndispatched(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
        if (this !is CoroutineStackFrame) return null
        if (context[UndispatchedMarker] == null) return null
        // Walk up the caller frames until an undispatched coroutine is found
        var frame: CoroutineStackFrame = this
        var completion: UndispatchedCoroutine<*>? = null
        while (frame !is DispatchedCoroutine<*>) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                completion = frame
                break
            }
        }
        completion?.saveThreadContext(context, oldValue)
        return completion
    }


    /**
     * Fold reducer that becomes true once any element is a CopyableThreadContextElement.
     */
    private val hasCopyableElements = { result: Boolean, element: CoroutineContext.Element ->
        result || element is CopyableThreadContextElement<*>
    }

    /**
     * Fold reducer that adds each element, substituting copyForChild() for copyable ones.
     */
    private val copyElements = { result: CoroutineContext, element: CoroutineContext.Element ->
        if (element is CopyableThreadContextElement<*>) result + element.copyForChild() else result + element
    }

    /**
     * A copyable element of left whose key also appears in right is combined with mergeForChild,
     * and that key leaves right. Otherwise the element is copied if plusOnly, else kept as is. The
     * rest of right is copied only when right held copyable elements, then added last so it wins
     * on shared keys. For example, left {A, Job} and right {A2, Dispatcher} give {Job, merged A,
     * Dispatcher}.
     */
    fun mergeContexts(
        left: CoroutineContext,
        right: CoroutineContext,
        plusOnly: Boolean
    ): CoroutineContext {

        // Fast path: without copyable elements a plain sum is enough
        val leftCopyable = left.fold(false, hasCopyableElements)

        val rightCopyable = right.fold(false, hasCopyableElements)

        if (!leftCopyable && !rightCopyable) {
            return left + right
        }

        var leftoverContext = right
        val merged = left.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
            if (element !is CopyableThreadContextElement<*>) return@fold result + element
            val newElement = leftoverContext[element.key]
            if (newElement == null) {
                result + if (plusOnly) element.copyForChild() else element
            } else {
                leftoverContext = leftoverContext.minusKey(element.key)
                @Suppress("UNCHECKED_CAST")
                result + (element as CopyableThreadContextElement<Any?>).mergeForChild(newElement)
            }
        }

        if (rightCopyable) {
            leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, copyElements)
        }

        return merged + leftoverContext
    }

}
