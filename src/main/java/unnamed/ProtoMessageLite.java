/*
 * Protobuf lite message with one config field and a presence bit field. Its single f method
 * answers the runtime's requests by ordinal, and a default instance is registered at class load.
 */
package unnamed;

public final class ProtoMessageLite extends rk9 {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField0;
    private vc9 config_;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        // Registers the default instance under this class with the base type so it can be looked
        // up by class.
        rk9.k(ProtoMessageLite.class, protoMessageLite);
    }

    @Override  // unnamed.rk9
    public final Object f(int value) {
        // value is a 1-based method ordinal
        switch (value - 1) {
            case 0:
                // Ordinal 1 answers with the byte 1.
                return (byte) 1;
            case 2:
                Object[] fields = {"", ""};
                ProtoMessageLite defaultInstance = ProtoMessageLite.DEFAULT_INSTANCE;
                return new lm9(defaultInstance, "", fields);
            // Ordinal 4 creates a new empty message, ordinal 5 wraps the default instance in xb9,
            // and ordinal 6 returns the shared default.
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new xb9(ProtoMessageLite.DEFAULT_INSTANCE);
            case 5:
                return ProtoMessageLite.DEFAULT_INSTANCE;
            default:
                // Any other ordinal throws a NullPointerException, which is what throw null
                // produces.
                throw null;
        }
    }
}
