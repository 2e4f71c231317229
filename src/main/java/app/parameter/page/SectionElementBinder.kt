package app.parameter.page

/**
 * Binds one page section of type T to its view.
 */
interface SectionElementBinder<T : PageSection> {
    fun showSectionElement(sectionElement: T, showingOnlyInlineInput: Boolean)
}
