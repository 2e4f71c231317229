/*
 * Declares the Dagger Android injector for ParameterTemplateFragment. The nested Builder, an
 * AndroidInjector.Factory, produces that injector for a given fragment instance.
 */
package app.di.fragments;

import com.zennetec.mobilesky.parameter.ParameterTemplateFragment;

import dagger.android.AndroidInjector;

/**
 * @see ParameterTemplateFragment
 */
public interface ParameterTemplateFragmentSubcomponentFactory extends AndroidInjector<ParameterTemplateFragment> {
    interface Builder extends AndroidInjector.Factory<ParameterTemplateFragment> {}
}
