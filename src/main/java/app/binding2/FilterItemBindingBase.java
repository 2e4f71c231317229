package app.binding2;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.di.search.SuggestionType;
import app.di.search.TermAutoCompleteItem;
import app.model.ThemeColors;

import com.zennetec.mobilesky.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * View binding of one term row of the global search autocomplete list (layout
 * global_search_term_suggestion_row): a history icon for the user's own past searches, the term,
 * and a button that fills the term into the search field. Colours come from the current value of
 * the theme colours.
 */
public final class FilterItemBindingBase implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView historyIcon;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ImageButton fillButton;

    @Nullable
    private TermAutoCompleteItem suggestion;
    @Nullable
    private LiveData<ThemeColors> themeColors;
    private boolean expanded;

    private FilterItemBindingBase(@NonNull LinearLayout rootView, @NonNull ImageView historyIcon,
            @NonNull TextView textView, @NonNull ImageButton fillButton) {
        this.rootView = rootView;
        this.historyIcon = historyIcon;
        this.textView = textView;
        this.fillButton = fillButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Nullable
    public TermAutoCompleteItem getSuggestion() {
        return suggestion;
    }

    /** The history icon is shown only for the user's own past searches. */
    public void setSuggestion(@Nullable TermAutoCompleteItem suggestion) {
        this.suggestion = suggestion;
        boolean isUserHistory = suggestion != null && suggestion.getType() == SuggestionType.USER_HISTORY;
        historyIcon.setVisibility(isUserHistory ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public LiveData<ThemeColors> getThemeColors() {
        return themeColors;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
        if (colors == null) {
            return;
        }
        rootView.setBackgroundColor(colors.getBackgroundColor());
        textView.setTextColor(colors.getDialogTitleColor());
        historyIcon.setImageTintList(ColorStateList.valueOf(colors.getNegativeButtonTextColor()));
        fillButton.setImageTintList(ColorStateList.valueOf(colors.getDialogTitleColor()));
    }

    public boolean getExpanded() {
        return expanded;
    }

    /** An expanded row shows the whole term; a collapsed one keeps it to one line. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : 1);
    }

    @NonNull
    public static FilterItemBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.global_search_term_suggestion_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterItemBindingBase bind(@NonNull View rootView) {
        return new FilterItemBindingBase((LinearLayout) rootView,
                find(rootView, R.id.term_suggestion_history_icon),
                find(rootView, R.id.term_suggestion_text),
                find(rootView, R.id.term_suggestion_fill));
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
