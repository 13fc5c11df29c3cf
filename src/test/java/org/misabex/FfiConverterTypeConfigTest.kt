/*
 * Tests AssumeValidArg, AssumeUtreexoValue and Config lowered into and lifted from a RustBuffer,
 * and the byte layouts and tags that they rest on.
 */
package org.misabex

import java.nio.ByteBuffer
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class FfiConverterTypeConfigTest {
    /**
     * 1UL shl 40 is 1099511627776, beyond 32 bits, so the round trip fails if the upper bytes of
     * that value are lost.
     */
    private val utreexo = AssumeUtreexoValue("00ab", 840_000u, listOf("r1", "r2"), 1UL shl 40)

    /**
     * Sizes a heap buffer by allocationSize, so no native call is made and an undersized estimate
     * makes write throw BufferOverflowException; copyOf(position) trims the result to the bytes
     * actually written.
     */
    private fun <T> written(converter: FfiConverter<T, *>, value: T): ByteArray {
        val buf = ByteBuffer.allocate(converter.allocationSize(value).toInt())
        converter.write(value, buf)
        return buf.array().copyOf(buf.position())
    }

    @Test
    fun liftsEachAssumeValidArgVariantItLowered() {
        // Takes each value through a natively allocated RustBuffer and back, where lift also frees
        // that buffer.
        for (value in listOf(AssumeValidArg.Disabled, AssumeValidArg.Hardcoded, AssumeValidArg.UserInput("00ff"))) {
            assertEquals(value, FfiConverterTypeAssumeValidArg.lift(FfiConverterTypeAssumeValidArg.lower(value)))
        }
    }

    @Test
    fun writesUserInputAsTagThenByteCountThenUtf8() {
        // The layout is tag 3 for UserInput as a 4-byte int, then the byte count 2, then the UTF-8
        // bytes of "ab".
        assertContentEquals(
            byteArrayOf(0, 0, 0, 3, 0, 0, 0, 2, 'a'.code.toByte(), 'b'.code.toByte()),
            written(FfiConverterTypeAssumeValidArg, AssumeValidArg.UserInput("ab")),
        )
    }

    @Test
    fun refusesUnknownAssumeValidTag() {
        // A buffer holding only the 4-byte tag is enough, because the test expects read to throw
        // on tag 4 before any payload.
        assertFailsWith<RuntimeException> { FfiConverterTypeAssumeValidArg.read(ByteBuffer.wrap(byteArrayOf(0, 0, 0, 4))) }
    }

    @Test
    fun liftsAssumeUtreexoValueItLowered() {
        assertEquals(utreexo, FfiConverterTypeAssumeUtreexoValue.lift(FfiConverterTypeAssumeUtreexoValue.lower(utreexo)))
    }

    @Test
    fun writesNullAndPresentOptionals() {
        // Null is the single presence byte 0. A present "x" is byte 1, a 4-byte count of 1 and
        // 'x'. A present 7 is byte 1 and then 7 as 4 big-endian bytes.
        assertContentEquals(byteArrayOf(0), written(FfiConverterOptionalString, null))
        assertContentEquals(byteArrayOf(1, 0, 0, 0, 1, 'x'.code.toByte()), written(FfiConverterOptionalString, "x"))
        assertContentEquals(byteArrayOf(1, 0, 0, 0, 7), written(FfiConverterOptionalInt, 7))
    }

    @Test
    fun liftsConfigWithEveryFieldSet() {
        // Gives every field a value, with lists of several entries, a negative filtersStartHeight
        // and a 2-byte character in datadir, so each field's encoding is exercised in one round
        // trip.
        val config = Config(
            datadir = "/data/é",
            network = Network.SIGNET,
            disableDnsSeeds = true,
            assumeValid = AssumeValidArg.UserInput("00ee"),
            walletXpub = listOf("xpub1", "xpub2"),
            walletDescriptor = listOf("wpkh(x)"),
            configFile = "/etc/node.toml",
            proxy = "localhost:9050",
            cfilters = true,
            filtersStartHeight = -1,
            zmqAddress = "tcp://localhost:28332",
            connect = listOf("localhost:38333", "localhost:38334"),
            jsonRpcAddress = "localhost:38332",
            logToStdout = true,
            logToFile = true,
            assumeUtreexo = true,
            debug = true,
            userAgent = "agent/1",
            assumeutreexoValue = utreexo,
            electrumAddress = "localhost:50001",
            enableElectrumTls = true,
            electrumAddressTls = "localhost:50002",
            tlsKeyPath = "/k.pem",
            tlsCertPath = "/c.pem",
            generateCert = true,
            allowV1Fallback = true,
            backfill = true,
        )
        assertEquals(config, FfiConverterTypeConfig.lift(FfiConverterTypeConfig.lower(config)))
    }

    @Test
    fun liftsConfigLeftAtDefaults() {
        // Leaves every other field at its default, and the empty datadir checks that a zero-length
        // string round-trips.
        val config = Config(datadir = "", network = Network.REGTEST, assumeValid = AssumeValidArg.Disabled)
        assertEquals(config, FfiConverterTypeConfig.lift(FfiConverterTypeConfig.lower(config)))
    }
}
