/*
 * Encodes a ULong as 8 big-endian bytes.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterULong : FfiConverterRustBuffer<ULong> {
    override fun read(buf: ByteBuffer) = buf.getLong().toULong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        // toLong keeps all 64 bits, so values above Long.MAX_VALUE go out as negative Longs and
        // toULong restores them.
        buf.putLong(value.toLong())
    }
}
