package di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public final class ViewModelFactoryProvider implements lw.e_2<ViewModelFactory> {
    private final lw.k<Map<Class<? extends ViewModel>, oy.b<ViewModel>>> provider;

    public ViewModelFactoryProvider(lw.k<Map<Class<? extends ViewModel>, oy.b<ViewModel>>> provider) {
        this.provider = provider;
    }

    public static ViewModelFactoryProvider create(lw.k<Map<Class<? extends ViewModel>, oy.b<ViewModel>>> provider) {
        return new ViewModelFactoryProvider(provider);
    }

    public static ViewModelFactory provideViewModels(Map<Class<? extends ViewModel>, oy.b<ViewModel>> map) {
        return new ViewModelFactory(map);
    }

    @Override
    public ViewModelFactory get() {
        return provideViewModels(this.provider.get());
    }
}
