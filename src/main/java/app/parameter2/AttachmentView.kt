package app.parameter2

/**
 * Attachment operations; each takes the field name, the hidden sources string and a read-only
 * flag.
 */
interface AttachmentView {
    /**
     * Shows an attachment field
     *
     * @param name The attachment name
     * @param hiddenAttachmentSources The hidden attachment sources
     * @param isReadOnly if this field is read only or not
     */

    fun showAttachmentField(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean)

    /**
     * Shows an attachment picker
     *
     * @param name The attachment name
     * @param hiddenAttachmentSources The hidden attachment sources
     * @param isReadOnly if this field is read only or not
     */
    fun showAttachmentPicker(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean)

    /**
     * Shows the attachment list
     *
     * @param name The attachment name
     * @param hiddenAttachmentSources The hidden attachment sources
     * @param isReadOnly if this field is read only or not
     */
    fun showAttachmentList(name: String, hiddenAttachmentSources: String, isReadOnly: Boolean)
}
