package com.zennetec.sdk.rest.models.clp.sections

/**
 * Where a function was shown in a record section view; analytics sends the constant's name as
 * the "Location" of a tapped section function.
 */
enum class SectionViewPosition {
    HEADER,
    FOOTER
}
