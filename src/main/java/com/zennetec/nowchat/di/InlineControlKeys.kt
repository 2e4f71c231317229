package com.zennetec.nowchat.di

import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.ui.controls.inline.InlineControl
import dagger.MapKey
import kotlin.reflect.KClass

/** Map key of the inline controls map: the control's class. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class InlineUIControlModuleKey(val value: KClass<out InlineControl>)

/** Map key of the view model transformers map: the message type the transformer handles. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class InlineViewModelTransformerKey(val value: MessageType)
