/*
 * The Bitcoin networks a node runs on. FfiConverterTypeNetwork numbers them from 1 in this order.
 */
package org.misabex

enum class Network {
    BITCOIN,
    TESTNET,
    SIGNET,
    REGTEST
}
