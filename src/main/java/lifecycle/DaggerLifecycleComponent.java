/*
 * Builds the lifecycle graph with no modules, so create and builder().build() give the same
 * result; each build makes a separate component holding its own observer.
 */
package lifecycle;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class DaggerLifecycleComponent {
  private DaggerLifecycleComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static LifecycleComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public LifecycleComponent build() {
      return new LifecycleComponentImpl();
    }
  }

  private static final class LifecycleComponentImpl implements LifecycleComponent {
    private final LifecycleComponentImpl lifecycleComponentImpl = this;

    /**
     * DoubleCheck makes the first get create the observer and every later get return it, with
     * locking so concurrent first calls still yield one instance.
     */
    Provider<BackgroundLifecycleObserver> backgroundLifecycleObserverProvider;

    LifecycleComponentImpl() {
      initialize();
    }

    private void initialize() {
      // Scoped: the storage vault and the SDK listen on one observer.
      this.backgroundLifecycleObserverProvider = DoubleCheck.provider(BackgroundLifecycleObserver_Factory.create());
    }

    @Override
    public BackgroundLifecycleObserver backgroundLifecycleObserver() {
      return backgroundLifecycleObserverProvider.get();
    }
  }
}
