/*
 * Keeps a key with two conflicting values and turns them into an IllegalArgumentException, which
 * it returns for the caller to throw.
 */
package unnamed;

public final class DuplicateKeyError {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyError(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        String keyText = String.valueOf(this.key);
        String firstText = String.valueOf(this.firstValue);
        String secondKeyText = String.valueOf(this.key);
        String secondText = String.valueOf(this.secondValue);
        // 39 is the length of the fixed text, so the capacity equals the message length. Key a
        // with values 1 and 2 gives 1+39+1+1+1 = 43 characters: "Multiple entries with same key:
        // a=1 and a=2".
        int capacity = keyText.length() + 39 + firstText.length() + secondKeyText.length() + secondText.length();
        String message = new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText).append("=")
                .append(firstText).append(" and ").append(secondKeyText).append("=").append(secondText).toString();
        return new IllegalArgumentException(message);
    }
}
