/*
 * Protocol-buffer style message with one repeated field of Item values. A single default instance
 * is created and registered when the class loads. dispatchMethod answers requests by method id
 * with that instance, a new instance, a builder, message info or a shared parser.
 */
package unnamed;

public final class ItemListProto extends MessageBase {
    private static final ItemListProto defaultInstance;
    private static volatile ProtoParser defaultParser;
    private ProtoList items = ProtoLists.EMPTY;

    static {
        ItemListProto instance = new ItemListProto();
        defaultInstance = instance;
        MessageBase.registerDefaultInstance(ItemListProto.class, instance);
    }

    /**
     * Id 1 and any id not listed throw; id 0 reports the message as initialized.
     */
    @Override
    public final Object dispatchMethod(int method, MessageBase message) {
        byte initialized = 1;
        ProtoParser parser;
        switch (MethodTypes.getMethodId(method)) {
            case 0:
                return initialized;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = new Object[]{"", Item.class};
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ItemListProto();
            case 4:
                return new ItemListBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            // The parser is created lazily. The volatile field is read once into a local, and on
            // null it is read again under the class lock, so concurrent callers build only one
            // parser and later calls skip the lock.
            case 6:
                ProtoParser current = defaultParser;
                if (current == null) {
                    synchronized (ItemListProto.class) {
                        parser = defaultParser;
                        if (parser == null) {
                            parser = new ReflectionParser(defaultInstance);
                            defaultParser = parser;
                        }
                    }

                    return parser;
                } else {
                    return current;
                }
        }
    }

    public static ItemListBuilder newBuilder() {
        ItemListBuilder builder = (ItemListBuilder) defaultInstance.createBuilder();
        return builder;
    }

    public final void addItem(Item item) {
        ProtoList list = this.items;
        // Switch to a mutable copy with doubled capacity before the first write.
        if (!((ProtoListImpl) list).isMutable) {
            int size = list.size();
            this.items = list.mutableCopyWithCapacity(size + size);
        }
        this.items.add(item);
    }
}
