/*
 * Serializes a Config of 27 fields into one shared ByteBuffer by delegating each field, in a fixed
 * order, to the converter for its type. read rebuilds a Config from that sequence, allocationSize
 * sums each field's upper bound so the buffer can be sized before write, and write emits the same
 * sequence. Nothing in the bytes names a field, so the three methods stay compatible only while
 * their field order is identical.
 */
package org.misabex

import java.nio.ByteBuffer

public object FfiConverterTypeConfig: FfiConverterRustBuffer<Config> {
    /**
     * Each converter advances buf by what it consumes, so one read out of place shifts every later
     * field. The arguments are positional, so this order must also match Config's constructor
     * parameters.
     */
    override fun read(buf: ByteBuffer): Config {
        return Config(
            FfiConverterString.read(buf),
            FfiConverterTypeNetwork.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeAssumeValidArg.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalInt.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeAssumeUtreexoValue.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * This is an upper bound rather than an exact size, because every string counts 3 bytes per
     * UTF-16 unit plus 4. For example, a datadir of "/data" contributes 19 bytes, although write
     * emits only 9.
     */
    override fun allocationSize(value: Config) = (
            FfiConverterString.allocationSize(value.datadir) +
            FfiConverterTypeNetwork.allocationSize(value.network) +
            FfiConverterBoolean.allocationSize(value.disableDnsSeeds) +
            FfiConverterTypeAssumeValidArg.allocationSize(value.assumeValid) +
            FfiConverterOptionalSequenceString.allocationSize(value.walletXpub) +
            FfiConverterOptionalSequenceString.allocationSize(value.walletDescriptor) +
            FfiConverterOptionalString.allocationSize(value.configFile) +
            FfiConverterOptionalString.allocationSize(value.proxy) +
            FfiConverterBoolean.allocationSize(value.cfilters) +
            FfiConverterOptionalInt.allocationSize(value.filtersStartHeight) +
            FfiConverterOptionalString.allocationSize(value.zmqAddress) +
            FfiConverterSequenceString.allocationSize(value.connect) +
            FfiConverterOptionalString.allocationSize(value.jsonRpcAddress) +
            FfiConverterBoolean.allocationSize(value.logToStdout) +
            FfiConverterBoolean.allocationSize(value.logToFile) +
            FfiConverterBoolean.allocationSize(value.assumeUtreexo) +
            FfiConverterBoolean.allocationSize(value.debug) +
            FfiConverterString.allocationSize(value.userAgent) +
            FfiConverterOptionalTypeAssumeUtreexoValue.allocationSize(value.assumeutreexoValue) +
            FfiConverterOptionalString.allocationSize(value.electrumAddress) +
            FfiConverterBoolean.allocationSize(value.enableElectrumTls) +
            FfiConverterOptionalString.allocationSize(value.electrumAddressTls) +
            FfiConverterOptionalString.allocationSize(value.tlsKeyPath) +
            FfiConverterOptionalString.allocationSize(value.tlsCertPath) +
            FfiConverterBoolean.allocationSize(value.generateCert) +
            FfiConverterBoolean.allocationSize(value.allowV1Fallback) +
            FfiConverterBoolean.allocationSize(value.backfill)
    )

    /**
     * To add a field, insert it at the same position here, in read and in allocationSize.
     */
    override fun write(value: Config, buf: ByteBuffer) {
        FfiConverterString.write(value.datadir, buf)
        FfiConverterTypeNetwork.write(value.network, buf)
        FfiConverterBoolean.write(value.disableDnsSeeds, buf)
        // assumeValid writes a tag and, only for UserInput, a string, so its length depends on the
        // variant.
        FfiConverterTypeAssumeValidArg.write(value.assumeValid, buf)
        // walletXpub and walletDescriptor use the same converter one after the other, so swapping
        // them would raise no error when reading but would silently exchange the values.
        FfiConverterOptionalSequenceString.write(value.walletXpub, buf)
        FfiConverterOptionalSequenceString.write(value.walletDescriptor, buf)
        FfiConverterOptionalString.write(value.configFile, buf)
        FfiConverterOptionalString.write(value.proxy, buf)
        FfiConverterBoolean.write(value.cfilters, buf)
        FfiConverterOptionalInt.write(value.filtersStartHeight, buf)
        FfiConverterOptionalString.write(value.zmqAddress, buf)
        // Unlike the wallet lists, connect is not optional, so it always writes its list form even
        // when empty.
        FfiConverterSequenceString.write(value.connect, buf)
        FfiConverterOptionalString.write(value.jsonRpcAddress, buf)
        // These four booleans are adjacent and share one converter, so a misordering here goes
        // undetected, just like the later runs of optional strings and booleans.
        FfiConverterBoolean.write(value.logToStdout, buf)
        FfiConverterBoolean.write(value.logToFile, buf)
        FfiConverterBoolean.write(value.assumeUtreexo, buf)
        FfiConverterBoolean.write(value.debug, buf)
        FfiConverterString.write(value.userAgent, buf)
        // The nested record is written inline with its own field order, after whatever presence
        // marking the optional converter adds.
        FfiConverterOptionalTypeAssumeUtreexoValue.write(value.assumeutreexoValue, buf)
        FfiConverterOptionalString.write(value.electrumAddress, buf)
        FfiConverterBoolean.write(value.enableElectrumTls, buf)
        FfiConverterOptionalString.write(value.electrumAddressTls, buf)
        FfiConverterOptionalString.write(value.tlsKeyPath, buf)
        FfiConverterOptionalString.write(value.tlsCertPath, buf)
        FfiConverterBoolean.write(value.generateCert, buf)
        FfiConverterBoolean.write(value.allowV1Fallback, buf)
        FfiConverterBoolean.write(value.backfill, buf)
    }
}
