/*
 * Mutable data record grouping a block hash, height, root strings and leaf count.
 */
package org.misabex

data class AssumeUtreexoValue (
    var blockHash: String,
    var height: UInt,
    var roots: List<String>,
    var leaves: ULong
) {
    companion object {
    }
}
