/*
 * Wraps a layout whose root is itself the suggestion list, so rootView and
 * autoCompleteRecyclerView are the same RecyclerView; the lifecycle owner is only stored and read
 * back.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * View binding of the global search autocomplete list (layout global_search_auto_complete_screen):
 * the list of suggestions is the whole screen.
 */
public final class FragmentGlobalSearchAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView autoCompleteRecyclerView;

  /**
   * Held for callers only; no LiveData in this binding uses it.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  private FragmentGlobalSearchAutoCompleteBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    this.autoCompleteRecyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @NonNull
  public static FragmentGlobalSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.global_search_auto_complete_screen, parent, false);
    // attachToParent true needs a non-null parent; the layout is inflated unattached and added by
    // hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchAutoCompleteBinding bind(@NonNull View rootView) {
    // Any root that is not a RecyclerView fails with a NullPointerException whose message is
    // "rootView", rather than with a cast error.
    if (!(rootView instanceof RecyclerView)) {
      throw new NullPointerException("rootView");
    }
    return new FragmentGlobalSearchAutoCompleteBinding((RecyclerView) rootView);
  }
}
