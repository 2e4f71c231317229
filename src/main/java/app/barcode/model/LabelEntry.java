package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;

public final class LabelEntry extends q2_2 implements v3_2 {
    static final LabelEntry defaultInstance = new LabelEntry();
    private int presenceBits;
    private String text_ = "";
    private x2_2 values_ = q2_2.n();

    static {
        q2_2.w(LabelEntry.class, defaultInstance);
    }

    private LabelEntry() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object D(int i, Object obj, Object obj2) {
        int ordinal = i - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return q2_2.r(defaultInstance, "", new Object[]{"", "", "", ChartEntry.class});
        }
        if (ordinal == 3) {
            return new LabelEntry();
        }
        if (ordinal != 4) {
            return ordinal != 5 ? null : defaultInstance;
        }
        return new LabelEntryBuilder(null);
    }
}
