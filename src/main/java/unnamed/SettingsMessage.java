/*
 * Message type with two int fields, built around one shared default instance. The static block
 * creates that instance and registers it with LiteMessage, and parseFrom, newBuilder and
 * dynamicMethod all start from it. dynamicMethod maps its argument through EnumOrdinals.ordinal
 * and answers each kind with one of these: schema info, a new message, a builder, the default
 * instance, or a lazily built parser.
 */
package unnamed;

public final class SettingsMessage extends LiteMessage {

  private static final SettingsMessage DEFAULT_INSTANCE;
  private static volatile MessageParser PARSER;
  private int zza;
  private int zzb;

  static {
    SettingsMessage settingsMessage = new SettingsMessage();

    DEFAULT_INSTANCE = settingsMessage;
    LiteMessage.registerDefaultInstance(SettingsMessage.class, settingsMessage);
  }

  public static SettingsMessage parseFrom(ByteInput data, ExtensionSet extensionRegistry) {
    return (SettingsMessage) LiteMessage.parseMessage(SettingsMessage.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SettingsMessageBuilder newBuilder() {
    return (SettingsMessageBuilder) SettingsMessage.DEFAULT_INSTANCE.createBuilder();
  }

  public final int getCount() {
    return this.zzb;
  }

  public final void setValue(int value) {
    this.zza = value;
  }

  @Override
  public final Object dynamicMethod(int method, LiteMessage args) {
    int kind = EnumOrdinals.ordinal(method);
    // Kind 0 skips the switch and returns 1 as a byte. Kind 1, and any kind above 6, reaches the
    // default branch.
    if (kind != 0) {
      switch (kind) {
        case 2:
          Object[] objectFields = new Object[]{
              "",
              "",
          };
          SettingsMessage settingsMessage = SettingsMessage.DEFAULT_INSTANCE;

          return new MessageInfo(settingsMessage, "", objectFields);
        case 3:
          return new SettingsMessage();
        case 4:
          return new SettingsMessageBuilder(SettingsMessage.DEFAULT_INSTANCE);
        case 5:
          return SettingsMessage.DEFAULT_INSTANCE;
        case 6:
          // Double-checked locking: the volatile field is read once outside the lock and again
          // inside it. This way, concurrent first calls build only one DefaultParser, and later
          // calls return it without locking.
          MessageParser parser = SettingsMessage.PARSER;
          if (parser == null) {
            synchronized (SettingsMessage.class) {
              MessageParser created = SettingsMessage.PARSER;
              if (created == null) {
                created = new DefaultParser(SettingsMessage.DEFAULT_INSTANCE);
                SettingsMessage.PARSER = created;
              }

              return created;
            }
          }

          return parser;
        default:
          throw null;
      }
    } else {
      return (byte) 1;
    }
  }

  public final int getValue() {
    return this.zza;
  }
}
