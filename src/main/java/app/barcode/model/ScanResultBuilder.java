package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;

public final class ScanResultBuilder extends l2_2 implements v3_2 {
    // Unused private constructor; always throws.
    private ScanResultBuilder() {
        super(null);
        throw null;
    }

    ScanResultBuilder(Provider provider) {
        super(ScanResult.defaultInstance);
    }

    public final ScanResultBuilder setEntry(int i, ThemeColors themeColors) {
        g();
        ScanResult scanResult = (ScanResult) this.b_5;
        themeColors.getClass();
        x2_2 entries = scanResult.entries;
        if (!entries.p()) {
            scanResult.entries = q2_2.o(entries);
        }
        scanResult.entries.set(i, themeColors);
        return this;
    }
}
