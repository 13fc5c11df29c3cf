/*
 * Tests strings lowered into and lifted from a RustBuffer, and written and read with their
 * length prefix.
 */
package org.misabex

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class FfiConverterStringTest {
    @Test
    fun lowersAndLiftsNonAsciiThroughRustBuffer() {
        // Mixes 2-byte é and ö, a 3-byte € and a surrogate pair that encodes to 4 bytes, so the
        // UTF-8 byte count differs from the String's length.
        val value = "héllo wörld € \uD83D\uDE00"
        val rbuf = FfiConverterString.lower(value)
        // The test expects len to equal the UTF-8 byte count, so lowering puts the bare bytes in
        // the buffer with no length prefix.
        assertEquals(value.toByteArray(Charsets.UTF_8).size.toLong(), rbuf.len)
        assertEquals(value, FfiConverterString.lift(rbuf))
    }

    @Test
    fun writesByteCountPrefixAndReadsItBack() {
        val buf = ByteBuffer.allocate(FfiConverterString.allocationSize("é").toInt())
        FfiConverterString.write("é", buf)
        // Expected bytes are a 4-byte big-endian count of 2, the bytes rather than the one char,
        // and then é as C3 A9.
        assertContentEquals(byteArrayOf(0, 0, 0, 2, 0xC3.toByte(), 0xA9.toByte()), buf.array().copyOf(buf.position()))
        // flip sets the limit to the written position and rewinds to 0, so read starts at the
        // prefix.
        buf.flip()
        assertEquals("é", FfiConverterString.read(buf))
    }

    @Test
    fun refusesLoneSurrogate() {
        // A lone high surrogate has no UTF-8 form, and the test expects lowering to throw rather
        // than substitute a character.
        assertFailsWith<CharacterCodingException> { FfiConverterString.lower("a\uD800b") }
    }
}
