package app.barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v3_2;

public final class AnalysisResultBuilder extends l2_2<BrushSize, AnalysisResultBuilder> implements v3_2 {
    AnalysisResultBuilder(Provider provider) {
        super(BrushSize.defaultInstance);
    }
}
