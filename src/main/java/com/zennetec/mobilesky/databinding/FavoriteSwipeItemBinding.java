package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.IconView;

/**
 * Binding of a favorites row (layout favorite_swipe_item): a swipe layout whose surface is the
 * favorite (icon, title, time) and whose bottom view holds the rename and remove actions. The
 * texts and actions follow themeColors; a row that can't be opened is dimmed.
 */
public final class FavoriteSwipeItemBinding extends ViewDataBinding {

  /** The row surface. */
  public static final class Content {
    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout favoriteItemLinearLayout;

    @NonNull
    public final LinearLayout textLayout;

    @NonNull
    public final IconView favoriteIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView timeText;

    Content(@NonNull LinearLayout itemLayout, @NonNull LinearLayout favoriteItemLinearLayout,
        @NonNull LinearLayout textLayout, @NonNull IconView favoriteIcon,
        @NonNull TextView titleText, @NonNull TextView timeText) {
      this.itemLayout = itemLayout;
      this.favoriteItemLinearLayout = favoriteItemLinearLayout;
      this.textLayout = textLayout;
      this.favoriteIcon = favoriteIcon;
      this.titleText = titleText;
      this.timeText = timeText;
    }
  }

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final Content content;

  @NonNull
  public final TextView renameButton;

  @NonNull
  public final TextView removeButton;

  @Nullable
  private LiveData<ThemeColors> themeColors;

  /**
   * What the adapter sets: whether the row can be opened (always online; offline where the
   * favorite is kept offline), so false dims the row.
   */
  private boolean enabled = true;

  private long dirtyFlags = -1L;

  private FavoriteSwipeItemBinding(@NonNull View root) {
    super(null, root, 1);
    this.swipeLayout = (SwipeLayout) root;
    this.content = new Content(find(root, R.id.favorite_item_layout),
        find(root, R.id.favorite_item_row), find(root, R.id.favorite_text_layout),
        find(root, R.id.favorite_icon), find(root, R.id.favorite_title),
        find(root, R.id.favorite_time));
    this.renameButton = find(root, R.id.favorite_rename_button);
    this.removeButton = find(root, R.id.favorite_remove_button);
    invalidateAll();
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    updateLiveDataRegistration(0, themeColors);
    this.themeColors = themeColors;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
    ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
    content.itemLayout.setAlpha(enabled ? 1f : 0.5f);
    if (colors != null) {
      content.itemLayout.setBackgroundColor(colors.getBackgroundColor());
      content.titleText.setTextColor(colors.getPrimaryTextColor());
      content.timeText.setTextColor(colors.getSecondaryTextColor());
      renameButton.setBackgroundColor(colors.getPositiveButtonTextColor());
      renameButton.setTextColor(colors.getBackgroundColor());
      removeButton.setBackgroundColor(colors.getDestructiveSwipeActionColor());
      removeButton.setTextColor(colors.getBackgroundColor());
    }
  }

  @NonNull
  public static FavoriteSwipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_swipe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FavoriteSwipeItemBinding(root);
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
