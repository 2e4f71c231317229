/*
 * Builds fixed sample data for a sectioned conversation list. There are three sections, and each
 * has a title, a description, a show-more flag and conversations made from a few repeated titles.
 */
package com.zennetec.nowchat.ui.models

/**
 * Holds no state, so every call builds the same data.
 */
internal object SampleDataProvider {

  /**
   * Builds new lists on each call, and nothing is cached between calls.
   */
  fun getSections(): List<Section> {
    val conversations = listOf(
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("What’s the vacation policy"),
        Conversation("How do I access Concur"),
        Conversation("Enter Your 2025 Goals"),
        Conversation("How do I access Concur")
    )
    // The sections are in the order Active (5 conversations, no show-more), Updates (34, show-more
    // on) and Closed (4, no show-more). Titles repeat within each section, so a title does not
    // identify a single conversation.
    val sections = listOf(
        Section(
            "Active",
            "Ongoing chats you can interact with",
            false,
            listOf(
                Conversation("What’s the vacation policy"),
                Conversation("How do I access Concur"),
                Conversation("Enter Your 2025 Goals"),
                Conversation("What’s the vacation policy"),
                Conversation("How do I access Concur")
            )
        ),
        Section(
            "Updates", "Important updates and reminders",
            true,
            conversations
        ),
        Section(
            "Closed", "Read-only chats ended or older", false,
            listOf(
                Conversation("What’s the vacation policy"),
                Conversation("How do I access Concur"),
                Conversation("Enter Your 2025 Goals"),
                Conversation("How do I access Concur")
            )
        )
    )
    return sections
  }
}
