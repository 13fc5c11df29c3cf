/*
 * Converts Kotlin strings to and from UTF-8 bytes in two forms: a whole RustBuffer whose len field
 * carries the byte count (lift and lower), or a 4-byte length prefix followed by the bytes inside
 * a shared ByteBuffer (read and write). Both lower and write encode through toUtf8. allocationSize
 * gives an upper bound for write, not the exact size.
 */
package org.misabex

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

object FfiConverterString : FfiConverter<String, RustBuffer.ByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBuffer.ByValue): String {
        // The finally frees value even if copying or decoding throws, so after lift the caller
        // must neither use nor free that buffer again.
        try {
            val byteArr = ByteArray(value.len.toInt())
            value.asByteBuffer()!!.get(byteArr)
            return byteArr.toString(Charsets.UTF_8)
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // The prefix counts encoded bytes, not characters; for example, "é" is stored as prefix 2
        // and then two bytes.
        val len = buf.getInt()
        val byteArr = ByteArray(len)
        buf.get(byteArr)
        return byteArr.toString(Charsets.UTF_8)
    }

    fun toUtf8(value: String): ByteBuffer {
        // Make sure we don't have invalid UTF-16, check for lone surrogates.
        return Charsets.UTF_8.newEncoder().run {
            onMalformedInput(CodingErrorAction.REPORT)
            encode(CharBuffer.wrap(value))
        }
    }

    override fun lower(value: String): RustBuffer.ByValue {
        val byteBuf = toUtf8(value)
        // limit() is the exact UTF-8 length, so the RustBuffer holds only the string bytes and no
        // length prefix.
        val rbuf = RustBuffer.alloc(byteBuf.limit().toULong())
        rbuf.asByteBuffer()!!.put(byteBuf)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once it's UTF-8
    // encoded.  Allocate 3 bytes per UTF-16 code unit which will always be
    // enough.
    override fun allocationSize(value: String): ULong {
        val sizeForLength = 4UL
        // A surrogate pair is two UTF-16 units that encode to 4 bytes, so its 6-byte reservation
        // still covers it. For example, "héllo" (5 units) reserves 4 + 15 = 19 bytes, but write
        // uses only 4 + 6 = 10.
        val sizeForString = value.length.toULong() * 3UL
        return sizeForLength + sizeForString
    }

    override fun write(value: String, buf: ByteBuffer) {
        val byteBuf = toUtf8(value)
        // The prefix is the real byte count, so read consumes exactly these bytes and ignores the
        // slack from allocationSize.
        buf.putInt(byteBuf.limit())
        buf.put(byteBuf)
    }
}
