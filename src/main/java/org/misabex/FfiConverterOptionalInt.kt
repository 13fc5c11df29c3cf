/*
 * Encodes a nullable Int as a presence byte and then, when present, as
 * FfiConverterInt writes it.
 */
package org.misabex

public object FfiConverterOptionalInt :
    FfiConverterOptional<Int>(FfiConverterInt)
