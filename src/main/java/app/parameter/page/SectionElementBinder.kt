/*
 * Contract for showing one section element, optionally limited to inline input.
 */
package app.parameter.page

internal interface SectionElementBinder<T : SectionItem> {
    fun showSectionElement(sectionElement: T, showingOnlyInlineInput: Boolean)
}
