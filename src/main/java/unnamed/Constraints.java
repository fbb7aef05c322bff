/*
 * Holds an immutable set of run conditions: a wrapped network request, a required network kind,
 * four device-state flags, two content-trigger delays and a set of content URI triggers. The
 * no-argument constructor, and DEFAULT through it, sets both delays to -1, every flag to false and
 * an empty trigger set. The copy constructor shares every reference of its source. equals and
 * hashCode read the same nine values and unwrap the request from its holder, so two instances with
 * distinct holders around equal requests compare by the requests themselves.
 */
package unnamed;

import android.net.NetworkRequest;

import java.util.Set;

public final class Constraints {
    /**
     * Shared instance built once by the no-argument constructor.
     */
    public static final Constraints DEFAULT = new Constraints();
    public final long contentTriggerMaxDelayMillis;
    public final long contentTriggerUpdateDelayMillis;
    public final Set contentUriTriggers;
    public final NetworkRequirement networkType;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresCharging;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;
    /**
     * Must not be null: getNetworkRequest dereferences it, and equals and hashCode both go through
     * getNetworkRequest.
     */
    public final NetworkRequestHolder requestWrapper;

    public final NetworkRequest getNetworkRequest() {
        // Unwraps the holder's request with a cast; a holder wrapping null yields null, as it does
        // for DEFAULT.
        return (NetworkRequest) this.requestWrapper.request;
    }

    public Constraints(NetworkRequestHolder request, NetworkRequirement networkType,
                       boolean requiresCharging,
                       boolean requiresDeviceIdle,
                       boolean batteryLow,
                       boolean storageLow,
                       long updateDelayMillis,
                       long contentTriggerMaxDelayMillis,
                       Set triggers) {
        this.requestWrapper = request;
        this.networkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = batteryLow;
        this.requiresStorageNotLow = storageLow;
        this.contentTriggerUpdateDelayMillis = updateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = triggers;
    }

    public Constraints() {
        // Both delays become -1 and the holder wraps null, so getNetworkRequest returns null for
        // this instance.
        this(new NetworkRequestHolder(null), NetworkRequirement.NOT_REQUIRED, false, false, false, false, -1L, -1L, EmptyCollections.SET);
    }

    /**
     * Copies field by field; the holder and the trigger set are shared with other by reference,
     * not duplicated.
     */
    public Constraints(Constraints other) {
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requestWrapper = other.requestWrapper;
        this.networkType = other.networkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires an exact class match rather than instanceof; because the class is final both
        // tests agree, and a null argument returns false.
        if (object == null || !Constraints.class.equals(object.getClass())) {
            return false;
        }
        if (this.requiresCharging != ((Constraints) object).requiresCharging) {
            return false;
        }
        if (this.requiresDeviceIdle != ((Constraints) object).requiresDeviceIdle) {
            return false;
        }
        if (this.requiresBatteryNotLow != ((Constraints) object).requiresBatteryNotLow) {
            return false;
        }
        if (this.requiresStorageNotLow != ((Constraints) object).requiresStorageNotLow) {
            return false;
        }
        if (this.contentTriggerUpdateDelayMillis != ((Constraints) object).contentTriggerUpdateDelayMillis) {
            return false;
        }
        if (this.contentTriggerMaxDelayMillis != ((Constraints) object).contentTriggerMaxDelayMillis) {
            return false;
        }
        // Compares the unwrapped requests, not the holders, so which holder object wraps a request
        // does not matter.
        if (!ObjectChecks.areEqual(this.getNetworkRequest(), ((Constraints) object).getNetworkRequest())) {
            return false;
        }
        // The network kind is compared by reference.
        if (this.networkType != ((Constraints) object).networkType) {
            return false;
        }
        return ObjectChecks.areEqual(this.contentUriTriggers, ((Constraints) object).contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        // Runs the usual multiply-by-31 chain, seeded by networkType's hash, with each flag adding
        // 1 or 0.
        int n = ((((this.networkType.hashCode() * 31 + (this.requiresCharging ? 1 : 0)) * 31
                + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31
                + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        final long updateDelay = this.contentTriggerUpdateDelayMillis;
        final long maxDelay = this.contentTriggerMaxDelayMillis;
        // Each long delay is folded to an int the way Long.hashCode does, by xoring its high and
        // low halves; for the default -1, -1 ^ (-1 >>> 32) is 0xFFFFFFFF00000000, whose low 32
        // bits are 0.
        final int n2 = (this.contentUriTriggers.hashCode()
                + ((n + (int) (updateDelay ^ updateDelay >>> 32)) * 31 + (int) (maxDelay ^ maxDelay >>> 32)) * 31) * 31;
        final NetworkRequest request = this.getNetworkRequest();
        // A null request adds 0 instead of throwing.
        return n2 + (request != null ? request.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String.valueOf prints "null" for a null set rather than throwing.
        final String string = String.valueOf(contentUriTriggers);
        final long contentTriggerMaxDelayMillis = this.contentTriggerMaxDelayMillis;
        final NetworkRequirement networkType = this.networkType;
        final boolean requiresCharging = this.requiresCharging;
        final boolean requiresDeviceIdle = this.requiresDeviceIdle;
        final boolean requiresBatteryNotLow = this.requiresBatteryNotLow;
        final boolean requiresStorageNotLow = this.requiresStorageNotLow;
        final long contentTriggerUpdateDelayMillis = this.contentTriggerUpdateDelayMillis;
        final StringBuilder sb = new StringBuilder();
        // The text covers every field except the network request.
        sb.append("Constraints{requiredNetworkType=");
        sb.append(networkType);
        sb.append(", requiresCharging=");
        sb.append(requiresCharging);
        sb.append(", requiresDeviceIdle=");
        sb.append(requiresDeviceIdle);
        sb.append(", requiresBatteryNotLow=");
        sb.append(requiresBatteryNotLow);
        sb.append(", requiresStorageNotLow=");
        sb.append(requiresStorageNotLow);
        sb.append(", contentTriggerUpdateDelayMillis=");
        sb.append(contentTriggerUpdateDelayMillis);
        sb.append(", contentTriggerMaxDelayMillis=");
        sb.append(contentTriggerMaxDelayMillis);
        sb.append(", contentUriTriggers=");
        sb.append(string);
        sb.append(", }");
        return sb.toString();
    }
}
