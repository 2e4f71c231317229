/*
 * Gives callers typed access to the oblanex_container views: inflate builds the view tree and
 * passes its root to bind, which finds the fragment container and wraps both views in a binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;

/**
 * View binding of the OblaNex bottom sheet (layout oblanex_container): the container the lens
 * fragment is placed in.
 */
public final class OblaNexContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView oblaNexFragmentContainer;

  private OblaNexContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView oblaNexFragmentContainer) {
    this.rootView = rootView;
    this.oblaNexFragmentContainer = oblaNexFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OblaNexContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent still supplies the layout params; the view is
    // attached below only when the caller asks for it.
    View root = inflater.inflate(R.layout.oblanex_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OblaNexContainerBinding bind(@NonNull View rootView) {
    FragmentContainerView container = rootView.findViewById(R.id.oblaNexFragmentContainer);
    if (container == null) {
      // A missing container fails at once, and the message names the ID's resource.
      String missingId = rootView.getResources().getResourceName(R.id.oblaNexFragmentContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The layout's root must be a FrameLayout; any other root type throws ClassCastException here.
    return new OblaNexContainerBinding((FrameLayout) rootView, container);
  }
}
