/*
 * Encodes an Int as 4 big-endian bytes.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterInt : FfiConverterRustBuffer<Int> {
    /**
     * Reads the next 4 bytes and advances the position, so reads must follow the order in which
     * values were written.
     */
    override fun read(buf: ByteBuffer) = buf.getInt()

    override fun allocationSize(value: Int) = 4UL

    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}
