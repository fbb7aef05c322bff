/*
 * Message type built on ProtoMessage with three int fields whose presence is tracked in bitField0.
 * Each setter records both the value and its presence bit, and newBuilder starts a builder from
 * the registered default instance. dynamicMethod dispatches per-class requests the same way
 * PlanProto's does.
 */
package unnamed;

public final class ProtoOptions extends ProtoMessage {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    private static final ProtoOptions DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private int firstValue;
    private int secondValue;
    private int thirdValue;

    static {
        ProtoOptions defaultInstance = new ProtoOptions();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(ProtoOptions.class, defaultInstance);
    }

    public static ProtoOptionsBuilder newBuilder() {
        return (ProtoOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setFirstValue(int value) {
        // Bits 1, 2 and 4 mark the first, second and third fields as set, so a field written as 0
        // still counts as present. Setting the first and then the third field leaves bitField0 at
        // 5.
        bitField0 |= 1;
        this.firstValue = value;
    }

    public final void setSecondValue(int value) {
        bitField0 |= 2;
        this.secondValue = value;
    }

    public final void setThirdValue(int value) {
        bitField0 |= 4;
        this.thirdValue = value;
    }

    @Override
    public final Object dynamicMethod(int op, ProtoMessage schema) {
        int ordinal = MethodKinds.ordinal(op);
        // Ordinal 0 gives byte 1, 2 the schema info, 3 a new message, 4 a builder, 5 the default
        // instance and 6 the parser. Ordinal 1 or any other value throws NullPointerException
        // through throw null.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                ProtoParser p = ProtoOptions.PARSER;
                                // The volatile PARSER is checked again under the class lock, so
                                // concurrent first calls create a single parser.
                                if (p == null) {
                                    synchronized (ProtoOptions.class) {
                                        p = ProtoOptions.PARSER;
                                        if (p == null) {
                                            p = new DefaultProtoParser(ProtoOptions.DEFAULT_INSTANCE);
                                            ProtoOptions.PARSER = p;
                                        }
                                    }
                                }
                                return p;
                            }
                            throw null;
                        }
                        return ProtoOptions.DEFAULT_INSTANCE;
                    }
                    return new ProtoOptionsBuilder(ProtoOptions.DEFAULT_INSTANCE);
                }
                return new ProtoOptions();
            }
            // Four schema entries, all strings, passed along with the default instance.
            Object[] objArr = new Object[4];
            objArr[3] = "";
            objArr[2] = "";
            objArr[1] = "";
            Object[] objArr2 = objArr;
            objArr[0] = "";
            return new MessageInfo(DEFAULT_INSTANCE, "", objArr2);
        }
        return (byte) 1;
    }
}
