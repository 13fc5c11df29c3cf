/*
 * The native library's error, with the one variant that its converter handles.
 */
package org.misabex

sealed class FlorestaFfiException(message: String) : Exception(message) {
    class StartException(val details: String) : FlorestaFfiException("details=$details")
}
