/*
 * Converts between a Kotlin type and the type that crosses the native boundary, and reads and
 * writes the Kotlin type inside a shared ByteBuffer. The two default steps move a value through a
 * whole RustBuffer.
 */
package org.misabex

import java.nio.ByteBuffer

public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)

    /**
     * Allocates allocationSize bytes, writes the value and sets len to the bytes written.
     */
    fun lowerIntoRustBuffer(value: KotlinType): RustBuffer.ByValue {
        val rbuf = RustBuffer.alloc(allocationSize(value))
        val bbuf = rbuf.asByteBuffer()!!
        write(value, bbuf)
        rbuf.len = bbuf.position().toLong()
        return rbuf
    }

    /**
     * Reads the value and then frees rbuf, which the caller must not use again.
     */
    fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): KotlinType {
        try {
            return read(rbuf.asByteBuffer()!!)
        } finally {
            RustBuffer.free(rbuf)
        }
    }
}
