package app.documents;

import androidx.lifecycle.LiveData;

import app.model.ThemeColors;

import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment;

import dagger.MembersInjector;

/**
 * Static setters that write straight into the bottom sheet's fields, so those fields must stay
 * non-private.
 */
public final class FavoritesSortTypeMembersInjector implements MembersInjector<FavoritesSortTypeBottomSheetDialogFragment> {
  public static void injectSorter(FavoritesSortTypeBottomSheetDialogFragment instance,
      ThemeColors themeColors) {
    instance.themeColors = themeColors;
  }

  public static void injectLoading(FavoritesSortTypeBottomSheetDialogFragment instance,
      LiveData<Boolean> isDark) {
    instance.isDark = isDark;
  }
}
