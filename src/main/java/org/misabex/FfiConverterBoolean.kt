/*
 * Encodes a Boolean as one byte, 0 for false and 1 for true.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterBoolean : FfiConverterRustBuffer<Boolean> {
    override fun read(buf: ByteBuffer) = buf.get().toInt() != 0

    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(if (value) 1 else 0)
    }
}
