package app.di.customMap;

import app.indoormap2.FloorAccessibilityUpdater;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapTemplateFragment;

/**
 * Static setters assigning fragment fields; method names differ from the fields they fill, so
 * follow the assignment.
 */
public final class CustomMapTemplateFragmentInjector implements dagger.MembersInjector<CustomMapTemplateFragment> {
    public static void injectPresenter(CustomMapTemplateFragment customMapTemplateFragment, BottomSheetController bottomSheetController) {
        customMapTemplateFragment.bottomSheetManager = bottomSheetController;
    }

    public static void injectMessages(CustomMapTemplateFragment customMapTemplateFragment, FloorAccessibilityUpdater floorAccessibilityUpdater) {
        customMapTemplateFragment.customMapAccessibility = floorAccessibilityUpdater;
    }

    /**
     * Fills customMapAdapter from a FieldType parameter.
     */
    public static void injectState(CustomMapTemplateFragment customMapTemplateFragment, FieldType carouselAdapter) {
        customMapTemplateFragment.customMapAdapter = carouselAdapter;
    }

    /**
     * Fills sessionStore with an AlertDialogFactory.
     */
    public static void injectNavigator(CustomMapTemplateFragment customMapTemplateFragment, AlertDialogFactory alertDialogFactory) {
        customMapTemplateFragment.sessionStore = alertDialogFactory;
    }
}
