/*
 * Encodes AssumeValidArg as a 4-byte tag, where 1 is Disabled, 2 is Hardcoded and 3 is UserInput.
 * Only UserInput is followed by its block hash string. read and write must agree on these numbers.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterTypeAssumeValidArg : FfiConverterRustBuffer<AssumeValidArg> {
    override fun read(buf: ByteBuffer): AssumeValidArg =
        when (buf.getInt()) {
            1 -> AssumeValidArg.Disabled
            2 -> AssumeValidArg.Hardcoded
            3 ->
                AssumeValidArg.UserInput(
                    FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }

    override fun allocationSize(value: AssumeValidArg) =
        when (value) {
            is AssumeValidArg.Disabled -> 4UL
            is AssumeValidArg.Hardcoded -> 4UL
            is AssumeValidArg.UserInput ->
                4UL + FfiConverterString.allocationSize(value.blockHash)
        }

    override fun write(
        value: AssumeValidArg,
        buf: ByteBuffer,
    ) {
        when (value) {
            is AssumeValidArg.Disabled -> buf.putInt(1)
            is AssumeValidArg.Hardcoded -> buf.putInt(2)
            is AssumeValidArg.UserInput -> {
                // The tag goes first so that read can choose the variant before it reads the hash.
                buf.putInt(3)
                FfiConverterString.write(value.blockHash, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
