/*
 * Shows a placeholder view whose text is tinted with a theme colour read from an injected
 * provider. DaggerFragment injects themeProvider when the fragment attaches, which happens before
 * onCreateView uses it.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennetec.sdk.mam.ui.views.TextView;

import dagger.android.support.DaggerFragment;

import app.model.ThemeColors;

import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import javax.inject.Inject;
import javax.inject.Provider;

public class EmptyFragment extends DaggerFragment {

    @Inject
    Provider<ThemeColors> themeProvider;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false for attachToRoot returns the inflated view unattached, which the fragment
        // framework then adds to the container itself.
        View view = inflater.inflate(ResourceIds.fragment_empty, container, false);
        TextView textView = view.findViewById(ViewIds.empty_text);
        // The provider is queried each time the view is created, so the colour comes from the
        // ThemeColors supplied at that moment.
        textView.setTextColor(themeProvider.get().getThemeColorLowerAltC());
        return view;
    }
}
