/*
 * Holds one set of node settings as a mutable data class: callers must supply datadir, network and
 * assumeValid, and every other field has a default they can override.
 */
package org.misabex

/**
 * Because every field is var, equals and hashCode follow current values, so a Config changed while
 * used as a map key can no longer be found.
 */
data class Config(
    var datadir: String,
    var network: Network,
    var disableDnsSeeds: Boolean = false,
    var assumeValid: AssumeValidArg,
    var walletXpub: List<String>? = null,
    var walletDescriptor: List<String>? = null,
    var configFile: String? = null,
    var proxy: String? = null,
    var cfilters: Boolean = false,
    var filtersStartHeight: Int? = null,
    var zmqAddress: String? = null,
    var connect: List<String> = emptyList(),
    var jsonRpcAddress: String? = null,
    var logToStdout: Boolean = false,
    var logToFile: Boolean = false,
    var assumeUtreexo: Boolean = false,
    var debug: Boolean = false,
    var userAgent: String = "",
    var assumeutreexoValue: AssumeUtreexoValue? = null,
    var electrumAddress: String? = null,
    var enableElectrumTls: Boolean = false,
    var electrumAddressTls: String? = null,
    var tlsKeyPath: String? = null,
    var tlsCertPath: String? = null,
    var generateCert: Boolean = false,
    var allowV1Fallback: Boolean = false,
    var backfill: Boolean = false
) {
    /**
     * This empty companion lets extension functions be declared on Config.Companion and called as
     * Config.name().
     */
    companion object
}
