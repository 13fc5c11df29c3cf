/*
 * Encodes a list of strings as a 4-byte count, then each string with its length prefix as
 * FfiConverterString.write puts it.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterSequenceString : FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> =
        List(buf.getInt()) { FfiConverterString.read(buf) }

    override fun allocationSize(value: List<String>) =
        4UL + value.sumOf { FfiConverterString.allocationSize(it) }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}
