/*
 * Unit tests for the AppUtils helpers: copying streams, reading a bounded integer system property,
 * looking up a key across two parallel arrays, and merging coroutine contexts. Input and Output
 * are in-memory streams whose close only sets a flag, so the tests can check who closed them and
 * still read what was written. Input can also throw once a set number of bytes has been read. Tag
 * is a copyable coroutine context element that marks the copies it makes, which shows which
 * elements mergeContexts copied.
 */
package app.util

import app.util.AppUtils.lookupMapped
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class AppUtilsTest {
    /**
     * pos is ByteArrayInputStream's count of bytes already read, so with failAfter 1024 the first
     * array read starting at or after byte 1024 throws; the default Int.MAX_VALUE never triggers.
     * Only the array form of read is overridden.
     */
    private class Input(bytes: ByteArray, private val failAfter: Int = Int.MAX_VALUE) : ByteArrayInputStream(bytes) {
        var closed = false
        override fun read(b: ByteArray, off: Int, len: Int): Int =
            if (pos >= failAfter) throw IOException("broken") else super.read(b, off, len)
        override fun close() { closed = true }
    }

    private class Output : ByteArrayOutputStream() {
        var closed = false
        override fun close() { closed = true }
    }

    @Test
    fun copyStreamCopiesEverythingAndClosesOnlyWhenAsked() {
        // Values wrap past 127, so the 3000 bytes cover every byte value, and the returned Long
        // must count all of them.
        val bytes = ByteArray(3000) { it.toByte() }
        val keptIn = Input(bytes)
        val keptOut = Output()
        assertEquals(3000L, AppUtils.copyStream(keptIn, keptOut, false))
        assertArrayEquals(bytes, keptOut.toByteArray())
        assertFalse(keptIn.closed || keptOut.closed)

        val closedIn = Input(bytes)
        val closedOut = Output()
        AppUtils.copyStream(closedIn, closedOut, true)
        assertTrue(closedIn.closed && closedOut.closed)
    }

    @Test
    fun copyStreamClosesOnFailureOnlyWhenAsked() {
        for (close in listOf(true, false)) {
            val input = Input(ByteArray(3000), failAfter = 1024)
            val output = Output()
            try {
                AppUtils.copyStream(input, output, close)
                fail("the read error was swallowed")
            } catch (e: IOException) {
                assertEquals("broken", e.message)
            }
            // Exactly 1024 bytes reach the output, so the copy's reads end on the 1024 boundary
            // and that data is written before the next read throws.
            assertEquals(1024, output.size())
            // Closing follows the flag on the failure path too: both streams are closed when close
            // is true, and neither when it is false.
            assertEquals(close, input.closed)
            assertEquals(close, output.closed)
        }
    }

    @Test
    fun getSystemIntPropertyChecksOnlyASetValue() {
        val name = "app.util.test.workers"
        // System properties are JVM-wide, so the property is cleared before the test and again in
        // the finally.
        System.clearProperty(name)
        // With the property unset, the default comes back without any check.
        assertEquals(0, AppUtils.getSystemIntProperty(name, 0))
        try {
            System.setProperty(name, "7")
            assertEquals(7, AppUtils.getSystemIntProperty(name, 1, max = 7))
            // '8' is above max 7 and '0' is refused as well, as are 'seven' and '7.0', which are
            // not plain integers; each error message quotes the rejected value.
            for (bad in listOf("8", "0", "seven", "7.0")) {
                System.setProperty(name, bad)
                try {
                    AppUtils.getSystemIntProperty(name, 1, max = 7)
                    fail("'$bad' was accepted")
                } catch (e: IllegalStateException) {
                    assertTrue(e.message!!.contains("'$bad'"))
                }
            }
        } finally {
            System.clearProperty(name)
        }
    }

    @Test
    fun lookupMappedComparesOnlyIndicesBothArraysHave() {
        val keys = arrayOf("a", null, "a", "b")
        val values = arrayOf("x", "n", "y")
        // Trace with keys [a, null, a, b] and values [x, n, y]: 'a' matches index 0 first, giving
        // x rather than y; null matches the null key at index 1, giving n; 'b' sits at index 3,
        // past the end of values, giving null; 'c' matches nothing.
        assertEquals("x", "a".lookupMapped(keys, values))
        assertEquals("n", null.lookupMapped(keys, values))
        assertNull("b".lookupMapped(keys, values))
        assertNull("c".lookupMapped(keys, values))
    }

    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    private class Tag(val label: String, val copied: Boolean = false) : CopyableThreadContextElement<Unit> {
        companion object Key : CoroutineContext.Key<Tag>

        override val key: CoroutineContext.Key<*> get() = Key
        override fun updateThreadContext(context: CoroutineContext) {}
        override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
        /**
         * A copy made for a child is marked copied, so a test can tell a copy from the element it
         * passed in.
         */
        override fun copyForChild() = Tag(label, true)
        /**
         * Merging returns the overwriting element unchanged, so its copied flag stays false.
         */
        override fun mergeForChild(overwritingElement: CoroutineContext.Element): CoroutineContext = overwritingElement
    }

    @Test
    fun mergeContextsCopiesCopyableElementsForAChild() {
        val left = Tag("left")
        // With the flag true, the left element reaches the result as a copy; with false, the same
        // object is kept.
        assertTrue(AppUtils.mergeContexts(left, EmptyCoroutineContext, true)[Tag]!!.copied)
        assertSame(left, AppUtils.mergeContexts(left, EmptyCoroutineContext, false)[Tag])
        val rightOnly = AppUtils.mergeContexts(CoroutineName("left"), Tag("right"), false)
        // The right side's copyable element is copied even with the flag false, while the left
        // CoroutineName is kept.
        assertTrue(rightOnly[Tag]!!.copied)
        assertEquals("left", rightOnly[CoroutineName]!!.name)
    }

    @Test
    fun mergeContextsLetsTheRightSideWinOnASharedKey() {
        val merged = AppUtils.mergeContexts(Tag("left") + CoroutineName("left"), Tag("right") + CoroutineName("right"), true)
        assertEquals("right", merged[Tag]!!.label)
        // The right Tag wins and reaches the result as is, not as a copy.
        assertFalse(merged[Tag]!!.copied)
        assertEquals("right", merged[CoroutineName]!!.name)
        assertEquals("right", AppUtils.mergeContexts(CoroutineName("left"), CoroutineName("right"), true)[CoroutineName]!!.name)
    }
}
