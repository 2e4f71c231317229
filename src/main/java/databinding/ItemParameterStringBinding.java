/*
 * Keeps a free-text input row in step with three pieces of state: the input, isEditable and
 * isCustomInput. Each setter stores its value and re-runs apply(), which recomputes the header
 * label, enabled state, touch focus and hint from all three. The setters can therefore be called
 * in any order, and after the last one the view matches the combined state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * View binding of a free-text input (layout oblanex_string_input): header, loading shimmer, AI tag,
 * the text field, its delete-all button and the character counter. The field is editable only
 * while isEditable is true and the input is not read-only; a custom input shows its placeholder
 * (else its label) as hint.
 */
public final class ItemParameterStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemInputHeaderBinding inputHeader;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final LinearLayout aiTagLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageButton deleteAllTextButton;

  @NonNull
  public final TextView characterLimitTextView;

  @Nullable
  private Input input;

  /**
   * Defaults to false, so apply() treats the field as not editable until setIsEditable(true) is
   * called.
   */
  private boolean isEditable;

  private boolean isCustomInput;

  private ItemParameterStringBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInputHeaderBinding inputHeader, @NonNull View shimmerView,
      @NonNull LinearLayout aiTagLayout, @NonNull EditText inputEditText,
      @NonNull ImageButton deleteAllTextButton, @NonNull TextView characterLimitTextView) {
    this.rootView = rootView;
    this.inputHeader = inputHeader;
    this.shimmerView = shimmerView;
    this.aiTagLayout = aiTagLayout;
    this.inputEditText = inputEditText;
    this.deleteAllTextButton = deleteAllTextButton;
    this.characterLimitTextView = characterLimitTextView;
    // Wired once here; the button works on whatever field text is present when it is clicked.
    deleteAllTextButton.setOnClickListener(v -> inputEditText.setText(""));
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

  public void setInput(@Nullable Input input) {
    this.input = input;
    apply();
  }

  public void setIsEditable(@Nullable Boolean isEditable) {
    // Null counts as false, as does any value other than Boolean.TRUE.
    this.isEditable = Boolean.TRUE.equals(isEditable);
    apply();
  }

  public void setIsCustomInput(@Nullable Boolean isCustomInput) {
    this.isCustomInput = Boolean.TRUE.equals(isCustomInput);
    apply();
  }

  private void apply() {
    inputHeader.labelTextView.setText(input != null ? input.getDisplayLabel() : null);
    // Example: isEditable true with no input gives enabled; isEditable true with a read-only input
    // gives disabled; isEditable false disables whatever the input says.
    boolean enabled = isEditable && (input == null || !input.getReadOnly());
    inputEditText.setEnabled(enabled);
    // Touch focus follows the enabled flag, so a disabled field also stops taking focus from taps.
    inputEditText.setFocusableInTouchMode(enabled);
    String hint = null;
    if (input != null) {
      // A custom input with a non-null placeholder shows that placeholder. A custom input without
      // one, and any non-custom input, shows getLabel(), whereas the header uses
      // getDisplayLabel().
      hint = isCustomInput && input.getPlaceholder() != null ? input.getPlaceholder() : input.getLabel();
    }
    // With no input the hint is cleared to null.
    inputEditText.setHint(hint);
  }

  @NonNull
  public static ItemParameterStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oblanex_string_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParameterStringBinding bind(@NonNull View rootView) {
    // The header is bound from its include, so its children are checked too. The other views go
    // through the shared find(), which throws with the missing id's name.
    return new ItemParameterStringBinding((LinearLayout) rootView,
        ItemInputHeaderBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_header)),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_shimmer),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_ai_tag),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_edit_text),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_delete_all),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_string_character_limit));
  }
}
