package bindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import app.model.ThemeColors;

/**
 * The debug settings screen (SettingsDebugFragment), built in code: a toolbar with its title, then
 * in a scrolling column the test/crash/wipe buttons, the language field and locale info, the
 * version field, the two compose cards, the debug option switches, the network metrics and leak
 * detection switches and the client script logging row. While a lifecycle owner is set the theme
 * colours paint the screen.
 */
public final class FragmentSettingsDebugBinding implements ViewBinding {

    /** The toolbar include: the toolbar and its title. */
    public static final class ToolbarLayout {
        @NonNull
        public final Toolbar toolbar;
        @NonNull
        public final TextView toolbarTitle;

        ToolbarLayout(@NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
            this.toolbar = toolbar;
            this.toolbarTitle = toolbarTitle;
        }
    }

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final Button traceTestButton;
    @NonNull
    public final EditText languageEditText;
    @NonNull
    public final Button applyLanguageButton;
    @NonNull
    public final TextView localeInfoText;
    @NonNull
    public final Button arrayCrashButton;
    @NonNull
    public final Button rxCrashButton;
    @NonNull
    public final Button wipeDataButton;
    @NonNull
    public final Button environmentButton;
    @NonNull
    public final EditText versionEditText;
    @NonNull
    public final ComposeView renderComposeView;
    @NonNull
    public final ComposeView stateComposeView;
    @NonNull
    public final Button clearTranslationsButton;
    @NonNull
    public final Button exportDbButton;
    @NonNull
    public final Button localDbViewerButton;
    @NonNull
    public final Button preferencesViewerButton;
    @NonNull
    public final SwitchCompat firstDebugOptionSwitch;
    @NonNull
    public final SwitchCompat secondDebugOptionSwitch;
    @NonNull
    public final SwitchCompat thirdDebugOptionSwitch;
    @NonNull
    public final SwitchCompat fourthDebugOptionSwitch;
    @NonNull
    public final SwitchCompat fifthDebugOptionSwitch;
    @NonNull
    public final SwitchCompat networkMetricsSwitch;
    @NonNull
    public final SwitchCompat leakCanarySwitch;
    @NonNull
    public final Button networkMetricsButton;
    @NonNull
    public final Button polarisColorsButton;
    @NonNull
    public final LinearLayout clientScriptLoggingButton;
    @NonNull
    public final ImageView clientScriptLoggingIcon;
    @NonNull
    public final TextView clientScriptLoggingText;
    @NonNull
    public final Button ambDebugButton;

    @Nullable
    private LiveData<ThemeColors> themeColors;
    @Nullable
    private LiveData<Boolean> isDark;
    @Nullable
    private LifecycleOwner lifecycleOwner;

    private FragmentSettingsDebugBinding(@NonNull Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Toolbar toolbar = new Toolbar(context);
        toolbar.setId(View.generateViewId());
        TextView toolbarTitle = new TextView(context);
        toolbar.addView(toolbarTitle);
        rootView.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toolbarLayout = new ToolbarLayout(toolbar, toolbarTitle);

        ScrollView scrollView = new ScrollView(context);
        rootView.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        traceTestButton = add(column, new Button(context));
        languageEditText = add(column, new EditText(context));
        languageEditText.setSingleLine(true);
        applyLanguageButton = add(column, new Button(context));
        localeInfoText = add(column, new TextView(context));
        arrayCrashButton = add(column, new Button(context));
        rxCrashButton = add(column, new Button(context));
        wipeDataButton = add(column, new Button(context));
        environmentButton = add(column, new Button(context));
        versionEditText = add(column, new EditText(context));
        versionEditText.setSingleLine(true);
        renderComposeView = add(column, new ComposeView(context));
        stateComposeView = add(column, new ComposeView(context));
        clearTranslationsButton = add(column, new Button(context));
        exportDbButton = add(column, new Button(context));
        localDbViewerButton = add(column, new Button(context));
        preferencesViewerButton = add(column, new Button(context));
        firstDebugOptionSwitch = add(column, new SwitchCompat(context));
        secondDebugOptionSwitch = add(column, new SwitchCompat(context));
        thirdDebugOptionSwitch = add(column, new SwitchCompat(context));
        fourthDebugOptionSwitch = add(column, new SwitchCompat(context));
        fifthDebugOptionSwitch = add(column, new SwitchCompat(context));
        networkMetricsSwitch = add(column, new SwitchCompat(context));
        leakCanarySwitch = add(column, new SwitchCompat(context));
        networkMetricsButton = add(column, new Button(context));
        polarisColorsButton = add(column, new Button(context));
        clientScriptLoggingButton = add(column, new LinearLayout(context));
        clientScriptLoggingButton.setOrientation(LinearLayout.HORIZONTAL);
        clientScriptLoggingButton.setClickable(true);
        clientScriptLoggingIcon = new ImageView(context);
        clientScriptLoggingButton.addView(clientScriptLoggingIcon);
        clientScriptLoggingText = new TextView(context);
        clientScriptLoggingButton.addView(clientScriptLoggingText);
        ambDebugButton = add(column, new Button(context));
    }

    private static <T extends View> T add(@NonNull LinearLayout column, @NonNull T view) {
        view.setId(View.generateViewId());
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
        this.themeColors = themeColors;
        observe();
    }

    public void setIsDark(@Nullable LiveData<Boolean> isDark) {
        this.isDark = isDark;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        observe();
    }

    private void observe() {
        if (themeColors != null && lifecycleOwner != null) {
            themeColors.observe(lifecycleOwner, this::applyTheme);
        }
    }

    private void applyTheme(@Nullable ThemeColors colors) {
        if (colors == null) {
            return;
        }
        rootView.setBackgroundColor(colors.getBackgroundColor());
        toolbarLayout.toolbarTitle.setTextColor(colors.getScreenHeaderTextColor());
        localeInfoText.setTextColor(colors.getBodyTextColor());
        clientScriptLoggingText.setTextColor(colors.getBodyTextColor());
    }

    @NonNull
    public static FragmentSettingsDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        FragmentSettingsDebugBinding binding = new FragmentSettingsDebugBinding(inflater.getContext());
        if (attachToParent && parent != null) {
            parent.addView(binding.rootView);
        }
        return binding;
    }
}
