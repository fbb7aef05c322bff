/*
 * Holds the standard Base64 alphabet as a UTF-8 byte array, built with okio's ByteString when the
 * class loads.
 */
package unnamed;

public abstract class Base64Alphabet {

    /** The standard Base64 alphabet as bytes. */
    public static final byte[] STANDARD_BYTES = okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();

    static {
        okio.ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
