/*
 * Fills four fields of a CustomMapTemplateFragment. injectMembers resolves the four providers in
 * declaration order and hands each value to a static setter. The body of each setter, not its
 * name, decides which field is written. Nothing is stored between calls, and a repeated injection
 * overwrites all four fields.
 */
package app.di.customMap;

import app.custommap.CarouselAdapter;
import app.indoormap2.FloorAccessibilityUpdater;
import app.resources2.AlertDialogFactory;

import com.zennetec.mobilesky.ui.documents.templates.custom_map.CustomMapTemplateFragment;

public final class CustomMapTemplateFragmentInjector implements dagger.MembersInjector<CustomMapTemplateFragment> {
    /**
     * Yields a BottomSheetController, which injectPresenter stores in the fragment's
     * bottomSheetManager field.
     */
    private final javax.inject.Provider<BottomSheetController> presenterProvider;
    /**
     * Yields a FloorAccessibilityUpdater, which injectMessages stores in customMapAccessibility.
     */
    private final javax.inject.Provider<FloorAccessibilityUpdater> messagesProvider;
    private final javax.inject.Provider<CarouselAdapter> stateProvider;
    /**
     * Yields an AlertDialogFactory, which injectNavigator stores in the sessionStore field.
     */
    private final javax.inject.Provider<AlertDialogFactory> navigatorProvider;

    public CustomMapTemplateFragmentInjector(javax.inject.Provider<BottomSheetController> presenterProvider, javax.inject.Provider<FloorAccessibilityUpdater> messagesProvider, javax.inject.Provider<CarouselAdapter> stateProvider, javax.inject.Provider<AlertDialogFactory> navigatorProvider) {
        this.presenterProvider = presenterProvider;
        this.messagesProvider = messagesProvider;
        this.stateProvider = stateProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(CustomMapTemplateFragment instance) {
        // Each provider is asked just before its setter runs. A throwing provider or a null
        // fragment leaves the later fields unset.
        injectPresenter(instance, presenterProvider.get());
        injectMessages(instance, messagesProvider.get());
        injectState(instance, stateProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectPresenter(CustomMapTemplateFragment customMapTemplateFragment, BottomSheetController bottomSheetController) {
        // Only assigns the field, with no check on either argument.
        customMapTemplateFragment.bottomSheetManager = bottomSheetController;
    }

    public static void injectMessages(CustomMapTemplateFragment customMapTemplateFragment, FloorAccessibilityUpdater floorAccessibilityUpdater) {
        customMapTemplateFragment.customMapAccessibility = floorAccessibilityUpdater;
    }

    /**
     * Fills customMapAdapter from a CarouselAdapter parameter.
     */
    public static void injectState(CustomMapTemplateFragment customMapTemplateFragment, CarouselAdapter carouselAdapter) {
        customMapTemplateFragment.customMapAdapter = carouselAdapter;
    }

    public static void injectNavigator(CustomMapTemplateFragment customMapTemplateFragment, AlertDialogFactory alertDialogFactory) {
        // The field written is sessionStore, whose declared type must accept an AlertDialogFactory
        // for this line to compile.
        customMapTemplateFragment.sessionStore = alertDialogFactory;
    }
}
