/*
 * A search bar built on the search layout that keeps its input hidden until the bar itself is
 * clicked, then shows and focuses it; a back-button click clears focus and hides the input again.
 * Opening shows the clear button and back hides it, each then passing to the layout's matching
 * finish step. Voice input is reported as off.
 */
package com.lapism.searchview.widget;

import android.view.View;

import java.util.Objects;

import mb.DataVisualizationContractState;
import searchview.QueryTextListener;
import app.model.ThemeColors;

public class SearchBar extends SearchLayout {

    public void setOnBarClickListener(ThemeColors listener) {
    }


    protected SearchBar() {
        super(null, null);
    }

    @Override
    protected int getLayout() {
        return DataVisualizationContractState.layout;
    }

    @Override
    protected boolean isVoiceEnabled() {
        return false;
    }

    @Override
    protected void onOpen() {
        clearButton.setVisibility(VISIBLE);
        finishOpen();
    }

    @Override
    public void onClose() {
        input.clearFocus();
        input.setVisibility(GONE);
    }

    @Override
    protected void onBack() {
        clearButton.setVisibility(GONE);
        finishBack();
    }

    @Override
    protected void onTextChanged(CharSequence text) {
        // Text changes are dropped while no query listener is set.
        if (queryTextListener != null) {
            queryTextListener.onQueryTextChange(text);
        }
    }

    protected void showAndFocusInput() {
        input.setVisibility(VISIBLE);
        input.requestFocus();
    }

    // ON CLICK

    @Override
    public void onClick(View v) {
        // Only the back button and a click on the bar itself act; clear and voice clicks match a
        // branch that does nothing.
        if (Objects.equals(v, backButton)) {
            onClose();
        } else if (Objects.equals(v, clearButton)) {

        } else if (Objects.equals(v, voiceButton)) {

        } else if (Objects.equals(v, this)) {
            showAndFocusInput();
        }
    }

}
