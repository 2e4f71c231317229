package app.di.factories2

import dagger.Module
import dagger.Provides
import logging.Logger

/** Dependency-free bindings of the app's shared services. */
@Module
object Providers {

    /** The app's logging facade; every injection gets the same instance. */
    @Provides
    fun provideLogger(): Logger = Logger
}
