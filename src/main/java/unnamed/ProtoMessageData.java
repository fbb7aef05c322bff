/*
 * A protobuf-lite message with two payload fields and an int bit field. A single shared default
 * instance is created and registered when the class loads, and dispatch answers the runtime's
 * numbered requests.
 */
package unnamed;

public final class ProtoMessageData
        extends ProtoLiteMessage {

    private int bitField0;
    private SecondaryPayload field2;
    private PrimaryPayload field1;
    private static final ProtoMessageData defaultInstance;

    static {
        defaultInstance = new ProtoMessageData();
        registerDefault(ProtoMessageData.class, defaultInstance);
    }

    @Override
    public final Object dispatch(final int i) {
        // Codes are shifted to zero-based: 1 returns the initialized byte 1, 3 the message info, 4
        // a new instance, 5 a builder over the default, and 6 the default itself. Code 2 and
        // unlisted codes end in a NullPointerException from throw null.
        final int j = i - 1;
        switch (j) {
            case 0: {
                final Byte obj = Byte.valueOf((byte) 1);
                return obj;
            }
            case 2: {
                final Object[] obj2 = new Object[]{
                        "",
                        "",
                        "",
                };
                final ProtoMessageData data = defaultInstance;
                final MessageInfoData returnObj2 = new MessageInfoData(data, "", obj2);
                return returnObj2;
            }
            case 3: {
                final ProtoMessageData obj3 = new ProtoMessageData();
                return obj3;
            }
            case 4: {
                final ProtoMessageDataBuilder obj5 = new ProtoMessageDataBuilder(defaultInstance);
                return obj5;
            }
            case 5: {
                return defaultInstance;
            }
            default: {
                throw null;
            }
        }
    }
}
