package com.zennetec.mobilesky.ui.documents.templates.form;

/**
 * Told by a form's view model which segment (tab) of the form is selected while its segments are
 * shown, so the screen can be brought back on that segment.
 */
public interface FormNavigator {

    void setSegmentIndex(int index);
}
