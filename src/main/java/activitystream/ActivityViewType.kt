package activitystream

/**
 * The row kinds of the activity stream list, with the view type number the adapter uses for each.
 * An unknown number is [ItemNone].
 */
enum class ActivityViewType(val viewType: Int) {
    ItemNone(0),
    ItemNote(1),
    ItemCollabChatTextMessage(2),
    ItemCollabChatMessageRich(3),
    ItemCollabChatDiscussion(4),
    ItemAttachmentImage(5),
    ItemAttachmentVideo(6),
    ItemAttachmentOther(7),
    ItemFieldChange(8);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): ActivityViewType = entries.firstOrNull { it.viewType == value } ?: ItemNone
    }
}
