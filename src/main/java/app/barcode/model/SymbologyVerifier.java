package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2;

final class SymbologyVerifier implements u2_2 {
    static final u2_2 INSTANCE = new SymbologyVerifier();

    private SymbologyVerifier() {
    }

    @Override
    public final boolean f(int i) {
        return DebugPreferences.fromValue(i) != 0;
    }
}
