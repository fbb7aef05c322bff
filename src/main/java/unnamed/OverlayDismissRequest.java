/*
 * Value object pairing a session token and an app id, both nullable, with null-aware equality, a
 * matching hash and a readable string form.
 */
package unnamed;

public final class OverlayDismissRequest {

    public final String sessionToken;

    public final String appId;

    public OverlayDismissRequest(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    @Override
    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        // Capacity is the fixed text (50 characters plus the closing brace) plus both values; a
        // null counts as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 50 + String.valueOf(str2).length() + 1);
        sb.append("OverlayDisplayDismissRequest{sessionToken=").append(str).append(", appId=").append(str2);
        return sb.append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OverlayDismissRequest)) {
            return false;
        }
        OverlayDismissRequest other = (OverlayDismissRequest) obj;
        String str = this.sessionToken;
        // Two null tokens count as equal; a null token and a non-null one do not.
        if (str == null) {
            if (other.sessionToken != null) {
                return false;
            }
        } else if (!str.equals(other.sessionToken)) {
            return false;
        }
        String str2 = this.appId;
        if (str2 == null) {
            if (other.appId != null) {
                return false;
            }
        } else if (!str2.equals(other.appId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        // Mixes the two hashes with multiplier 1000003; a null field adds 0, consistent with
        // equals treating two nulls as equal.
        return ((hashCode ^ 1000003) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }
}
