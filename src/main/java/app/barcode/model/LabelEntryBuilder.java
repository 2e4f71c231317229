package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class LabelEntryBuilder extends l2_2 implements v3_2 {
    LabelEntryBuilder(Provider provider) {
        super(LabelEntry.defaultInstance);
    }
}
