/*
 * Assembles the overlay component. create() goes through a builder that supplies an OverlayModule
 * when none is set. The component then wires an OverlayFactory, fed by the OverlayConfigProvider
 * singleton, into overlayProvider, and getOverlay answers from that provider. The provider is
 * fixed once at construction and stays the same for the component's lifetime.
 */
package app.di.overlay;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class OverlayComponentFactory {
    public static OverlayComponent create() {
        return new OverlayComponentFactory.OverlayComponentBuilder().build();
    }

    private static final class OverlayComponentImpl implements OverlayComponent {
        private final OverlayComponentFactory.OverlayComponentImpl self = this;
        Provider<BackgroundLifecycleObserver> overlayProvider;

        OverlayComponentImpl(OverlayModule overlayModule) {
            initialize(overlayModule);
        }

        /**
         * Runs from the constructor, so overlayProvider is assigned before any getOverlay call can
         * reach it.
         */
        private void initialize(final OverlayModule overlayModule) {
            this.overlayProvider =
                    DoubleCheck.c(
                            OverlayFactory.create(overlayModule, OverlayConfigProvider.getInstance()));
        }

        @Override
        public BackgroundLifecycleObserver getOverlay() {
            return overlayProvider.get();
        }
    }

    public static final class OverlayComponentBuilder {
        private OverlayModule module;

        private OverlayComponentBuilder() {}

        public OverlayComponent build() {
            // module is only ever assigned here, so the first build makes a new OverlayModule and
            // later builds on the same builder reuse it.
            if (module == null) {
                this.module = new OverlayModule();
            }
            return new OverlayComponentFactory.OverlayComponentImpl(module);
        }
    }
}
