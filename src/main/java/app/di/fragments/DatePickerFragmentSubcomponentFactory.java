/*
 * Declares the Dagger Android injector for DatePickerFragment. The nested Builder is the factory
 * that creates the injector for a given fragment.
 */
package app.di.fragments;

import com.zennetec.mobilesky.ui.params.input.time.DatePickerFragment;

import dagger.android.AndroidInjector;

/**
 * @see DatePickerFragment
 */
public interface DatePickerFragmentSubcomponentFactory extends AndroidInjector<DatePickerFragment> {
    interface Builder extends AndroidInjector.Factory<DatePickerFragment> {}
}
