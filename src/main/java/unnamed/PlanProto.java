/*
 * Message type built on ProtoMessage that describes a plan: three int fields, three PhaseProto
 * sub-messages and a list field. Its default instance is registered when the class loads.
 * dynamicMethod answers per-class requests keyed by MethodKinds.ordinal of op.
 */
package unnamed;

public final class PlanProto extends ProtoMessage {
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    private static final PlanProto DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int durationSeconds;
    private int rounds;
    private int version;
    private PhaseProto warmUp;
    private PhaseProto work;
    private PhaseProto rest;
    private ProtoList steps = ProtoArrayList.EMPTY;

    static {
        // The default instance must exist before registration, since dynamicMethod returns it for
        // ordinal 5 and builds the parser and builder from it.
        PlanProto defaultInstance = new PlanProto();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessage.registerDefaultInstance(PlanProto.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int op, ProtoMessage schema) {
        // Ordinal 0 returns byte 1, 2 the schema info, 3 a fresh message, 4 a builder over the
        // default instance, 5 the default instance and 6 the parser. Ordinal 1 and any other value
        // reach throw null, which raises NullPointerException.
        int ordinal = MethodKinds.ordinal(op);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                ProtoParser p = PlanProto.PARSER;
                                // Double-checked locking: the volatile PARSER is read without a
                                // lock, then read again under the class lock, so only one parser
                                // is created and published.
                                if (p == null) {
                                    synchronized (PlanProto.class) {
                                        p = PlanProto.PARSER;
                                        if (p == null) {
                                            p = new DefaultProtoParser(PlanProto.DEFAULT_INSTANCE);
                                            PlanProto.PARSER = p;
                                        }
                                    }
                                }
                                return p;
                            }
                            throw null;
                        }
                        return PlanProto.DEFAULT_INSTANCE;
                    }
                    return new PlanProtoBuilder(PlanProto.DEFAULT_INSTANCE);
                }
                return new PlanProto();
            }
            // Eight schema objects, of which only slot 6 is a class, PhaseProto.
            Object[] objArr = new Object[8];
            objArr[7] = "";
            objArr[6] = PhaseProto.class;
            objArr[5] = "";
            objArr[4] = "";
            objArr[3] = "";
            objArr[2] = "";
            objArr[1] = "";
            Object[] objArr2 = objArr;
            objArr[0] = "";
            return new MessageInfo(PlanProto.DEFAULT_INSTANCE, "", objArr2);
        }
        return (byte) 1;
    }
}
