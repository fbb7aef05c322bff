/*
 * A binder stub that serves one fixed reward. Transaction 1 replies with the type string,
 * transaction 2 with the amount, and any other code is reported as unhandled.
 */
package unnamed;

import android.os.Parcel;

public final class RewardItemStub
        extends BinderStub {
    public final String type;
    public final int amount;

    public RewardItemStub(final String type, final int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean handleTransaction(final int code, final Parcel in, final Parcel out) {
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                // Each reply writes the no-exception marker first, then the single value.
                out.writeNoException();
                out.writeInt(amount);
            }
        } else {
            out.writeNoException();
            out.writeString(type);
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof RewardItemStub)) {
            return false;
        }
        RewardItemStub rewardItem = (RewardItemStub) o;
        // Two stubs are equal when both their type and their amount compare equal through
        // Sleeper.equal.
        return Sleeper.equal(type, rewardItem.type) && Sleeper.equal(amount, rewardItem.amount);
    }
}
