/*
 * Dagger factory for Palette with no inputs. One lazily created PaletteProvider is shared, and
 * each get() builds a new Palette through the no-argument constructor.
 */
package app.ui.palette;

import dagger.internal.Factory;

public final class PaletteProvider implements Factory<Palette> {

    private static final class InstanceHolder {
        private static final PaletteProvider instance = new PaletteProvider();
    }

    public static PaletteProvider getInstance() {
        return PaletteProvider.InstanceHolder.instance;
    }

    public static Palette newInstance() {
        return new Palette();
    }

    @Override
    public Palette get() {
        return newInstance();
    }
}
