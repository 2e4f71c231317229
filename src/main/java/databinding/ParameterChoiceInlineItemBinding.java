/*
 * Wraps an inflated inline choice layout so callers reach its header, shimmer placeholder, choice
 * list and custom-instructions container as typed fields. It also holds the Input being shown.
 * inflate builds the view tree and hands it to bind, which looks up each child by id and passes
 * them to the private constructor. setInput then keeps the input and writes its display label into
 * the header.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * View binding of an inline choice input (layout oblanex_choice_inline): header with the input's
 * label, loading shimmer, the chip list and the nested custom-instructions area.
 */
public final class ParameterChoiceInlineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemInputHeaderBinding inputHeader;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final RecyclerView rvChoiceList;

  @NonNull
  public final LinearLayout customInstructionsLayout;

  @Nullable
  private Input input;

  private ParameterChoiceInlineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInputHeaderBinding inputHeader, @NonNull View shimmerView,
      @NonNull RecyclerView rvChoiceList, @NonNull LinearLayout customInstructionsLayout) {
    this.rootView = rootView;
    this.inputHeader = inputHeader;
    this.shimmerView = shimmerView;
    this.rvChoiceList = rvChoiceList;
    this.customInstructionsLayout = customInstructionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public Input getInput() {
    return input;
  }

  /**
   * Stores the input and pushes its display label into the header's label view in one step, so the
   * header matches getInput. Passing null clears the label text.
   */
  public void setInput(@Nullable Input input) {
    this.input = input;
    inputHeader.labelTextView.setText(input != null ? input.getDisplayLabel() : null);
  }

  @NonNull
  public static ParameterChoiceInlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attach stays false, so the
    // returned view is the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.oblanex_choice_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParameterChoiceInlineItemBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. The header child gets its own binding
    // through ItemInputHeaderBinding.bind, while the other three children are passed on as plain
    // views.
    return new ParameterChoiceInlineItemBinding((LinearLayout) rootView,
        ItemInputHeaderBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_choice_header)),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_choice_shimmer),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_choice_list),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_choice_custom_instructions));
  }
}
