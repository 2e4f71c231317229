/*
 * Dialog that shows a title, a description and an icon passed in as safe arguments, laid out in an
 * icon row bound to the injected ThemeColors. newInstance packs the values and onCreateView
 * inflates and fills the binding. onResume widens the window, and onDismiss releases the binding.
 */
package com.zennetec.mobilesky.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zennetec.nowviews.safeArgs.SafeArgsDaggerDialogFragment;
import com.zennetec.sdk.rest.models.general.IconModel;

import org.parceler.Parcels;

import javax.inject.Inject;

import app.resources2.ResourceIds;

import app.binding2.IconRowBinding;

import app.model.ThemeColors;

public class DescriptionDialog extends SafeArgsDaggerDialogFragment {

  @Inject ThemeColors viewModel;

  private IconRowBinding binding;

  /* Private methods */

  private String getTitle() {
    return getSafeArguments().getString("title");
  }

  private String getDescription() {
    return getSafeArguments().getString("description");
  }

  /**
   * The icon is stored Parceler-wrapped, so it must be unwrapped here with the same library; a
   * null result is handled in bindViews.
   */
  private IconModel getIcon() {
    return Parcels.unwrap(getSafeArguments().getParcelable("icon"));
  }

  private void bindViews() {
    binding.subtitleView.setText(getTitle());
    binding.titleView.setText(getDescription());
    IconModel iconModel = getIcon();
    // Without an icon the legacy default is shown; otherwise the model's colorful variant is used.
    binding.iconView.setIcon(iconModel == null ? IconModel.legacyDefaultIcon() : iconModel.colorfulIcon());
    // Tapping the icon frame dismisses the dialog.
    binding.iconFrame.setOnClickListener(v -> dismiss());
  }

  /* Public methods */

  public static DescriptionDialog newInstance(String title, IconModel icon, String description) {
    DescriptionDialog dialog = new DescriptionDialog();

    Bundle args = new Bundle();
    args.putString("title", title);
    args.putParcelable("icon", Parcels.wrap(icon));
    args.putString("description", description);
    dialog.setSafeArguments(args);

    return dialog;
  }

  public static void showDialog(
    FragmentManager manager, String title, IconModel icon, String description) {
    // The class's simple name is the fragment tag, so every instance shown this way shares the tag
    // "DescriptionDialog".
    newInstance(title, icon, description).show(manager, DescriptionDialog.class.getSimpleName());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, ResourceIds.descriptionDialogLayout, container, false);
    binding.setState(viewModel);
    bindViews();
    return binding.getRoot();
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    super.onDismiss(dialog);
    // The binding is null if the view was never created or was already released, so the check
    // avoids unbinding twice.
    if (binding != null) {
      binding.unbind();
      binding = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    Window window = getDialog().getWindow();
    if (window != null) {
      Display display = window.getWindowManager().getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      // The window takes 90% of the display width, with its height wrapping the content; a
      // 1080-pixel-wide display gives 972.
      int width = (int) (0.9 * size.x);
      window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }
}
