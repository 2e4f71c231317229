package com.zennetec.nowchat.chatStates

/**
 * Represents the state of Now Assist response to user request.
 */
enum class LanviToExecutionState: ChatSessionStateItem {

    /** Represents the active state when Now Assist is busy processing the user request  */
    NOW_ASSIST_EXECUTION_ACTIVE,

    /** Represents the inactive state otherwise  */
    NOW_ASSIST_EXECUTION_INACTIVE,

}
