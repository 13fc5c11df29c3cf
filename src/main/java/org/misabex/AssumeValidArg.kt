/*
 * Sealed set of three cases, one holding a block hash and two singletons, so a when over them can
 * be exhaustive.
 */
package org.misabex

sealed class AssumeValidArg {
    data class UserInput(val blockHash: String): AssumeValidArg() {
        companion object {
        }
    }
    object Disabled: AssumeValidArg()
    object Hardcoded: AssumeValidArg()
    companion object {
    }
}
