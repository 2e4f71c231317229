package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u2_2;

final class FormatVerifier implements u2_2 {
    static final u2_2 INSTANCE = new FormatVerifier();

    private FormatVerifier() {
    }

    @Override
    public final boolean f(int i) {
        return AppseeAnalyticsTracker.fromValue(i) != 0;
    }
}
