/*
 * Encodes a nullable String as a presence byte and then, when present, as
 * FfiConverterString writes it.
 */
package org.misabex

public object FfiConverterOptionalString :
    FfiConverterOptional<String>(FfiConverterString)
