// Stand-in for the SearchView library com.lapism.searchview (not served by the registry). Written from this
// project's callers: ParamsSearchView, ParamsSearchBinder, SearchViewStyler,
// FilterValueFragment, FilterValueListFragment, ParameterReferenceListModalFragment, ParamInputSearchListFragment.
package com.lapism.searchview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import searchview.OpenCloseListener;
import searchview.QueryTextListener;
import searchview.SearchViewIds;

/**
 * A search field in a card: logo icon, text field and clear icon in one row. It is either open
 * (search mode: the user is typing) or closed. A tap on the field or open() opens it; close(), a
 * logo tap while open, or a back press handled by the caller closes it. Every text change goes to
 * the QueryTextListener's onQueryTextChange; the keyboard action and a query set with submit go to
 * onQueryTextSubmit.
 */
public class SearchView extends FrameLayout {

    /** Margin set of setVersionMargins while searching: the card fills the view. */
    public static final int VERSION_MARGINS_SEARCH = 5001;
    /** Margin set of setVersionMargins when not searching: the card sits inset like a toolbar field. */
    public static final int VERSION_MARGINS_DEFAULT = 5002;

    private final CardView cardView;
    private final LinearLayout rowView;
    private final ImageView logoView;
    private final SearchEditText editText;
    private final ImageView clearView;

    private QueryTextListener queryTextListener;
    private OpenCloseListener openCloseListener;
    private boolean open;
    private OnClickListener logoClickListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int padding = dp(8);

        cardView = new CardView(context);
        cardView.setId(SearchViewIds.search_card);
        cardView.setRadius(dp(2));
        addView(cardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rowView = new LinearLayout(context);
        rowView.setId(SearchViewIds.search_linearlayout);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL);
        cardView.addView(rowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        logoView = new ImageView(context);
        logoView.setId(SearchViewIds.search_logo);
        logoView.setImageResource(android.R.drawable.ic_menu_search);
        logoView.setPadding(padding, padding, padding, padding);
        rowView.addView(logoView, new LinearLayout.LayoutParams(dp(48), dp(48)));

        editText = new SearchEditText(context);
        editText.setId(SearchViewIds.search_text);
        editText.setSearchLayout(this);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setBackground(null);
        rowView.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        clearView = new ImageView(context);
        clearView.setId(SearchViewIds.search_clear);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setPadding(padding, padding, padding, padding);
        clearView.setVisibility(GONE);
        rowView.addView(clearView, new LinearLayout.LayoutParams(dp(48), dp(48)));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearView.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            submit(editText.getText());
            return true;
        });
        // A tap on the field opens the search (focus alone does not, so a field focused when the
        // window first lays out stays closed).
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !open) {
                open(null);
            }
            return false;
        });
        rowView.setOnClickListener(v -> {
            if (!open) {
                open(null);
            }
        });
        logoView.setOnClickListener(v -> {
            if (open) {
                close();
            } else {
                open(null);
            }
            if (logoClickListener != null) {
                logoClickListener.onClick(v);
            }
        });
        clearView.setOnClickListener(v -> editText.setText(""));

        setVersionMargins(VERSION_MARGINS_DEFAULT);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void submit(CharSequence query) {
        if (queryTextListener != null && queryTextListener.onQueryTextSubmit(query)) {
            e();
        }
    }

    // LISTENERS

    public void setOnQueryTextListener(QueryTextListener listener) {
        queryTextListener = listener;
    }

    public void setOnOpenCloseListener(OpenCloseListener listener) {
        openCloseListener = listener;
    }

    /** Told of a logo tap after the open/close toggle; null removes it. */
    public void setOnLogoClickListener(OnClickListener listener) {
        logoClickListener = listener;
    }

    // OPEN / CLOSE

    /** Opens the search: focuses the field, shows the keyboard and tells the OpenCloseListener. The menu item may be null. */
    public void open(MenuItem menuItem) {
        open = true;
        editText.requestFocus();
        showKeyboard();
        if (openCloseListener != null) {
            openCloseListener.onOpen();
        }
    }

    /** Closes the search: hides the keyboard, drops the field's focus and tells the OpenCloseListener. */
    public void close() {
        open = false;
        e();
        d();
        if (openCloseListener != null) {
            openCloseListener.onClose();
        }
    }

    public boolean isOpen() {
        return open;
    }

    /** Same as isOpen(). */
    public boolean g() {
        return open;
    }

    /** Marks the view as open after the caller switched to search mode itself; no listener is told. */
    public void onSearchEnabled() {
        open = true;
        showKeyboard();
    }

    /** Marks the view as closed after the caller left search mode itself; no listener is told. */
    public void onSearchDisabled() {
        open = false;
        e();
    }

    /** Hides the soft keyboard. */
    public void e() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /** Drops the focus of the text field. */
    public void d() {
        editText.clearFocus();
    }

    /** Hides the keyboard and drops the focus of the text field; the search stays open. */
    public void clearQueryFocus() {
        e();
        d();
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // QUERY

    /**
     * Puts the query in the field (the change reaches onQueryTextChange) with the cursor at the end;
     * with submit, a non-empty query is also passed to onQueryTextSubmit.
     */
    public void l(CharSequence query, boolean submit) {
        editText.setText(query);
        if (query != null) {
            editText.setSelection(editText.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            submit(query);
        }
    }

    public void setQuery(CharSequence query, boolean submit) {
        l(query, submit);
    }

    public void setQueryText(CharSequence query, boolean submit) {
        l(query, submit);
    }

    // LOOK

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setHint(@StringRes int hint) {
        editText.setHint(hint);
    }

    public void setHintColor(int color) {
        editText.setHintTextColor(color);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setLogoIcon(Drawable drawable) {
        logoView.setImageDrawable(drawable);
    }

    public void setLogoColor(int color) {
        logoView.setImageTintList(ColorStateList.valueOf(color));
    }

    /** Tints the logo icon, as setLogoColor does. */
    public void setTintColor(int color) {
        setLogoColor(color);
    }

    public void setLogoBackgroundColor(int color) {
        logoView.setBackgroundColor(color);
    }

    public void setClearIcon(Drawable drawable) {
        clearView.setImageDrawable(drawable);
    }

    public void setClearColor(int color) {
        clearView.setImageTintList(ColorStateList.valueOf(color));
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (cardView != null) {
            cardView.setCardBackgroundColor(color);
        }
    }

    /** Drops the icon tints, so the colours set next start from the plain icons. */
    public void c() {
        logoView.setImageTintList(null);
        clearView.setImageTintList(null);
    }

    /** Picks the card margins: VERSION_MARGINS_SEARCH (none) or VERSION_MARGINS_DEFAULT (8dp); other values are ignored. */
    public void setVersionMargins(int version) {
        final int margin;
        if (version == VERSION_MARGINS_SEARCH) {
            margin = 0;
        } else if (version == VERSION_MARGINS_DEFAULT) {
            margin = dp(8);
        } else {
            return;
        }
        LayoutParams params = (LayoutParams) cardView.getLayoutParams();
        params.setMargins(margin, margin, margin, margin);
        cardView.setLayoutParams(params);
    }
}
