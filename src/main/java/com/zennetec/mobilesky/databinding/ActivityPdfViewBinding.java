package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.R;
import com.zennetec.mobilesky.ui.core.views.ZoomableRecyclerView;
import com.zennetec.nowviews.ThemedToolbar;

/**
 * View binding of the PDF viewer (layout pdf_view_screen): the toolbar with the document title, the
 * zoomable list of pages and the "open in external app" button (shown by the screen when
 * accessibility is on). Colours follow the theme LiveData set with setData while a lifecycle owner
 * is set.
 */
public final class ActivityPdfViewBinding implements ViewBinding {

  /** The toolbar and its title. */
  public static final class ToolbarLayout {
    @NonNull
    public final ThemedToolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarLayout(@NonNull ThemedToolbar toolbar, @NonNull TextView toolbarTitle) {
      this.toolbar = toolbar;
      this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public ThemedToolbar getRoot() {
      return toolbar;
    }
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final ZoomableRecyclerView recyclerView;

  @NonNull
  public final MaterialButton pdfOpenInExternalApp;

  @Nullable
  private LiveData<ThemeColors> data;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  private final Observer<ThemeColors> themeObserver = this::applyTheme;

  private ActivityPdfViewBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayout toolbarLayout,
      @NonNull ZoomableRecyclerView recyclerView, @NonNull MaterialButton pdfOpenInExternalApp) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.pdfOpenInExternalApp = pdfOpenInExternalApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LiveData<ThemeColors> getData() {
    return data;
  }

  /** The screen's theme colours. */
  public void setData(@Nullable LiveData<ThemeColors> data) {
    if (this.data != null) {
      this.data.removeObserver(themeObserver);
    }
    this.data = data;
    observeTheme();
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    if (data != null) {
      data.removeObserver(themeObserver);
    }
    this.lifecycleOwner = lifecycleOwner;
    observeTheme();
  }

  private void observeTheme() {
    if (data != null && lifecycleOwner != null) {
      data.observe(lifecycleOwner, themeObserver);
    } else if (data != null) {
      applyTheme(data.getValue());
    }
  }

  private void applyTheme(@Nullable ThemeColors colors) {
    if (colors == null) {
      return;
    }
    rootView.setBackgroundColor(colors.getBackgroundColor());
    toolbarLayout.toolbar.setBackgroundColor(colors.getScreenHeaderBackgroundColor());
    toolbarLayout.toolbarTitle.setTextColor(colors.getScreenHeaderTextColor());
    pdfOpenInExternalApp.setTextColor(colors.getPositiveButtonTextColor());
  }

  @NonNull
  public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_view_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewBinding bind(@NonNull View rootView) {
    return new ActivityPdfViewBinding((LinearLayout) rootView,
        new ToolbarLayout(find(rootView, R.id.pdf_view_toolbar),
            find(rootView, R.id.pdf_view_toolbar_title)),
        find(rootView, R.id.pdf_view_pages),
        find(rootView, R.id.pdf_view_open_in_external_app));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
