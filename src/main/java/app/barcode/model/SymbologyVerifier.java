/*
 * Enum range check named in ScanResult's schema: a raw int passes only when
 * DebugPreferences.fromValue maps it to nonzero, the same test getSymbology applies before
 * substituting 1.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


final class SymbologyVerifier implements Internal.EnumVerifier {
    static final Internal.EnumVerifier INSTANCE = new SymbologyVerifier();

    private SymbologyVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return DebugPreferences.fromValue(i) != 0;
    }
}
