/*
 * Supplies BarcodeSingleScanBinder objects: create() returns the one shared factory, and each
 * get() or newInstance call constructs a fresh binder with no arguments.
 */
package app.scan.di;

import com.zennetec.mobilesky.parameter.input.barcode.single_scan.BarcodeSingleScanBinder;

import dagger.internal.Factory;

public final class BarcodeSingleScanFactory implements Factory<BarcodeSingleScanBinder> {
    public static BarcodeSingleScanFactory create() {
        return BarcodeSingleScanFactory.InstanceHolder.INSTANCE;
    }

    public static BarcodeSingleScanBinder newInstance() {
        return new BarcodeSingleScanBinder();
    }

    @Override
    public BarcodeSingleScanBinder get() {
        return newInstance();
    }

    /**
     * The class loader initializes this on first access from create(), which makes the factory a
     * lazily created singleton.
     */
    private static final class InstanceHolder {
        static final BarcodeSingleScanFactory INSTANCE = new BarcodeSingleScanFactory();
    }
}
