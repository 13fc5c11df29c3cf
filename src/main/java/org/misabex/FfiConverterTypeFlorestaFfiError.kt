/*
 * Converts FlorestaFfiException to and from a buffer as a 4-byte variant tag followed by that
 * variant's fields. The only variant handled is StartException, with tag 1 and its details string,
 * and read throws on any other tag.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterTypeFlorestaFfiError : FfiConverterRustBuffer<FlorestaFfiException> {
    override fun read(buf: ByteBuffer): FlorestaFfiException {
        return when (buf.getInt()) {
            1 -> FlorestaFfiException.StartException(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid error enum value, something is very wrong!!")
        }
    }

    /**
     * For example, details "boom" reserves 4 for the tag plus 4 + 12 for the string, which is 20
     * bytes.
     */
    override fun allocationSize(value: FlorestaFfiException): ULong {
        return when(value) {
            is FlorestaFfiException.StartException -> (
                // Add the size for the Int that specifies the variant plus the size needed for all fields
                4UL
                + FfiConverterString.allocationSize(value.details)
            )
        }
    }

    override fun write(value: FlorestaFfiException, buf: ByteBuffer) {
        when(value) {
            is FlorestaFfiException.StartException -> {
                // This tag must match the 1 case in read, or lifting the error would hit the
                // throwing branch.
                buf.putInt(1)
                FfiConverterString.write(value.details, buf)
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
