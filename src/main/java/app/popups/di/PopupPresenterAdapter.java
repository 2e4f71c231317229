/*
 * Adapts PopupPresenterModule to the ActionsViewModelFactoryCreator interface by forwarding each
 * createFactory call to the module's createPresenter.
 */
package app.popups.di;

import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel;

import documents.templates.actions.PopupController2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PopupPresenterAdapter implements ActionsViewModelFactoryCreator {
    private final PopupPresenterModule module;

    /**
     * Package-private, so code outside the package obtains an adapter only through create.
     */
    PopupPresenterAdapter(PopupPresenterModule popupPresenterModule) {
        this.module = popupPresenterModule;
    }

    public static Provider<ActionsViewModelFactoryCreator> create(PopupPresenterModule popupPresenterModule) {
        // InstanceFactory wraps this one adapter, so every get() on the returned provider yields
        // the same object.
        return InstanceFactory.create(new PopupPresenterAdapter(popupPresenterModule));
    }

    @Override
    public SgvActionsViewModelFactory createFactory(PopupController2 popupController2, PopupUiModel popupUiModel) {
        return this.module.createPresenter(popupController2, popupUiModel);
    }
}
