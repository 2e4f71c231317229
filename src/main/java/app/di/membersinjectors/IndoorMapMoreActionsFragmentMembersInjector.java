/*
 * Fills the themeColors field of an IndoorMapMoreActionsBottomSheetDialogFragment for Dagger.
 * injectMembers gets a ThemeColors from the stored javax.inject.Provider on each call and hands it
 * to the static injectThemeColors, which does the actual assignment. The static method can also be
 * called directly with a ThemeColors already in hand. Because this class sits in another package,
 * the fragment's themeColors field must be public for the assignment to compile.
 */
package app.di.membersinjectors;

import com.zennetec.mobilesky.indoorMap.presentation.moreActions.IndoorMapMoreActionsBottomSheetDialogFragment;

import dagger.MembersInjector;

import app.model.ThemeColors;

public final class IndoorMapMoreActionsFragmentMembersInjector implements MembersInjector<IndoorMapMoreActionsBottomSheetDialogFragment> {
    private final javax.inject.Provider<ThemeColors> themeColorsProvider;

    public IndoorMapMoreActionsFragmentMembersInjector(javax.inject.Provider<ThemeColors> themeColorsProvider) {
        this.themeColorsProvider = themeColorsProvider;
    }

    @Override
    public void injectMembers(IndoorMapMoreActionsBottomSheetDialogFragment instance) {
        // A fresh provider lookup happens per injected fragment, so whether fragments share one
        // ThemeColors depends on the provider.
        injectThemeColors(instance, themeColorsProvider.get());
    }


    public static void injectThemeColors(IndoorMapMoreActionsBottomSheetDialogFragment bottomSheetDialogFragment, ThemeColors themeColors) {
        bottomSheetDialogFragment.themeColors = themeColors;
    }

}
