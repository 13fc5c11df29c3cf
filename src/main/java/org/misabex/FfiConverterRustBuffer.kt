/*
 * A converter whose values cross the native boundary inside a RustBuffer, so that implementing
 * read, allocationSize and write is enough to lift and lower them.
 */
package org.misabex

public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}
