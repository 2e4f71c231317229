package com.zennetec.nowchat

import javax.inject.Scope

/**
 * Dagger scope of the chat component: one instance of each scoped class for the chat's lifetime.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class NowChatScope
