/*
 * Encodes a nullable AssumeUtreexoValue as a presence byte and then, when present, as
 * FfiConverterTypeAssumeUtreexoValue writes it.
 */
package org.misabex

public object FfiConverterOptionalTypeAssumeUtreexoValue :
    FfiConverterOptional<AssumeUtreexoValue>(FfiConverterTypeAssumeUtreexoValue)
