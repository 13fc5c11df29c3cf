/*
 * Serializes an AssumeUtreexoValue record into a shared ByteBuffer as its four fields in a fixed
 * order: block hash string, height, list of root strings, then leaf count. No markers separate the
 * fields, so read, write and allocationSize must keep the same order.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterTypeAssumeUtreexoValue: FfiConverterRustBuffer<AssumeUtreexoValue> {
    override fun read(buf: ByteBuffer): AssumeUtreexoValue {
        return AssumeUtreexoValue(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    /**
     * Strings and string lists contribute upper bounds here, so the total can exceed the bytes
     * that write actually uses.
     */
    override fun allocationSize(value: AssumeUtreexoValue) = (
            FfiConverterString.allocationSize(value.blockHash) +
            FfiConverterUInt.allocationSize(value.height) +
            FfiConverterSequenceString.allocationSize(value.roots) +
            FfiConverterULong.allocationSize(value.leaves)
    )

    override fun write(value: AssumeUtreexoValue, buf: ByteBuffer) {
        FfiConverterString.write(value.blockHash, buf)
        FfiConverterUInt.write(value.height, buf)
        FfiConverterSequenceString.write(value.roots, buf)
        FfiConverterULong.write(value.leaves, buf)
    }
}
