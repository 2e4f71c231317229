/*
 * Three document question-and-answer states; DISABLED is the repository's starting and reset
 * value.
 */
package com.zennetec.nowchat.chatStates

enum class DocQnAState : ChatSessionStateItem {
    DOC_QNA_ACTIVE,
    DOC_QNA_INACTIVE,
    DISABLED
}
