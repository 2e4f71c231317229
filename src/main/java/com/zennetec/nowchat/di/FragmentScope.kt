package com.zennetec.nowchat.di

import javax.inject.Scope

/** Dagger scope of a fragment subcomponent: one instance per fragment. */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
