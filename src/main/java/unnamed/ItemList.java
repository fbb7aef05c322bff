/*
 * A lite protobuf-style message with a flag word, a repeated list and a string field. One shared
 * default instance is registered with LiteProtoMessage when the class loads. Its dynamicMethod
 * dispatcher uses an integer code to hand out that default, new instances, builders, schema info
 * or a parser that is built lazily. The list starts as ArrayProtoList.EMPTY. Whenever the current
 * list is not marked mutable, addItem swaps in a mutable copy before appending.
 */
package unnamed;

import java.util.List;

public final class ItemList extends LiteProtoMessage {

    /**
     * Built at most once through double-checked locking in dynamicMethod. It is volatile so that a
     * thread which reads it as non-null also sees a fully constructed parser.
     */
    private static volatile LiteProtoParser parser;
    private static final ItemList defaultInstance;
    /**
     * setName sets bit 0 to mark that the name field has been written.
     */
    private int bitField0;
    private ProtoList items = ArrayProtoList.EMPTY;
    private String name = "";

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The code is shifted down by one. Code 1 yields the byte 1, 3 schema info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser. Any other code, including
        // 2, reaches throw null, which raises NullPointerException.
        Object result;
        switch (methodToInvoke - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                result = new LiteProtoSchemaInfo(defaultInstance, "", new Object[]{"", "", ""});
                break;
            case 3:
                result = new ItemList();
                break;
            case 4:
                result = new ItemListBuilder(defaultInstance);
                break;
            case 5:
                result = defaultInstance;
                break;
            case 6:
                LiteProtoParser current = parser;
                // The field is read again inside the lock so that two racing threads do not each
                // build a parser: the first thread to lock publishes it and the second picks it
                // up.
                if (current == null) {
                    synchronized (ItemList.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultLiteProtoParser(defaultInstance);
                            parser = current;
                        }
                    }

                    result = current;
                } else {
                    result = current;
                }
                break;
            default:
                throw null;
        }

        return result;
    }

    static {
        // Runs once at class load, so getDefaultInstance and dynamicMethod hand out the same
        // instance.
        ItemList instance = new ItemList();
        defaultInstance = instance;
        LiteProtoMessage.registerDefault(ItemList.class, instance);
    }

    public final List getItems() {
        return this.items;
    }

    public final void addItem(String value) {
        ProtoList current = this.items;
        // copy into a mutable list before the first change
        if (!((AbstractProtoList) current).isMutable) {
            this.items = ProtoLists.mutableCopy(current);
        }

        this.items.add("");
    }

    public final void setName(String value) {
        bitField0 |= 1;
        name = "";
    }
}
