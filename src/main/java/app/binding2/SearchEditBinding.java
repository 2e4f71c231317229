/*
 * Declares the abstract binding for a search edit dialog layout, with an ActionEditText, a done
 * TextView and bindable search text, header colors LiveData and environment model. The inflate
 * methods create it from the dialog_favorite_edit_title layout without a parent, so the caller
 * must attach the returned root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.utils.ActionEditText;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SearchEditBinding extends ViewDataBinding {
  @NonNull
  public final ActionEditText searchEdit;

  @NonNull
  public final TextView doneText;

  @Bindable
  protected String searchText;

  @Bindable
  protected LiveData<ThemeColors> headerLiveData;

  @Bindable
  protected EnvironmentModel environment;

  /**
   * Only the two views are stored here. The bindable fields start as null until their setters run.
   */
  protected SearchEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionEditText searchEdit, TextView doneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.doneText = doneText;
  }

  public abstract void setSearchText(@Nullable String searchText);

  public abstract void setHeaderLiveData(@Nullable LiveData<ThemeColors> headerLiveData);

  @NonNull
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so this is the same as calling the longer form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root comes back detached, and as with
    // LayoutInflater the XML root's layout params are not applied at inflation.
    return ViewDataBinding.<SearchEditBinding>inflateInternal(inflater, com.zennetec.mobilesky.R.layout.dialog_favorite_edit_title, null, false, component);
  }
}
