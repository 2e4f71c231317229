package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennetec.voice.R;

/**
 * View binding of one row of the voice language picker (layout item_language): the row background,
 * the flag, the language name and the check mark of the current language (id check, which the
 * picker also looks up directly to show or hide it).
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView flagText;

  @NonNull
  public final TextView languageName;

  @NonNull
  public final ImageView checkIcon;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull TextView flagText, @NonNull TextView languageName, @NonNull ImageView checkIcon) {
    this.rootView = rootView;
    this.background = background;
    this.flagText = flagText;
    this.languageName = languageName;
    this.checkIcon = checkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The root itself is the row background.
    return new ItemLanguageBinding((LinearLayout) rootView, (LinearLayout) rootView,
        find(rootView, R.id.flag_text), find(rootView, R.id.language_name),
        find(rootView, R.id.check));
  }

  @NonNull
  static <T extends View> T find(@NonNull View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
