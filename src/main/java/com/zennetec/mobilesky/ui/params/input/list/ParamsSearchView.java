/*
 * Wraps the search view library widget with theme colors, accessibility settings and a submit path
 * that always reaches the query listener. The constructor defines the theme observer, then injects
 * dependencies and looks up child views, then applies the text-size attribute. The observer is
 * registered when the view attaches and removed when it detaches, and each theme value recolors
 * the card, text field, clear icon, logo and layout. Pressing the keyboard action, or asking l to
 * submit an empty query, goes through submitQuery, which hands the text to the stored listener.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model.ThemeColors;
import textselection.SelectionActionModeCallback;
import app.ui.util.ColorUtils2;
import app.ui.util.DensityUtils;
import app.ui.util.ViewBindingHelper;

import com.lapism.searchview.widget.SearchEditText;
import com.lapism.searchview.widget.SearchView;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.utils.AccessibilityUtils;

import searchview.OpenCloseListener;
import searchview.QueryTextListener;
import searchview.SearchViewIds;
import searchview.SearchViewStyleable;

import javax.inject.Inject;

public class ParamsSearchView extends SearchView {

    @Inject
    LiveData<ThemeColors> viewState;

    /**
     * Kept in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private final Observer<ThemeColors> themeObserver;

    private View clearImageView;
    private View logoView;
    private View searchLinearLayoutView;
    private CardView cardView;
    private SearchEditText searchEditText;
    private QueryTextListener queryTextListener;

    public ParamsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The lambda uses views that initialize() looks up below; it only runs after attach, when
        // they are set.
        themeObserver = themeColors -> {
            searchEditText.getSearchLayout().c();
            cardView.setBackgroundColor(themeColors.getDialogBackgroundColor());
            searchEditText.setBackgroundColor(themeColors.getDialogBackgroundColor());
            searchEditText.setTextColor(themeColors.getDialogTextColor());
            searchEditText.setCursorColor(themeColors.getPositiveButtonTextColor());
            ViewBindingHelper.applyTheme(searchEditText, themeColors);
            searchEditText.setHighlightColor(ColorUtils2.applyAlpha(themeColors.getHighlightColor(), 0.2f));
            searchEditText.setHintTextColor(themeColors.getDialogTextColor());
            searchEditText.getSearchLayout().setLogoBackgroundColor(themeColors.getDialogBackgroundColor());
            searchEditText.getSearchLayout().setBackgroundColor(themeColors.getDialogBackgroundColor());

            // getCurrent() picks the active state of the clear icon, and that drawable is mutated
            // before it is tinted.
            final Drawable searchIconDrawable = ((ImageView) clearImageView).getDrawable().getCurrent().mutate();
            // Modify the Clear Icon of SearchView
            searchIconDrawable.setTint(themeColors.getDialogTitleColor());
            // The tinted copy is installed as the clear icon, so the shared drawable keeps its
            // original tint.
            this.setClearColor(themeColors.getDialogTitleColor());
            this.setClearIcon(searchIconDrawable);

            // Modify the Logo Icon of SearchView
            int logoColor = this.g() ? themeColors.getNegativeButtonTextColor() : themeColors.getDialogTitleColor();
            // The logo color is picked from the same two theme colors the open/close listener
            // uses, depending on g().
            this.tintLogo(logoColor);
            clearImageView.setBackgroundColor(themeColors.getDialogBackgroundColor());

            searchLinearLayoutView.setBackgroundColor(themeColors.getDialogBackgroundColor());
            searchLinearLayoutView.getBackground().setTint(themeColors.getDialogBackgroundColor());
        };

        initialize();
        applyAttributes(context, attrs, 0, 0);
    }

    private void initialize() {
        ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().injectParamsSearchView(this);

        // Injection above must come first, because the open/close listener below reads viewState.
        cardView = findViewById(SearchViewIds.search_card);
        logoView = findViewById(SearchViewIds.search_logo);
        clearImageView = findViewById(SearchViewIds.search_clear);
        searchEditText = findViewById(SearchViewIds.search_text);
        searchLinearLayoutView = findViewById(SearchViewIds.search_linearlayout);
        // The layout is read as one accessible item, while the edit text inside is hidden from
        // accessibility services.
        searchLinearLayoutView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        AccessibilityUtils.applyAccessibilityDelegate(searchLinearLayoutView, null);

        // Every editor action, whatever its id, submits the query and is consumed.
        searchEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            submitQuery();
            return true;
        });

        setOnOpenCloseListener(new OpenCloseListener() {
            @Override
            public void onOpen() {
                // getValue() is used without a null check, so the theme LiveData must already hold
                // a value when the view opens or closes.
                tintLogo(viewState.getValue().getNegativeButtonTextColor());
            }

            @Override
            public void onClose() {
                tintLogo(viewState.getValue().getDialogTitleColor());
            }
        });

        RestClient restClient = RestClient.getInstance();
        // Spell checking is off when there is no RestClient instance or it has no app properties.
        final boolean isSpellCheckerEnabled = restClient != null && restClient.getAppProperties() != null
                ? restClient.getAppProperties().isSpellCheckerEnabled() : false;
        searchEditText.setCustomSelectionActionModeCallback(new SelectionActionModeCallback(searchEditText, getContext(), isSpellCheckerEnabled));
    }

    private void applyAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleResource) {
        // Reads the SearchView styleable attributes from the layout with no default style.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, SearchViewStyleable.SearchView, defStyle, defStyleResource);
        if (typedArray.hasValue(SearchViewStyleable.SearchView_textSize)) {
            // The dimension comes in pixels and is converted to sp before setTextSize; with no
            // textSize attribute the widget's size is left as is.
            setTextSize(DensityUtils.pxToSp(context, typedArray.getDimension(SearchViewStyleable.SearchView_textSize, 0f)));
        }
        // Recycling returns the TypedArray to the framework pool; it must not be read afterwards.
        typedArray.recycle();
    }

    private void submitQuery() {
        CharSequence query = searchEditText.getText();
        if (query != null) {
            // If no listener is set or it returns false, the text is written back and the cursor
            // moved to the end.
            if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(query.toString())) {
                searchEditText.setText(query);
                searchEditText.setSelection(searchEditText.length());
            }
        }
    }

    public void tintLogo(int color) {
        // mutate() so the tint does not change other users of the drawable.
        final Drawable logoDrawable = ((ImageView) logoView).getDrawable().getCurrent().mutate();
        setLogoIcon(ColorUtils2.tintDrawable(logoDrawable, color));
        setLogoColor(color);
    }

    public View getClearImageView() {
        return clearImageView;
    }
    public View getLogoView() {
        return logoView;
    }
    public SearchEditText getSearchEditText() {
        return searchEditText;
    }
    public View getSearchLinearLayoutView() {
        return searchLinearLayoutView;
    }

    @Override
    public void l(CharSequence query, boolean submit) {
        // After the widget's own handling, an empty query with submit set is also sent through
        // submitQuery so the listener sees it.
        super.l(query, submit);
        if (submit && TextUtils.isEmpty(query)) {
            submitQuery();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever has no lifecycle owner, so the observer stays until removed below; it
        // gets the current theme at once if one is set.
        viewState.observeForever(themeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the observer here stops the LiveData from holding this view after it leaves the
        // window.
        viewState.removeObserver(themeObserver);
    }

    public void setHardOnLogoClickListener(OnClickListener listener) { logoView.setOnClickListener(listener); }

    @Override
    public void setOnQueryTextListener(QueryTextListener listener) {
        super.setOnQueryTextListener(listener);
        // Kept locally because submitQuery calls the listener directly.
        this.queryTextListener = listener;
    }

    public void requestLogoFocus() { logoView.requestFocus(); }
}
