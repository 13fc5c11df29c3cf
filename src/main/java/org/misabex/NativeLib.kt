/*
 * The calls into the native library, which JNA loads by its name, misabex, from jna.library.path
 * or the system's library path.
 */
package org.misabex

import com.sun.jna.Library
import com.sun.jna.Native

internal interface NativeLib : Library {
    fun ffi_misabex_rustbuffer_alloc(size: Long): RustBuffer.ByValue

    fun ffi_misabex_rustbuffer_free(buf: RustBuffer.ByValue)

    companion object {
        val INSTANCE: NativeLib by lazy { Native.load("misabex", NativeLib::class.java) }
    }
}
