/*
 * Protobuf-lite message with a presence bitfield, a text string and a repeated list. The static
 * block registers the shared default instance with the runtime when the class loads, and
 * dynamicMethod answers the runtime's requests for the schema, new instances, builders and that
 * default.
 */
package app.barcode.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;


public final class LabelEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    static final LabelEntry defaultInstance = new LabelEntry();
    private int presenceBits;
    private String text_ = "";
    private Internal.ProtobufList values_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelEntry.class, defaultInstance);
    }

    private LabelEntry() {
    }

    // Handles the message runtime's operations, selected by index.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke i, Object obj, Object obj2) {
        int ordinal = i.ordinal();
        if (ordinal == 0) {
            // Ordinal 0 asks whether the message is initialized; this message keeps no memo and
            // always answers 1.
            return (byte) 1;
        }
        if (ordinal == 2) {
            // The ChartEntry class reference gives the runtime the element type for the schema's
            // repeated message field.
            return GeneratedMessageLite.newMessageInfo(defaultInstance, "", new Object[]{"", "", "", ChartEntry.class});
        }
        if (ordinal == 3) {
            return new LabelEntry();
        }
        if (ordinal != 4) {
            // Ordinal 5 returns the shared default; ordinal 1, ordinal 6 and any other unmatched
            // ordinal yield null.
            return ordinal != 5 ? null : defaultInstance;
        }
        return new LabelEntryBuilder(null);
    }
}
