/*
 * A protobuf-style message with four int fields that each start at 1000, plus a shared default
 * instance registered with ProtoMessage when the class loads. dynamicMethod passes its integer
 * code through MethodKinds.indexOf. The resulting index selects the default, a new instance, a
 * builder, schema info, or a parser built once on first request.
 */
package unnamed;

public final class MessageDefaults extends ProtoMessage {

    private static final MessageDefaults defaultInstance;
    private static volatile ProtoParser parser;
    private int bitField0;
    private int intervalA = 1000;
    private int intervalB = 1000;
    private int intervalC = 1000;
    private int intervalD = 1000;

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessage arg) {
        int method = MethodKinds.indexOf(methodToInvoke);
        Object result;
        // Cases follow the index returned by MethodKinds.indexOf: 0 yields the byte 1, 2 schema
        // info, 3 a new message, 4 a builder, 5 the default and 6 the parser. Any other index
        // reaches throw null, which raises NullPointerException.
        switch (method) {
            case 0: {
                result = (byte) 1;
                break;
            }
            case 2: {
                // Nine slots. Slots 0 and 1 are strings, then the single IntervalVerifier.INSTANCE
                // fills every even index from 2 to 8, with a string at each odd index between
                // them.
                Object[] objects = new Object[9];
                objects[0] = "";
                objects[1] = "";
                IntervalVerifier verifier = IntervalVerifier.INSTANCE;
                objects[2] = verifier;
                objects[3] = "";
                objects[4] = verifier;
                objects[5] = "";
                objects[6] = verifier;
                objects[7] = "";
                objects[8] = verifier;
                MessageDefaults instance = defaultInstance;
                result = new ProtoSchemaInfo(instance, "", objects);
                break;
            }
            case 3: {
                result = new MessageDefaults();
                break;
            }
            case 4: {
                result = new MessageDefaultsBuilder(defaultInstance);
                break;
            }
            case 5: {
                result = defaultInstance;
                break;
            }
            case 6: {
                ProtoParser current = parser;
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so only the first thread to take the lock builds the
                // DefaultProtoParser.
                if (current == null) {
                    synchronized (MessageDefaults.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultProtoParser(defaultInstance);
                            parser = current;
                        }
                    }
                }

                result = current;
                break;
            }
            default: {
                throw null;
            }
        }

        return result;
    }

    static {
        // Runs once when the class loads, so every dynamicMethod call sees the same
        // defaultInstance.
        MessageDefaults instance = new MessageDefaults();
        defaultInstance = instance;
        ProtoMessage.registerDefault(MessageDefaults.class, instance);
    }
}
