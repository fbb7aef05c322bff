/*
 * A lite message with a name, a payload and a bit field. Its default instance is registered at
 * class load. invokeMethod serves generic requests by ordinal: a new instance, a builder, the
 * default instance, the parser or message info.
 */
package unnamed;

public final class ProtoConfigMessage extends LiteMessage {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private String name_ = "";
    private ByteData payload_;

    static {
        // The default instance must exist before registration, because the builder, the parser and
        // message info are all created from it.
        ProtoConfigMessage defaultMessage = new ProtoConfigMessage();
        DEFAULT_INSTANCE = defaultMessage;
        LiteMessage.registerDefault(ProtoConfigMessage.class, defaultMessage);
    }

    public ProtoConfigMessage() {
        // Payload starts empty and name starts as "", so a fresh message has no null fields.
        ByteData empty = ByteData.EMPTY;
        this.payload_ = empty;
    }

    @Override // unnamed.LiteMessage
    public final Object invokeMethod(int i, LiteMessage message) {
        // Ordinals dispatch as follows: 0 gives the byte 1, 2 gives message info, 3 a new
        // instance, 4 a builder, 5 the default instance and 6 the parser. Any other value, 1
        // included, reaches throw null and raises NullPointerException.
        int z = MethodIndex.toOrdinal(i);
        if (z != 0) {
            if (z != 2) {
                if (z != 3) {
                    if (z != 4) {
                        if (z != 5) {
                            if (z == 6) {
                                // Double-checked locking on the volatile PARSER makes concurrent
                                // first calls create one parser that every thread then sees.
                                MessageParser parser = PARSER;
                                if (parser == null) {
                                    synchronized (ProtoConfigMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoConfigMessage();
            }
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
