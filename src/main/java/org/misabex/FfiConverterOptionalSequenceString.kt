/*
 * Encodes a nullable List<String> as a presence byte and then, when present, as
 * FfiConverterSequenceString writes it.
 */
package org.misabex

public object FfiConverterOptionalSequenceString :
    FfiConverterOptional<List<String>>(FfiConverterSequenceString)
