/*
 * Holds typed references to the views of the topic picker fragment layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates R.layout.fragment_topic_picker and
 * passes the root to bind. bind resolves eleven child views by id and hands them, with the root,
 * to the private constructor. The binding keeps no state beyond these final references, so one
 * instance stays tied to the single view tree it was bound to. If the layout lacks any listed id,
 * bind throws instead of returning a partly filled binding.
 */
package com.zennetec.nowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zennetec.nowchat.R;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public final class FragmentTopicPickerBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView categoryChipGroupCompose;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final ComposeView emptyStateCompose;

  @NonNull
  public final ComposeView footerCompose;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineDecoration;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ThemedToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final RecyclerView topicCategoriesRecyclerView;

  @NonNull
  public final EditText topicSearch;

  @NonNull
  public final AppCompatImageButton topicSearchClear;

  /**
   * Private, so every instance comes from bind, which has already found each argument in the tree.
   */
  private FragmentTopicPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView categoryChipGroupCompose, @NonNull AppCompatImageButton closeButton,
      @NonNull ComposeView emptyStateCompose, @NonNull ComposeView footerCompose,
      @NonNull View lineDecoration, @NonNull TextView titleTextView,
      @NonNull ThemedToolbar toolbar, @NonNull AppBarLayout toolbarLayout,
      @NonNull RecyclerView topicCategoriesRecyclerView, @NonNull EditText topicSearch,
      @NonNull AppCompatImageButton topicSearchClear) {
    this.rootView = rootView;
    this.categoryChipGroupCompose = categoryChipGroupCompose;
    this.closeButton = closeButton;
    this.emptyStateCompose = emptyStateCompose;
    this.footerCompose = footerCompose;
    this.lineDecoration = lineDecoration;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.topicCategoriesRecyclerView = topicCategoriesRecyclerView;
    this.topicSearch = topicSearch;
    this.topicSearchClear = topicSearchClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view a fragment hands
    // back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can size the root from it while attachment
    // is left to the next step; inflating with true would return the parent, and bind would then
    // receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_topic_picker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. rootView must be this
   * layout's ConstraintLayout, but that cast happens only after every child has been found.
   */
  @NonNull
  public static FragmentTopicPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    // Control can only leave this block by the final return or by a break, so the code after it
    // runs with id still set to the view that was not found.
    missingId: {
      // The order of these checks decides which id is reported when several are missing; with both
      // toolbar and topicSearch absent, only toolbar is named.
      id = R.id.categoryChipGroupCompose;
      ComposeView categoryChipGroupCompose = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipGroupCompose == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyStateCompose;
      ComposeView emptyStateCompose = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCompose == null) {
        break missingId;
      }

      id = R.id.footerCompose;
      ComposeView footerCompose = ViewBindings.findChildViewById(rootView, id);
      if (footerCompose == null) {
        break missingId;
      }

      id = R.id.line_decoration;
      View lineDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lineDecoration == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ThemedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.topicCategoriesRecyclerView;
      RecyclerView topicCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicSearch;
      EditText topicSearch = ViewBindings.findChildViewById(rootView, id);
      if (topicSearch == null) {
        break missingId;
      }

      id = R.id.topicSearchClear;
      AppCompatImageButton topicSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (topicSearchClear == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new FragmentTopicPickerBinding((ConstraintLayout) rootView,
          categoryChipGroupCompose, closeButton, emptyStateCompose, footerCompose,
          lineDecoration, titleTextView, toolbar, toolbarLayout, topicCategoriesRecyclerView,
          topicSearch, topicSearchClear);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar yields "Missing
    // required view with ID: <app package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because every field is declared @NonNull and cannot be
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
