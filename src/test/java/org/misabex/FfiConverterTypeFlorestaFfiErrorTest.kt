/*
 * Tests the library's error lifted from a buffer that holds its tag and details.
 */
package org.misabex

import java.nio.ByteBuffer
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class FfiConverterTypeFlorestaFfiErrorTest {
    @Test
    fun liftsStartExceptionFromBuffer() {
        // Tag 1 selects StartException, followed by details as a 4-byte count of 4 and the bytes
        // of "boom".
        val bytes = byteArrayOf(0, 0, 0, 1, 0, 0, 0, 4) + "boom".toByteArray()
        // Allocated natively because lift frees the buffer through the native library.
        val rbuf = RustBuffer.alloc(bytes.size.toULong())
        rbuf.asByteBuffer()!!.put(bytes)
        val error = FfiConverterTypeFlorestaFfiError.lift(rbuf)
        assertIs<FlorestaFfiException.StartException>(error)
        assertEquals("boom", error.details)
    }

    @Test
    fun refusesUnknownErrorTag() {
        // The test expects read to throw on tag 2, so tag 1 is the only tag the converter accepts.
        assertFailsWith<RuntimeException> { FfiConverterTypeFlorestaFfiError.read(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 2))) }
    }
}
