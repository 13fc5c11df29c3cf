/*
 * Encodes a nullable value as one byte, 0 for null or 1, followed by the value as the inner
 * converter writes it. The FfiConverterOptional objects name one inner converter each.
 */
package org.misabex

import java.nio.ByteBuffer

public open class FfiConverterOptional<T : Any>(
    private val inner: FfiConverter<T, *>,
) : FfiConverterRustBuffer<T?> {
    override fun read(buf: ByteBuffer): T? =
        if (buf.get().toInt() == 0) null else inner.read(buf)

    override fun allocationSize(value: T?) =
        1UL + (value?.let { inner.allocationSize(it) } ?: 0UL)

    override fun write(value: T?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            inner.write(value, buf)
        }
    }
}
