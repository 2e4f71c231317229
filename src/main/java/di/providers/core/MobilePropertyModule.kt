/*
 * Builds a property manager and exposes it under separate provider interfaces.
 * createPropertyManager returns a new MobilePropertyManagerImpl on each call. Every provide
 * function returns its MobilePropertyManager argument unchanged, typed as one narrower interface,
 * so each one hands out whichever manager the caller passes in.
 */
package di.providers.core

import properties.AppPropertyProvider
import properties.CorePropertyProvider
import cards.MobileCardsPropertyProvider as FilterPropertyProvider
import properties.InputFormScreenPropertyProvider
import properties.InputPropertyProvider
import cards.MobileCardsPropertyProvider
import properties.MobilePropertyManager
import properties.MobilePropertyManagerImpl
import properties.NavigationPropertyProvider
import properties.PageWithData
import properties.SessionPropertyProvider

object MobilePropertyModule {
    fun provideAppProperties(mobilePropertyManager: MobilePropertyManager): AppPropertyProvider = mobilePropertyManager

    fun provideCoreProperties(mobilePropertyManager: MobilePropertyManager): CorePropertyProvider = mobilePropertyManager

    fun createPropertyManager(): MobilePropertyManager = MobilePropertyManagerImpl()

    /**
     * FilterPropertyProvider is the import alias for MobileCardsPropertyProvider, so this returns
     * the same type as provideFeatureProperties.
     */
    fun provideDisplayProperties(mobilePropertyManager: MobilePropertyManager): FilterPropertyProvider = mobilePropertyManager

    fun provideEventProperties(mobilePropertyManager: MobilePropertyManager): InputFormScreenPropertyProvider = mobilePropertyManager

    fun provideFeatureProperties(mobilePropertyManager: MobilePropertyManager): MobileCardsPropertyProvider = mobilePropertyManager

    fun provideInputProperties(
        mobilePropertyManager: MobilePropertyManager
    ): InputPropertyProvider = mobilePropertyManager

    fun provideNavigationProperties(mobilePropertyManager: MobilePropertyManager): NavigationPropertyProvider = mobilePropertyManager

    fun provideSessionProperties(mobilePropertyManager: MobilePropertyManager): SessionPropertyProvider = mobilePropertyManager

    fun provideUserProperties(mobilePropertyManager: MobilePropertyManager): PageWithData = mobilePropertyManager
}
