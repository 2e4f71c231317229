/*
 * Declares an injector for AddWorkNotesActivity, with a nested factory type that the injection
 * framework uses to create it.
 */
package app.di;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.input.AddWorkNotesActivity;
import dagger.android.AndroidInjector;

public interface AddWorkNotesActivitySubcomponent extends AndroidInjector<AddWorkNotesActivity> {
  /**
   * Factory for building this subcomponent.
   */
  interface AddWorkNotesActivitySubcomponentBuilder extends AndroidInjector.Factory<AddWorkNotesActivity> {}
}
