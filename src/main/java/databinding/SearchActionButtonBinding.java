/*
 * Binds an inflated search action row and colours its title from a ThemeColors value. inflate
 * produces the view tree, and bind looks up the icon and the title by id through find.
 * setThemeColors stores the colours and paints the title text and its background.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of one action row of the search sheets (layout search_action_button_row): a file
 * type icon and the action's title in a clickable row, coloured from the theme colours.
 */
public final class SearchActionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView actionButton;

  @Nullable
  private ThemeColors themeColors;

  private SearchActionButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    // container is the root itself under a second name; both fields refer to the same
    // LinearLayout.
    this.container = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public ThemeColors getThemeColors() {
    return themeColors;
  }

  /** Sets the theme colours: the title in the text colour on the dialog background. */
  public void setThemeColors(@Nullable ThemeColors themeColors) {
    this.themeColors = themeColors;
    // A null value is stored but repaints nothing, so the colours from the previous call stay on
    // screen. The icon is never tinted here.
    if (themeColors == null) {
      return;
    }
    actionButton.setTextColor(themeColors.getTextColor());
    actionButton.setBackgroundColor(themeColors.getDialogBackgroundColor());
  }

  @NonNull
  public static SearchActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; attaching is done separately so that bind
    // receives the row root.
    View root = inflater.inflate(R.layout.search_action_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActionButtonBinding bind(@NonNull View rootView) {
    return new SearchActionButtonBinding((LinearLayout) rootView,
        find(rootView, R.id.search_action_button_icon),
        find(rootView, R.id.search_action_button_text));
  }

  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // findViewById searches the root and its descendants. A missing id throws with that id's full
    // resource name, so a layout mismatch fails at bind time rather than later as a null field.
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
