/*
 * A buffer of bytes owned by the native library: capacity, len and a pointer to the data, laid out
 * as the native struct. alloc and free call the native library.
 */
package org.misabex

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    /**
     * A big-endian view of the len bytes, or null when there is no data.
     */
    fun asByteBuffer(): ByteBuffer? =
        data?.getByteBuffer(0, len)?.order(ByteOrder.BIG_ENDIAN)

    companion object {
        fun alloc(size: ULong): ByValue = NativeLib.INSTANCE.ffi_misabex_rustbuffer_alloc(size.toLong())

        fun free(buf: ByValue) = NativeLib.INSTANCE.ffi_misabex_rustbuffer_free(buf)
    }
}
