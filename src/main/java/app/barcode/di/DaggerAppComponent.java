package app.barcode.di;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.graph.ApplicationGraph;
import app.model.ThemeColors;
import app.model.ThemeColorsLiveData;
import app.permissions.PermissionDelegate;
import app.permissions.PermissionFacade;
import app.scanner.BarcodeActivityMembersInjector;
import app.scanner.BarcodeDetectorSelector;
import app.scanner.BarcodeHelperFactory;
import app.scanner.BarcodeScannerFactory;
import app.scanner.QrScannerFragmentMembersInjector;
import app.scanner.ScannerFactory;

import com.zennetec.barcode.BarcodeActivity;
import com.zennetec.barcode.BarcodeDetector;
import com.zennetec.barcode.CameraBarcodeScanner;
import com.zennetec.barcode.QrScannerFragment;
import com.zennetec.barcode.QrScannerFragmentViewModel;
import com.zennetec.barcode.QrScannerParamsRepository;
import com.zennetec.barcode.TalrerenBarcodeDetector;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The barcode graph (AppComponent of this package): the application and the theme colors the
 * scanner screens draw with, the scanner settings synced from the instance, the detector they
 * select, and the injectors of the scanner fragment and activity.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.AppComponentBuilder builder() {
    return new Builder();
  }

  private static final class Builder implements AppComponent.AppComponentBuilder {
    private Application application;

    private ThemeColorsLiveData themeColorsLiveData;

    @Override
    public Builder withApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder withThemeColorsLiveData(ThemeColorsLiveData themeColorsLiveData) {
      this.themeColorsLiveData = Preconditions.checkNotNull(themeColorsLiveData);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(themeColorsLiveData, ThemeColorsLiveData.class);
      return new AppComponentImpl(application, themeColorsLiveData);
    }
  }

  private static final class AppComponentImpl implements AppComponent, ApplicationGraph {
    private final Application application;

    private final ThemeColorsLiveData themeColorsLiveData;

    private final AppComponentImpl appComponentImpl = this;

    Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    Provider<QrScannerParamsRepository> qrScannerParamsRepositoryProvider;

    Provider<CameraBarcodeScanner> cameraBarcodeScannerProvider;

    Provider<TalrerenBarcodeDetector> talrerenBarcodeDetectorProvider;

    AppComponentImpl(Application application, ThemeColorsLiveData themeColorsLiveData) {
      this.application = application;
      this.themeColorsLiveData = themeColorsLiveData;
      initialize();
    }

    private void initialize() {
      Provider<Application> applicationProvider = InstanceFactory.create(application);
      Provider<LiveData<ThemeColors>> themeColorsProvider = InstanceFactory.<LiveData<ThemeColors>>create(themeColorsLiveData);
      this.qrScannerParamsRepositoryProvider = DoubleCheck.provider((Provider<QrScannerParamsRepository>) () -> new QrScannerParamsRepository(application));
      this.cameraBarcodeScannerProvider = BarcodeHelperFactory.create(qrScannerParamsRepositoryProvider);
      this.talrerenBarcodeDetectorProvider = BarcodeScannerFactory.create(applicationProvider, qrScannerParamsRepositoryProvider);
      Provider<BarcodeDetector> barcodeDetectorProvider = () -> BarcodeModule.BarcodeDetectorProvider.createBarcodeDetector(
          new BarcodeDetectorSelector(cameraBarcodeScannerProvider, qrScannerParamsRepositoryProvider.get(), talrerenBarcodeDetectorProvider));
      Provider<PermissionDelegate> permissionDelegateProvider = () -> new PermissionDelegate(new PermissionFacade(application));
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider = this::viewModelFactory2;
      Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
      injectorFactories.put(QrScannerFragment.class, injectorFactory(QrScannerFragmentMembersInjector.create(
          barcodeDetectorProvider, permissionDelegateProvider, themeColorsProvider, viewModelFactoryProvider)));
      injectorFactories.put(BarcodeActivity.class, injectorFactory(BarcodeActivityMembersInjector.create(
          permissionDelegateProvider, themeColorsProvider)));
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(
          InstanceFactory.create(injectorFactories), MapFactory.emptyMapProvider());
    }

    private static <T> javax.inject.Provider<AndroidInjector.Factory<?>> injectorFactory(MembersInjector<T> membersInjector) {
      return () -> (AndroidInjector.Factory<T>) instance -> membersInjector::injectMembers;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ViewModelFactory2 viewModelFactory2() {
      return new ViewModelFactory2(Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(QrScannerFragmentViewModel.class, (javax.inject.Provider) ScannerFactory.getInstance()));
    }

    @Override
    public ApplicationGraph graph() {
      return this;
    }

    @Override
    public javax.inject.Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider() {
      return dispatchingAndroidInjectorProvider;
    }

    @Override
    public QrScannerParamsRepository qrScannerParamsRepository() {
      return qrScannerParamsRepositoryProvider.get();
    }

    @Override
    public Application getApplication() {
      return application;
    }

    @Override
    public ThemeColorsLiveData getThemeColorsLiveData() {
      return themeColorsLiveData;
    }
  }
}
