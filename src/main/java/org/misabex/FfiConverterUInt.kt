/*
 * Encodes a UInt as 4 big-endian bytes.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterUInt : FfiConverterRustBuffer<UInt> {
    override fun read(buf: ByteBuffer) = buf.getInt().toUInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        // toInt keeps the bit pattern, so 4294967295u is written as -1 and read back through
        // toUInt as 4294967295u.
        buf.putInt(value.toInt())
    }
}
