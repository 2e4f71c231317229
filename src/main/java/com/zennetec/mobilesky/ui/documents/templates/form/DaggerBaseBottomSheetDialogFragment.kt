package com.zennetec.mobilesky.ui.documents.templates.form

import android.content.Context
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import dagger.android.HasAndroidInjector

/**
 * Bottom sheet dialog fragment that is injected by Dagger when attached
 * and provides the Android injector for its children.
 */
@Suppress("KDocMissingDocumentation")
open class DaggerBaseBottomSheetDialogFragment: BaseBottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(ctx: Context) {
        // Injection runs before super.onAttach, so injected fields, including androidInjector, are
        // set before base attach code and child fragments use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(ctx)

    }

    override fun androidInjector() = androidInjector
}
