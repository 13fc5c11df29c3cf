/*
 * Example: builds a Config from the command line, lowers it into a RustBuffer, lifts it back and
 * prints the Config that came back.
 * Arguments: DATADIR NETWORK ASSUME_VALID [CONNECT...], where NETWORK is bitcoin, testnet, signet
 * or regtest, and ASSUME_VALID is disabled, hardcoded or a block hash (UserInput).
 */
package org.misabex

fun main(args: Array<String>) {
    require(args.size >= 3) { "usage: DATADIR NETWORK ASSUME_VALID [CONNECT...]" }
    val assumeValid = when (args[2].lowercase()) {
        "disabled" -> AssumeValidArg.Disabled
        "hardcoded" -> AssumeValidArg.Hardcoded
        else -> AssumeValidArg.UserInput(args[2])
    }
    val config = Config(
        datadir = args[0],
        network = Network.valueOf(args[1].uppercase()),
        assumeValid = assumeValid,
        connect = args.drop(3),
    )
    println(FfiConverterTypeConfig.lift(FfiConverterTypeConfig.lower(config)))
}
