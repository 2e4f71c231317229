/*
 * Drives one attachment input row. bind() resolves the views, including the nested header binding,
 * and the constructor wires both buttons once. The click handlers read input, listener and
 * attachmentsBridge at click time, so these can be set or swapped after binding without rewiring.
 * setInput() is the only setter that updates views, through invalidateAll(). name() and
 * hiddenSources() turn missing values into empty strings before they reach the listener.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.injection.attachment.AttachmentViewModel2;
import app.parameter2.AttachmentView;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.storage.FileStore;

/**
 * View binding of an attachment input (layout oblanex_attachment_input): header (the input's
 * description), the row with file icon, label, add button and attachment-list button. The add
 * button asks the listener for the picker; the list button selects this input in the attachments
 * bridge and opens its attachment list (else the listener's list). Both buttons follow the
 * input's read-only flag; invalidateAll() re-applies it.
 */
public final class ItemParameterAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemInputHeaderBinding inputHeader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View dividerRight2;

  @NonNull
  public final ImageButton addAttachmentButton;

  @NonNull
  public final ImageButton attachmentListButton;

  @Nullable
  private Input input;

  @Nullable
  private FileStore fileVault;

  @Nullable
  private AttachmentViewModel2 attachmentsBridge;

  @Nullable
  private AttachmentView listener;

  private ItemParameterAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInputHeaderBinding inputHeader, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivFile, @NonNull TextView tvLabel, @NonNull View dividerRight2,
      @NonNull ImageButton addAttachmentButton, @NonNull ImageButton attachmentListButton) {
    this.rootView = rootView;
    this.inputHeader = inputHeader;
    this.contentLayout = contentLayout;
    this.ivFile = ivFile;
    this.tvLabel = tvLabel;
    this.dividerRight2 = dividerRight2;
    this.addAttachmentButton = addAttachmentButton;
    this.attachmentListButton = attachmentListButton;
    addAttachmentButton.setOnClickListener(v -> {
      // Needs both a listener and an input; a click before either is set does nothing.
      if (listener != null && input != null) {
        listener.showAttachmentPicker(name(), hiddenSources(), input.getReadOnly());
      }
    });
    attachmentListButton.setOnClickListener(v -> {
      // With no input there is no name to select or pass on, so the click is ignored.
      if (input == null) {
        return;
      }
      // The bridge takes precedence when both are set: it records this input's name as selected
      // and close() is called on it, and the listener's showAttachmentList() is skipped.
      if (attachmentsBridge != null) {
        attachmentsBridge.setSelectedName(input.getName());
        attachmentsBridge.close();
      } else if (listener != null) {
        listener.showAttachmentList(name(), hiddenSources(), input.getReadOnly());
      }
    });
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
    // Re-applies texts and enabled state straight away, so the row does not keep the previous
    // input's label or read-only state.
    invalidateAll();
  }

  @Nullable
  public FileStore getFileVault() {
    return fileVault;
  }

  public void setFileVault(@Nullable FileStore fileVault) {
    this.fileVault = fileVault;
  }

  @Nullable
  public AttachmentViewModel2 getAttachmentsBridge() {
    return attachmentsBridge;
  }

  public void setAttachmentsBridge(@Nullable AttachmentViewModel2 attachmentsBridge) {
    this.attachmentsBridge = attachmentsBridge;
  }

  public void setListener(@Nullable AttachmentView listener) {
    this.listener = listener;
  }

  /** Re-applies the input: label, description and the buttons' read-only state. */
  public void invalidateAll() {
    // The row label takes the display label while the header shows the description; with no input,
    // both texts are cleared.
    tvLabel.setText(input != null ? input.getDisplayLabel() : null);
    inputHeader.labelTextView.setText(input != null ? input.getDescription() : null);
    // Example: no input gives disabled, a read-only input gives disabled, and a writable input
    // gives enabled. Both buttons share this one flag.
    boolean enabled = input != null && !input.getReadOnly();
    addAttachmentButton.setEnabled(enabled);
    attachmentListButton.setEnabled(enabled);
  }

  @NonNull
  private String name() {
    // Falls back to an empty string, so the listener always receives a non-null name.
    return input != null && input.getName() != null ? input.getName() : "";
  }

  @NonNull
  private String hiddenSources() {
    Attributes attributes = input != null ? input.getAttributes() : null;
    // A missing input, missing attributes or missing value all collapse to an empty string.
    String sources = attributes != null ? attributes.getHiddenAttachmentSources() : null;
    return sources != null ? sources : "";
  }

  @NonNull
  public static ItemParameterAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a true attachToParent needs a non-null parent, since addView is
    // called unchecked.
    View root = inflater.inflate(R.layout.oblanex_attachment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParameterAttachmentBinding bind(@NonNull View rootView) {
    // The header is bound from the included view found under the header id, so its own label and
    // action slot are checked too. The remaining views use the shared checked find().
    return new ItemParameterAttachmentBinding((LinearLayout) rootView,
        ItemInputHeaderBinding.bind(ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_header)),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_content),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_file_icon),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_label),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_divider),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_add),
        ItemInputHeaderBinding.find(rootView, R.id.oblanex_attachment_list));
  }
}
